/*
 * Reports device identifiers to the Unity side of the app. At startup, onCreate stores the
 * application, the context and ANDROID_ID in static fields. Later calls to GetUUId or GetDeviceId
 * send the identifier back through SendMessage as "succ/<type>/<id>". GetDeviceId is static and
 * reads ms_Context, so onCreate must have run before it is called.
 */
package com.dortarel.ZZR;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class CustomActivity extends UnityPlayerActivity {
    ////////////////////////////
    protected void onCreate(Bundle savedInstanceState){
        PluginLog("onCreate");
        // These statics are set before super.onCreate so that the static GetDeviceId already has a
        // context once Unity starts calling in.
        ms_Application = getApplication();
        ms_Context = getApplicationContext();
        m_strDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        super.onCreate(savedInstanceState);
    }
    ////////////////////////////
    public void GetUUId(int nMsgType)
    {
        PluginLog("DeviceID Enter");
        // The value is cached after the first non-empty read. When ANDROID_ID is empty, the method
        // returns without sending anything, so the caller gets no reply at all.
        if (m_strUUId.isEmpty()) {
            m_strUUId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (m_strUUId.isEmpty()) {
                PluginLog("Device ID Empty");
                return;
            }
        }

        // For example, nMsgType 3 with id "abc" gives "succ/3/abc".
        String strMsg = strSucc + nMsgType + "/" + m_strUUId;
        SendMessage(strMsg);
        PluginLog("DeviceID Exit");
    }
    ////////////////////////////
    public static void GetDeviceId(int nMsgType)
    {
        PluginLog("Call GetDeviceId");
        TelephonyManager telMgr = (TelephonyManager) ms_Context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony ID the value stored earlier (ANDROID_ID from onCreate) is sent
        // instead.
        if (telMgr != null) {
            // A SecurityException (missing phone permission) is ignored and leaves the earlier
            // value in place.
            try {
                String strId = telMgr.getDeviceId();
                if (strId != null) {
                    m_strDeviceId = strId;
                }
            } catch (SecurityException e) {
            }
        }

        String strMsg = strSucc + nMsgType + "/" + m_strDeviceId;
        SendMessage(strMsg);
    }

    ////////////////////////////
    static final String TAG = "PluginLog";
    static final String RecvMsg = "RecvMsg";

    ////////////////////////////
    public static String strPluginMgr = "PluginMgr";
    public static String strSucc = "succ/";
    public static String strFail = "fail/";
    public static String m_strDeviceId = "";

    ////////////////////////////
    public static String m_strUUId = "";
    public static String m_strDeviceTocken = "";

    ////////////////////////////
    static public Application ms_Application = null;
    static public Context ms_Context = null;
    ////////////////////////////
    static public void PluginLog(String strMsg)
    {
        Log.i(TAG, strMsg);
    }
    ////////////////////////////
    static public void SendMessage(String strArg){
        // All replies go to the Unity object named by strPluginMgr, whose RecvMsg method is called
        // with the string.
        UnityPlayer.UnitySendMessage(strPluginMgr, RecvMsg, strArg);
    }
    ///////////////////////////
}
