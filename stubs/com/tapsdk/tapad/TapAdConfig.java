// Stand-in for TapTap's TapAdConfig: the media settings, kept as given.
package com.tapsdk.tapad;

public class TapAdConfig {
    public final long mediaId;

    private TapAdConfig(long mediaId) {
        this.mediaId = mediaId;
    }

    public static class Builder {
        private long mediaId;

        public Builder withMediaId(long mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * Name, key, version, client id, debug, channel and controller are dropped here, unlike
         * TapTap's builder.
         */
        public Builder withMediaName(String mediaName) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public Builder withMediaVersion(String mediaVersion) {
            return this;
        }

        public Builder withTapClientId(String tapClientId) {
            return this;
        }

        public Builder enableDebug(boolean debug) {
            return this;
        }

        public Builder withGameChannel(String gameChannel) {
            return this;
        }

        public Builder withCustomController(TapAdCustomController controller) {
            return this;
        }

        public TapAdConfig build() {
            return new TapAdConfig(mediaId);
        }
    }
}
