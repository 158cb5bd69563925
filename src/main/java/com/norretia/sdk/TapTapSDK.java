/*
 * Connects the JuHeSDK aggregator to TapTap login, the TapTap anti-addiction kit and the Dod pay
 * screen. initSDK(params) must run first: it stores the host activity in the static mContext,
 * reads four config keys and, on the main thread, initialises TapBootstrap and AntiAddictionUIKit.
 * login() reuses a token cached in the TapTapSDK preferences file or opens TapTapLoginActivity,
 * whose button calls TapTapLogin(); both paths report a JSON object with access_token and mac_key
 * through onLoginResult and then start anti-addiction. saveToken writes that cache and logout
 * clears it, and pay() opens DodPayActivity only after the anti-addiction pay-limit check passes.
 */
package com.norretia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.galrodex.juhe.sdk.ActivityCallbackAdapter;
import com.galrodex.juhe.sdk.JuHeSDK;
import com.galrodex.juhe.sdk.PayParams;
import com.galrodex.juhe.sdk.PayResult;
import com.galrodex.juhe.sdk.SDKParams;
import com.galrodex.juhe.sdk.SDKTools;
import com.galrodex.juhe.sdk.UserExtraData;
import com.norretia.sdk.pay.DodPayActivity;
import com.norretia.sdk.pay.DodSDKPay;
import com.tapsdk.antiaddiction.entities.response.CheckPayResult;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TapTapSDK {

	private String TAG = "JuHeSDK";
	private static TapTapSDK instance;
	/**
	 * Filled by parseSDKParams from the TAPTAP_CLIENT_ID, TAPTAP_TOKEN, TAPTAP_DODAPPID and
	 * DOD_URL keys; the first two configure TapTap, the last two go to the pay screen.
	 */
	private String mClientId, mToken, mDodAppId, mUrl;
	/**
	 * Set only in initSDK(params). Login, pay, saveToken and the TapTap setup all use it, so calls
	 * that run before initialisation would dereference null.
	 */
	static Activity mContext;    // 当前 Activity 上下文

	private TapTapSDK(){
	}

	public static TapTapSDK getInstance(){
		if(instance == null){
			instance = new TapTapSDK();
		}
		return instance;
	}

	/**
	 * 初始化SDK
	 */
	public void initSDK(SDKParams params){
		// Taken before initSDK() because the posted setup runnable builds TapConfig from this
		// context.
		mContext = JuHeSDK.getInstance().getContext();
		parseSDKParams(params);
		this.initSDK();
	}

	/**
	 * 进行登陆
	 */
	public void login(){

		// Checked before anything is posted; with no network the aggregator gets code 0 and
		// neither the cache nor the login screen is touched.
		if (!SDKTools.isNetworkAvailable(JuHeSDK.getInstance().getContext())) {
			JuHeSDK.getInstance().onResult(0, "The network now is unavailable");
			return;
		}

		JuHeSDK.getInstance().runOnMainThread(new Runnable(){

			@Override
			public void run() {

				SharedPreferences prefs = mContext.getSharedPreferences("TapTapSDK",Activity.MODE_PRIVATE);
				String access_token = prefs.getString("access_token","");
				String mac_key = prefs.getString("mac_key", "");
				String userIdentifier = prefs.getString("userIdentifier","");

				// Both access_token and mac_key must be non-empty to skip the login screen;
				// userIdentifier is not checked and is passed on even if empty. Clearing with
				// empty strings, as logout and switchLogin do, therefore forces the screen.
				if(!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(mac_key)){
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("access_token", access_token);
						jsonObject.put("mac_key", mac_key);
						// If building the JSON throws, neither the result nor the anti-addiction
						// startup happens and nothing is reported.
						JuHeSDK.getInstance().onLoginResult(jsonObject.toString());

						AntiAddictionUIKit.startupWithTapTap(mContext, userIdentifier);
				    } catch (JSONException e) {
				        e.printStackTrace();
				    }
				}else{
					try {
						Intent intent = new Intent(mContext, TapTapLoginActivity.class);
						mContext.startActivity(intent);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
			}
		});
	}

	public void TapTapLogin(){
		JuHeSDK.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				TDSUser.loginWithTapTap(mContext, new Callback<TDSUser>() {
					@Override
					public void onSuccess(TDSUser resultUser) {
				        // The token is read from TapLoginHelper's current access token, not from
				        // resultUser, and sent in the same JSON shape as the cached path.
				        String access_token = TapLoginHelper.getCurrentAccessToken().access_token;
				        String mac_key = TapLoginHelper.getCurrentAccessToken().mac_key;
						JSONObject jsonObject = new JSONObject();
						try {
							Log.e("JuHeSDK", " TapTapLogin success");
					        jsonObject.put("access_token",access_token);
					        jsonObject.put("mac_key",mac_key);
					        JuHeSDK.getInstance().onLoginResult(jsonObject.toString());
					        String userIdentifier = TapLoginHelper.getCurrentProfile().getUnionid();
							// Caching happens after the result is reported, with the union id as
							// userIdentifier, so the next login() takes the cached branch without
							// showing the screen.
							saveToken(access_token,mac_key, userIdentifier);
							AntiAddictionUIKit.startupWithTapTap(mContext, userIdentifier);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(TapError error) {
						Log.e("JuHeSDK", " TapTapLogin TapError :"+ error.toString());
						// Failure reaches the aggregator as code 5; the error text is only logged.
						JuHeSDK.getInstance().onResult(5, "TapTapLogin fail");
					}

				}, "public_profile");
			}
		});
	}

	/**
	 * 登出 SDK
	 */
	public void logout(){
		try {
			Log.e("JuHeSDK", " logout");
		    // The cache is cleared first so a later login() shows the screen. Any exception ends
		    // the sequence at that step and is only printed, so onLogout is then not called.
		    saveToken("","","");
			AntiAddictionUIKit.exit();
			AntiAddictionUIKit.leaveGame();
			TDSUser.logOut();
			JuHeSDK.getInstance().onLogout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上报角色数据
	 */
	public void submitExtendData(UserExtraData mUserExtraData){
		//角色数据上传
		String dataType = mUserExtraData.getDataType();
        // Only the "enter" type is handled; any other type is ignored, and a null type makes the
        // String switch throw NullPointerException.
        switch (dataType){
			
			case "enter":

            	AntiAddictionUIKit.enterGame();
				Log.e("JuHeSDK", "submitExtendData  TYPE_ENTER_GAME");
				
				DoReportUserGameInfoData(mUserExtraData);

				break;
        }
	}

	/**
	 * 支付实现
	 */
	public void pay(final PayParams data){
	
		try {	
			
			JuHeSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {					
					 try{
						// The price is truncated before it is scaled to cents, so "6.99" becomes 6
						// and checks 600. A non-numeric price ends pay in the inner catch, which
						// reports pay fail, and no pay screen opens.
						int point = (int)Double.parseDouble(data.getPrice());
						// Checks the amount in cents against the anti-addiction limit; only
						// onSuccess opens the pay screen.
						AntiAddictionUIKit.checkPayLimit(mContext, point*100, new com.tapsdk.antiaddictionui.Callback<CheckPayResult>() {
							@Override
							public void onSuccess(CheckPayResult checkPayResult) {
								//当前用户在设定的额度内可以充值
								List<Pair<String, String>> attList = new ArrayList<>(0);
								Intent registIntent = new Intent(mContext, DodPayActivity.class);

								String productId = data.getProductId();
								// The order id comes from the shared PayResult instance, not from
								// data, so it is whatever PayResult holds when the check succeeds.
								String orderId = PayResult.getInstance().getOrderId();
								String price = data.getPrice();
								String productName = data.getProductName();
								String productCount = String.valueOf(data.getBuyNum());
								String extension =  data.getExtension();
	
								attList.add(new Pair<String, String>("app_order_id", orderId));
								// A null product id is sent as "1", here and in the intent extras.
								attList.add(new Pair<String, String>("productid", productId==null?"1":productId));
								attList.add(new Pair<String, String>("price", price));
								attList.add(new Pair<String, String>("product_name", productName));
	
								registIntent.putExtra("appid", mDodAppId);
								registIntent.putExtra("url", mUrl);
								registIntent.putExtra(DodSDKPay.Order_Id, orderId);
								registIntent.putExtra(DodSDKPay.Price, ""+price);
								registIntent.putExtra(DodSDKPay.ProductName, ""+productName);
								registIntent.putExtra(DodSDKPay.ProductNumber, productCount);
								registIntent.putExtra(DodSDKPay.ProductId, productId==null?"1":productId);
								registIntent.putExtra(DodSDKPay.ExtraInfo, extension);
	
								mContext.startActivity(registIntent);
							}
	
							@Override
							public void onError(Throwable throwable) {
								// A refused or failed check shows a toast and reports code 11, the
								// same code as the other pay failures.
								Toast.makeText(mContext, "未成年人超过限额", Toast.LENGTH_SHORT).show();
								JuHeSDK.getInstance().onResult(11, "pay fail--");
							}
						});
					} catch(Exception ex){
						JuHeSDK.getInstance().onResult(11, "pay fail--");
					}
				}			
			});
		}catch(Exception ex) {
				// Only failures while posting the runnable reach this catch. Errors inside the
				// runnable are reported by the inner catch.
				ex.printStackTrace();
				JuHeSDK.getInstance().onResult(11, "pay fail--");
		}
	}

	/**
	 * 渠道附加信息，返回包含防沉迷 token 的 json
	 */
	public String getChannelOrderInfo() {
		// Returns {"anti_token": token}. org.json drops a key put with a null value, so with no
		// current token the result is "{}".
		String currentToken = AntiAddictionUIKit.currentToken();
		Log.d(TAG, "TDSUser :" + TDSUser.getCurrentUser());
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("anti_token", currentToken);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
	}

	/**
	 * 解析传入参数
	 */
	private void parseSDKParams(SDKParams params){
		mClientId = params.getString("TAPTAP_CLIENT_ID");
		mToken = params.getString("TAPTAP_TOKEN");
		mDodAppId = params.getString("TAPTAP_DODAPPID");
		mUrl = params.getString("DOD_URL");
	}


	/**
	 * 进行具体的SDK初始化
	 */
	private void initSDK(){
		try{
			// Every lifecycle hook is empty except onConfigurationChanged, which only delegates to
			// the adapter, so the aggregator's activity events cause no TapTap work.
			JuHeSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter(){
				@Override
				public void onPause() {
					
				}

				@Override
				public void onResume() {
					
				}

				@Override
				public void onStop() {
					
				}

				@Override
				public void onDestroy() {
					
				}

				@Override
				public void onRestart() {
					
				}

				@Override
				public void onNewIntent(Intent intent) {
					
				}

				@Override
				public void onConfigurationChanged(Configuration newConfig) {
					super.onConfigurationChanged(newConfig);
					
				}

			});

			// A null context is only logged; setup continues and hands null to TapConfig and the
			// kits.
			if(mContext == null){
				Log.d(TAG, "initSDK: context is null");
			}
			JuHeSDK.getInstance().runOnMainThread(new Runnable() {
				@Override
				public void run() {
					final TapConfig tapConfig = new TapConfig.Builder()
							.withAppContext(mContext) // “Context”类型的参数
							.withClientId(mClientId) // 开发者中心的应用的“Client ID”
							.withClientToken(mToken) // 开发者中心的应用的“Client Token”
							.withServerUrl("https://app-server.example") // 可根据实际情况修改此参数
							.withRegionType(0)
							.build();

					TapBootstrap.init(mContext, tapConfig);
					com.tapsdk.antiaddiction.Config antiAddictionConfig = new com.tapsdk.antiaddiction.Config.Builder()
							.withClientId(mClientId) // 开发者中心的应用的“Client ID”
							.showSwitchAccount(false)
							.build();

					AntiAddictionUIKit.init(mContext, antiAddictionConfig, new AntiAddictionUICallback() {
						@Override
						public void onCallback(int code, Map<String, Object> result) {

							// Only code 500 is acted on, and only by logging; every other code is
							// ignored.
							if (code == 500) {
								Log.d("TapTap-AntiAddiction", "玩家登录后判断当前玩家可以进行游戏");
							}
						}
					});

				}
			});

		}catch(Exception ex) {
			// Code 2 covers only exceptions thrown while registering the callback or posting the
			// runnable; errors inside the runnable are not caught here.
			JuHeSDK.getInstance().onResult(2, ex.getMessage());
			ex.printStackTrace();
		}
	}

	// 做一个缓存
    public void saveToken(String access_token,String mac_key,String userIdentifier){
		// The same file and mode that login() reads.
		SharedPreferences mySharedPreferences = mContext.getSharedPreferences("TapTapSDK",
				Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putString("access_token", access_token);
		editor.putString("mac_key", mac_key);
		editor.putString("userIdentifier", userIdentifier);
		// commit writes synchronously on the calling thread and its result is ignored; login()
		// reads these three keys back.
		editor.commit();
	}

	/**
	 * Posts an empty runnable, so exiting does no TapTap work.
	 */
	public void exit(){
		JuHeSDK.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
			}
		});
	}

	/**
	 * Empty, so the "enter" report only calls AntiAddictionUIKit.enterGame().
	 */
	private void DoReportUserGameInfoData(UserExtraData mUserExtraData){
	}

}
