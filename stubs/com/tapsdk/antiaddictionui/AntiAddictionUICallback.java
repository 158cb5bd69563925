// Stand-in for TapTap's AntiAddictionUICallback.
package com.tapsdk.antiaddictionui;

import java.util.Map;

public interface AntiAddictionUICallback {
    void onCallback(int code, Map<String, Object> result);
}
