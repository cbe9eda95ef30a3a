// Stand-in for the Unity engine's UnityPlayer (the engine can't be had here). It does not run a game:
// UnitySendMessage logs what the game's C# object would receive, under tag "UnityPlayer".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("UnityPlayer", object + "." + method + "(" + message + ")");
    }
}
