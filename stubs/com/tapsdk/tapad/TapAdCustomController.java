// Stand-in for TapTap's TapAdCustomController: device ids the app may hand to the ad SDK.
package com.tapsdk.tapad;

public class TapAdCustomController {
    public String getDevImei() {
        return "";
    }

    public String getDevOaid() {
        return "";
    }
}
