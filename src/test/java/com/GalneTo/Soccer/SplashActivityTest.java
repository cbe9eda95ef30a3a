/*
 * Checks the launch path from SplashActivity to the game activity, and the app status the splash
 * leaves behind.
 */
package com.GalneTo.Soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.GalneTo.Soccer.game.MainActivity_QUICKSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void splashEndStartsTheGameActivity() {
        // The status starts at recycle so the later check proves the splash itself set it to
        // normal.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_RECYCLE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper clock by one second lets the splash's delayed end run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_QUICKSDK.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // AppStatusManager exposes only a setter, so the private field is read by reflection.
        assertEquals(AppStatus.STATUS_NORMAL, (int) ReflectionHelpers.getField(AppStatusManager.getInstance(), "appStatus"));
        // The application's onCreate log line shows that the application class ran before the
        // splash.
        assertTrue(ShadowLog.getLogsForTag("GameApplication ==>>>>>>>").stream()
                .anyMatch(item -> item.msg.endsWith("onCreate finish")));

        // The game activity is built from the exact intent the splash started, then paused to
        // check that its foreground flag follows the lifecycle.
        ActivityController<MainActivity_QUICKSDK> game = Robolectric.buildActivity(MainActivity_QUICKSDK.class, next).setup();
        assertTrue(MainActivity_QUICKSDK.isForeground);
        game.pause();
        assertFalse(MainActivity_QUICKSDK.isForeground);
    }
}
