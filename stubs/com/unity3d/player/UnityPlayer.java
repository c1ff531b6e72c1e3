// Stand-in for Unity's UnityPlayer: no scene receives messages here, so each is logged.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + ": " + arg);
    }
}
