// Stand-in for TapTap's TDSUser: TapTap's sign-in service cannot be reached here. A login succeeds
// once TapBootstrap.init has run, as if the player had agreed on TapTap's own screen, and starts a
// new TapTap session (TapLoginHelper); otherwise it fails.
package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.taptap.sdk.TapLoginHelper;

public class TDSUser {
    private static TDSUser currentUser;

    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        if (!TapBootstrap.isInitialized()) {
            callback.onFail(new TapError("TapBootstrap is not initialized"));
            return;
        }
        TapLoginHelper.startSession();
        currentUser = new TDSUser();
        Log.i("TDSUser", "loginWithTapTap unionid=" + TapLoginHelper.getCurrentProfile().getUnionid());
        callback.onSuccess(currentUser);
    }

    public static TDSUser getCurrentUser() {
        return currentUser;
    }

    public static void logOut() {
        Log.i("TDSUser", "logOut");
        currentUser = null;
        TapLoginHelper.endSession();
    }
}
