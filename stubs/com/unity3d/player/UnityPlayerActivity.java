// Stand-in for Unity's player activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * This stub is empty, unlike Unity's activity, which hosts the player view.
 */
public class UnityPlayerActivity extends Activity {
}
