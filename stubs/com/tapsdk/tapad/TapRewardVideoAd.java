// Stand-in for TapTap's TapRewardVideoAd: showing it plays no video; it reports show, completion,
// the verified reward of its request, and close.
package com.tapsdk.tapad;

import android.app.Activity;

public class TapRewardVideoAd {
    private final AdRequest request;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onSkippedVideo();

        void onAdClick();
    }

    TapRewardVideoAd(AdRequest request) {
        this.request = request;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * All four callbacks run before this returns; TapTap's fire as the shown video plays and
     * closes.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, request.rewordAmount, request.rewordName, 0, "");
        listener.onAdClose();
    }
}
