/*
 * Implementations take the game object name at Init and receive ad requests as one string.
 */
package com.galrodex.ad;

import android.app.Activity;

//广告平台接口，DodADHelper通过它调用具体实现
public interface IDodAD
{
	void Init(Activity act, String callbackGoName);

	void ShowVideoAD(String param);

	void LoadAdReadyEvent(String param);

	void onResume();

	void onPause();

	void onDestroy();
}
