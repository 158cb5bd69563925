// Stand-in for TapTap's TapAdNative: with no ad service here, a load answers with an ad for the
// request once TapAdSdk.init has run, and with an error before that or for a space id that is not
// positive (no ad there).
package com.tapsdk.tapad;

public class TapAdNative {

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached(TapRewardVideoAd ad);

        void onRewardVideoAdLoad(TapRewardVideoAd ad);
    }

    /**
     * Answers at once and never calls onRewardVideoCached; TapTap's answers after a network load.
     */
    public void loadRewardVideoAd(AdRequest request, RewardVideoAdListener listener) {
        if (!TapAdSdk.isInitialized()) {
            listener.onError(-1, "TapAdSdk is not initialized");
        } else if (request.spaceId <= 0) {
            listener.onError(-2, "no ad for space " + request.spaceId);
        } else {
            listener.onRewardVideoAdLoad(new TapRewardVideoAd(request));
        }
    }
}
