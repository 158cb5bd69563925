/*
 * getIdentifier returns 0 when no resource of that name and type exists, so a misspelled name
 * gives 0 rather than an exception.
 */
package com.norretia.sdk;

import android.content.Context;

/**
 * Resource ids looked up by name in the app's own package, so the SDK code needs no R class.
 */
public class ResourceUtils {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
