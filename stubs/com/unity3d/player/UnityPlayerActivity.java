// Stand-in for Unity's UnityPlayerActivity: the activity that hosts the game. Here it is a plain
// activity with no engine in it.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
