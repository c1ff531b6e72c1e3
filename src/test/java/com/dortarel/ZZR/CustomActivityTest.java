/*
 * Tests drive CustomActivity under Robolectric: each test stores a secure ANDROID_ID, launches the
 * activity through the package's launch intent, then calls its methods and checks the last log
 * line per tag. Messages to Unity show up under the tag "Unity" because the UnityPlayer stub logs
 * them. CustomActivity's static fields outlive a single start, so later calls in a test see values
 * set by earlier ones.
 */
package com.dortarel.ZZR;

import static org.junit.Assert.*;

import android.content.*;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CustomActivityTest {
    /**
     * The id is written before the build so that onCreate can read it, and setup() takes the
     * activity through create, start and resume.
     */
    static CustomActivity start(String androidId) {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        return Robolectric.buildActivity(CustomActivity.class,
                app.getPackageManager().getLaunchIntentForPackage("com.dortarel.ZZR")).setup().get();
    }

    /**
     * Gives null when the tag has no log lines, which lets a test assert that nothing was sent.
     */
    static String last(String tag) {
        var logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void startKeepsApplicationContextAndAndroidId() {
        CustomActivity activity = start("id1");
        assertEquals(Intent.ACTION_MAIN, activity.getIntent().getAction());
        assertSame(activity.getApplication(), CustomActivity.ms_Application);
        assertSame(activity.getApplicationContext(), CustomActivity.ms_Context);
        assertEquals("id1", CustomActivity.m_strDeviceId);
        assertEquals("onCreate", last("PluginLog"));
    }

    @Test
    public void getUUIdSendsAndroidIdReadOnceOrNothingWhenEmpty() {
        start("").GetUUId(3);
        assertEquals("Device ID Empty", last("PluginLog"));
        assertNull(last("Unity"));
        // After an empty id, a later nonempty id is still sent. Restarting with id3 still sends
        // id2, so the id is kept after its first nonempty read.
        start("id2").GetUUId(3);
        assertEquals("PluginMgr.RecvMsg: succ/3/id2", last("Unity"));
        start("id3").GetUUId(4);
        assertEquals("PluginMgr.RecvMsg: succ/4/id2", last("Unity"));
    }

    @Test
    public void getDeviceIdSendsTelephonyIdElseAndroidId() {
        start("id4");
        ShadowTelephonyManager telephony = Shadow.extract(CustomActivity.ms_Context.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setDeviceId("imei");
        CustomActivity.GetDeviceId(5);
        assertEquals("PluginMgr.RecvMsg: succ/5/imei", last("Unity"));
        // The test asserts nothing for request 7. It expects imei again for request 8, after the
        // shadow's id was cleared and read permission was revoked.
        telephony.setDeviceId(null);
        CustomActivity.GetDeviceId(7);
        telephony.setReadPhoneStatePermission(false);
        CustomActivity.GetDeviceId(8);
        assertEquals("PluginMgr.RecvMsg: succ/8/imei", last("Unity"));
        // With the telephony service removed and the activity restarted, the ANDROID_ID is
        // expected instead.
        Shadow.<ShadowContextImpl>extract(CustomActivity.ms_Application.getBaseContext()).removeSystemService(Context.TELEPHONY_SERVICE);
        start("id6");
        CustomActivity.GetDeviceId(6);
        assertEquals("PluginMgr.RecvMsg: succ/6/id6", last("Unity"));
    }
}
