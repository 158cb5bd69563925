/*
 * Wraps the TapTap ad SDK to play rewarded video ads for a Unity game and report each outcome as
 * JSON. Init keeps the activity and the Unity object name, then sets up the SDK on the UI thread
 * and creates the native ad requester. ShowVideoAD passes a JSON request string to loadAd on the
 * UI thread. loadAd builds an ad request, shows the ad once it has loaded, and turns SDK callbacks
 * into NotifyGame calls. Both ShowVideoAD and showAD depend on fields that only Init and a
 * successful load assign.
 */
package com.galrodex.ad.impl;

import android.app.Activity;
import android.util.Log;

import com.galrodex.ad.IDodAD;
import com.galrodex.platform.PlatformInterface;
import com.galrodex.utilities.DodBaseContext;
import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdConfig;
import com.tapsdk.tapad.TapAdCustomController;
import com.tapsdk.tapad.TapAdManager;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapAdSdk;
import com.tapsdk.tapad.TapRewardVideoAd;

import org.json.JSONObject;

public class tapADNImpl implements IDodAD {
    private static final String TAG = "tapADNImpl";
    private Activity mActivity;
    private String mCallbackGoName;
    private TapAdNative tapAdNative;
    private TapRewardVideoAd rewardVideoAd;
    private String paramStr;
    private String rewardName;
    private static String RewardParam = "";
	private  String rewardAmount;
    /**
     * Result codes sent as the "ret" value: 0 means the reward was verified, and each negative
     * value marks a different failure stage.
     */
    private static final int PlayVideoAdSuccess = 0;
	private static final int PlayVideoError = -3;
	private static final int HaveLoadedAdError = -1;
	private static final int BuildAdSlotInfoErr = -2;
    /**
     * The activity and callback name are stored at once, because later calls and callbacks read
     * them from these fields.
     */
    @Override
    public void Init(Activity act, String callbackGoName) {
        mActivity = act;
        mCallbackGoName = callbackGoName;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Init AD SDK: ");
                TapAdManager.get().requestPermissionIfNecessary(act);
                //通过GetDodSdkCfg读取配置中的媒体参数
                String appId = PlatformInterface.GetDodSdkCfg("TapADid");
                String name = PlatformInterface.GetDodSdkCfg("TapADName");
                String key = PlatformInterface.GetDodSdkCfg("TapADKey");
                Log.d(TAG, "appId: " + appId + ",appName: " + name + ",mediaKey: " + key);
                // The media id, name and key come from the platform config, and the id must parse
                // as a long.
                TapAdConfig config = new TapAdConfig.Builder()
                        .withMediaId(Long.parseLong(appId)) // 媒体id
                        .withMediaName(name) // 媒体名称
                        .withMediaKey(key) // 媒体key
                        .withMediaVersion("1") // 媒体版本
                        .withTapClientId("游戏id") // tapTap 登录的游戏客户端id
                        .enableDebug(false) // 是否打印调试日志
                        .withGameChannel("taptap") // 游戏渠道
                        .withCustomController(new TapAdCustomController(){
                            @Override
                            public String getDevImei() {
                                return super.getDevImei();
                            }
                            @Override
                            public String getDevOaid() {
                                return super.getDevOaid();
                            }
                        }) // 自定义个性化开关，或获取oaid方法
                        .build();
                // The SDK is initialised before the requester is created, so tapAdNative only
                // exists after this runnable has run.
                TapAdSdk.init(act, config);
                // 广告SDK初始化
                tapAdNative = TapAdManager.get().createAdNative(mActivity);
                // 创建 TapAdNative 对象，用于请求广告动作
            }
        });
    }

    @Override
    public void ShowVideoAD(String param) {
        // Any exception inside loadAd is caught there and reported with code -2, so a bad request
        // never reaches this caller as an exception.
        mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadAd(param);
			}
		});
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void LoadAdReadyEvent(String param) {

    }
	//加载广告
	private void loadAd(String param) {
		try {
			// Expected keys are CodeId (a numeric string), Extra, and optionally UserID,
			// RewardName and RewardAmount. A failure to parse or a missing key goes to the catch
			// below.
			JSONObject jsonObject = new JSONObject(param);
			Log.d(TAG, "param: " + param);
			// The raw request is kept so a success can echo it back to the game and a reload can
			// reuse it.
			paramStr = param;
			String codeId = jsonObject.getString("CodeId");//获取广告code
			// When UserID is absent the role id is used instead.
			String userID = PlatformInterface.getRoleID();//默认使用角色ID
			if (jsonObject.has("UserID")) {
				userID = jsonObject.getString("UserID");
			}
			String playVideoType = jsonObject.getString("Extra");// 广告样式
			JSONObject extraJson = new JSONObject();
			extraJson.put("ad_type", playVideoType);
			extraJson.put("world_id", PlatformInterface.getAreaID());//获取当前区域ID
			// These fields are set only when the key is present, so an absent key leaves the value
			// from an earlier request in place.
			if (jsonObject.has("RewardName")) {
				rewardName = jsonObject.getString("RewardName");//奖励名称
			}
			if (jsonObject.has("RewardAmount")) {
				rewardAmount = jsonObject.getString("RewardAmount");//奖励值
			}
			//激励广告请求参数AdRequest
			AdRequest adRequest = new AdRequest.Builder()
					.withSpaceId(Integer.parseInt(codeId))// 广告位id
					.withRewordName(rewardName)// 用户激励的名称
					.withRewordAmount(Integer.parseInt(rewardAmount))// 用户激励的数量
					.withExtra1(playVideoType)// 额外参数
					.withUserId(userID)// 设置用户
					.build();
			/*开始请求广告 调用 loadRewardVideoAd参数 1.AdRequest广告请求参数 2.RewardVideoAdListener 广告监听器*/
			tapAdNative.loadRewardVideoAd(adRequest, new TapAdNative.RewardVideoAdListener() {
				// A load failure is reported as code -3. The SDK's own code and message only go to
				// the log.
				@Override
				public void onError(int code, String msg) {
					Log.d(TAG, "-------------------onError-------------------" + msg + "code:" + code);
					//code,msg 错误码，错误信息
					NotifyGame(PlayVideoError, "广告播放失败，请稍后重试");
				}

				@Override
				public void onRewardVideoCached(TapRewardVideoAd ad) {
					Log.d(TAG, "-------------------onRewardVideoCached-------------------");
					rewardVideoAd = ad;//缓存成功回调
				}

				@Override
				public void onRewardVideoAdLoad(TapRewardVideoAd ad) {
					Log.d(TAG, "-------------------onRewardVideoAdLoad-------------------");
					// 广告加载成功，在这里设置交互监听并显示广告
					rewardVideoAd = ad;
					// The interaction listener is attached before showing the ad, so the reward
					// verification and playback errors that follow are caught.
					rewardVideoAd.setRewardAdInteractionListener(new TapRewardVideoAd.RewardAdInteractionListener() {
						@Override
						public void onAdShow() {
							Log.d(TAG, "-------------------onAdShow-------------------");
						}

						@Override
						public void onAdClose() {
							Log.d(TAG, "-------------------onAdClose-------------------");
						}

						@Override
						public void onVideoComplete() {
							Log.d(TAG, "-------------------onVideoComplete-------------------");
							// 视频播放完成回调
						}

						@Override
						public void onVideoError() {
							Log.d(TAG, "-------------------onVideoError-------------------");
							NotifyGame(PlayVideoError, "广告播放失败，请稍后重试");
							// 视频播放出错回调
						}

						@Override
						public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
							Log.d(TAG, "-------------------onRewardVerify-------------------");
							Log.d(TAG, "rewardVerify: " + rewardVerify + ",rewardAmount: " + rewardAmount +
									",rewardName: " + rewardName + ",code: " + errorCode + ",msg: " + errorMsg);
							// 激励的验证
							if (rewardVerify) {
								// On a verified reward the game gets back its own request, for
								// example {"ret":"0","msg":"{\"CodeId\":\"1001\",...}"}.
								NotifyGame(PlayVideoAdSuccess, paramStr);
							} else {
								NotifyGame(PlayVideoError, "广告播放失败，请稍后重试");
							}
						}

						@Override
						public void onSkippedVideo() {
							Log.d(TAG, "-------------------onSkippedVideo-------------------");
							// 跳过视频时回调
						}

						@Override
						public void onAdClick() {
							Log.d(TAG, "-------------------onAdClick-------------------");
							// 当广告发生点击时回调。
						}
					});
					// If there is an ad it is shown. Otherwise the same request is loaded again
					// from paramStr.
					if (rewardVideoAd != null) {
						Log.d(TAG, "onRewardVideoAdLoad: show ");
						showAD();//有广告显示广告
					} else {
						loadAd(paramStr);//无广告重新加载广告
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			Log.d(TAG, "loadAd: e" + e);
			NotifyGame(BuildAdSlotInfoErr, "广告播放失败，请稍后重试");
		}
	}

	/**
	 * Requires rewardVideoAd to have been set by a load callback first.
	 */
	public  void showAD() {
		rewardVideoAd.showRewardVideoAd(mActivity);
	}
	/**
	 * Builds {"ret":"<code as string>","msg":param} and sends it to the Unity object's OnMessage
	 * method. Any error while building or sending is only printed.
	 */
	private  void NotifyGame(int ret, String param) {
		try {
			Log.e("Unity", "on play ad ret:" + ret + " msg " + param);
			JSONObject jsonResult = new JSONObject();
			jsonResult.put("ret", String.valueOf(ret));
			jsonResult.put("msg", param);
			DodBaseContext.UnitySendMessage(mCallbackGoName,"OnMessage", jsonResult.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
