// Stand-in for the Unity engine's UnityPlayerActivity (the engine can't be had here): a plain
// Activity that the game's activities extend.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
