// Stand-in for TapTap's TapConfig: the app's TapTap client settings, kept as given.
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public final String clientId;

    private TapConfig(String clientId) {
        this.clientId = clientId;
    }

    public static class Builder {
        private String clientId;

        public Builder withAppContext(Context context) {
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            return this;
        }

        public Builder withRegionType(int regionType) {
            return this;
        }

        /**
         * Only clientId reaches the config here; TapTap's also carries context, token, server and
         * region.
         */
        public TapConfig build() {
            return new TapConfig(clientId);
        }
    }
}
