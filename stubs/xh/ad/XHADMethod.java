// Stand-in for the XH ad-tracking SDK: its tracking service cannot be reached here. Each report is
// logged under the tag "XHADMethod" instead of being sent.
package xh.ad;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;

import xh.ad.bean.XHRegisterInfo;
import xh.jh.base.info.XHPayInfo;
import xh.jh.base.info.XHRoleData;

public class XHADMethod {
    private static final String TAG = "XHADMethod";
    private static final XHADMethod instance = new XHADMethod();

    public static XHADMethod getInstance() {
        return instance;
    }

    private void report(String event) {
        Log.i(TAG, event);
    }

    public void oncreateInit(Context context) {
        report("oncreateInit");
    }

    public void initMedial(Context context) {
        report("initMedial");
    }

    public void login(Context context, String userId) {
        report("login " + userId);
    }

    public void logout(Context context) {
        report("logout");
    }

    public void register(Context context, XHRegisterInfo info) {
        report("register " + info);
    }

    public void pay(XHPayInfo info, String payType) {
        report("pay " + payType + " " + info);
    }

    public void submitRole(XHRoleData roleData) {
        report("submitRole " + roleData);
    }

    public void exit() {
        report("exit");
    }

    public void onStart(Context context) {
        report("onStart");
    }

    public void onRestart(Context context) {
        report("onRestart");
    }

    public void onResume(Context context) {
        report("onResume");
    }

    public void onPause(Context context) {
        report("onPause");
    }

    public void onStop(Context context) {
        report("onStop");
    }

    public void onDestroy(Context context) {
        report("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        report("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        report("onActivityResult " + requestCode + " " + resultCode);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        report("onConfigurationChanged");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        report("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
