// Stand-in for TapTap's TapLoginHelper: the current TapTap session. Each session gets a new
// access token, mac key and union id.
package com.taptap.sdk;

import java.util.UUID;

public class TapLoginHelper {
    private static AccessToken accessToken;
    private static Profile profile;

    public static class AccessToken {
        public final String access_token;
        public final String mac_key;

        AccessToken(String accessToken, String macKey) {
            this.access_token = accessToken;
            this.mac_key = macKey;
        }
    }

    public static class Profile {
        private final String unionid;

        Profile(String unionid) {
            this.unionid = unionid;
        }

        public String getUnionid() {
            return unionid;
        }
    }

    public static void startSession() {
        // These are random UUIDs made on the device, while TapTap's real helper gets the token and
        // profile from TapTap's sign-in.
        accessToken = new AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        profile = new Profile(UUID.randomUUID().toString());
    }

    public static void endSession() {
        accessToken = null;
        profile = null;
    }

    public static AccessToken getCurrentAccessToken() {
        return accessToken;
    }

    public static Profile getCurrentProfile() {
        return profile;
    }
}
