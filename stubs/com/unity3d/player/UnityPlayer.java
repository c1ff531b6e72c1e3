// Stand-in for Unity: logs each message.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * This stub only logs. Real Unity calls the named method on that GameObject.
     */
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + ": " + arg);
    }
}
