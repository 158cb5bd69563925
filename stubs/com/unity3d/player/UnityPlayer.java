// Stand-in for Unity's UnityPlayer: the Unity engine is not part of this project. It logs, under
// the tag "UnityPlayer", each message that the game object would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
