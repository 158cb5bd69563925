/*
 * Picks one advertising implementation and forwards every call to it. Init must come first,
 * because until then nothing is selected and every other method does nothing.
 */
package com.galrodex.ad;

import android.app.Activity;

import com.galrodex.ad.impl.tapADNImpl;

//广告平台入口，具体实现放在impl包中
public class DodADHelper
{
	private static DodADHelper _instance;
	/**
	 * The single instance is created lazily on the first call and kept for the rest of the
	 * process.
	 */
	public static DodADHelper getInstance() {
		if (_instance == null) {
			_instance = new DodADHelper();
		}
		return _instance;
	}
	private IDodAD mDodAd;

	public void Init(Activity act,String callbackGoName)
	{
        // The implementation is picked before forwarding, so each Init call replaces the earlier
        // one with a new object.
        InitChannel();
		if (null != mDodAd) {
			mDodAd.Init(act,callbackGoName);
		}
	}

	public void ShowVideoAD(String param){
		if (null != mDodAd) {
			mDodAd.ShowVideoAD(param);
		}
	}

	public void LoadAdReadyEvent(String param) {
		if (null != mDodAd) {
			mDodAd.LoadAdReadyEvent(param);
		}
	}
	public void onResume()
	{
		if (null != mDodAd) {
			mDodAd.onResume();
		}
	}
	
	public void onPause()
	{
		if (null != mDodAd) {
			mDodAd.onPause();
		}
	}

	public void onDestroy()
	{
			if (null != mDodAd) {
				mDodAd.onDestroy();
			}
	}

	/**
	 * Only the TapTap implementation is ever chosen here.
	 */
	public void InitChannel(){
		//渠道切换 tapTap聚合广告
		mDodAd = new tapADNImpl();
	}

}
