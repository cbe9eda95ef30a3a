/*
 * Splash screen built on QuickSdkSplashActivity: when the splash ends, it moves on to
 * MainActivity_QUICKSDK and closes itself.
 */
package com.GalneTo.Soccer;

import android.content.Intent;
import android.util.Log;

import com.GalneTo.Soccer.game.MainActivity_QUICKSDK;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
    private static String LogTag = "SplashActivity ==>>>>>>>";

    @Override
    public int getBackgroundColor() {
        // 0 as an Android colour int is fully transparent black.
        return 0;
    }

    @Override
    public void onSplashStop() {
        Log.e(LogTag, "======================>>>>>>> onSplashStop");
        Intent homeIntent = new Intent(this, MainActivity_QUICKSDK.class);
        // Marks the app status as normal before the main activity is started.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
        startActivity(homeIntent);
        // Finishing the splash removes it from the back stack, so Back from the main activity does
        // not return here.
        finish();
    }
}
