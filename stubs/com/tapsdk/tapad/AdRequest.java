// Stand-in for TapTap's AdRequest: an ad request for one ad space, with the reward it grants.
package com.tapsdk.tapad;

public class AdRequest {
    public final int spaceId;
    public final String rewordName;
    public final int rewordAmount;

    private AdRequest(Builder builder) {
        spaceId = builder.spaceId;
        rewordName = builder.rewordName;
        rewordAmount = builder.rewordAmount;
    }

    public static class Builder {
        private int spaceId;
        private String rewordName;
        private int rewordAmount;

        public Builder withSpaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder withRewordName(String rewordName) {
            this.rewordName = rewordName;
            return this;
        }

        public Builder withRewordAmount(int rewordAmount) {
            this.rewordAmount = rewordAmount;
            return this;
        }

        /**
         * Extra and user id are dropped here; TapTap's builder keeps them in the request.
         */
        public Builder withExtra1(String extra) {
            return this;
        }

        public Builder withUserId(String userId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
