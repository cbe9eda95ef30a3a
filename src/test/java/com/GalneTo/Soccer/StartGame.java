/*
 * Runs as a single Robolectric test that asserts nothing and prints everything. It walks the
 * manifest launcher, the splash hand-off to MainActivity_QUICKSDK, that activity's Unity-facing
 * calls, and then the same kind of calls on MainActivity. Order matters: the splash has to be
 * idled before its next intent exists. The permission result reuses the code and names of the last
 * request. Install permission is granted between the two installProcess calls so both branches
 * print.
 */
package com.GalneTo.Soccer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.GalneTo.Soccer.game.MainActivity_QUICKSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

/**
 * The start: `mvn -q test -Dtest=StartGame`. Plays Android's and Unity's part: launches the
 * manifest's launcher, lets the splash end, and calls what Unity calls on each game activity.
 * Every log line goes to stdout; UnityPlayer lines are what Unity would receive.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        // Lines logged while the application started are printed first; the stream set next echoes
        // later lines as they happen.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the manifest's launch intent rather than named here, so
        // the real entry point is what runs.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started " + next.getComponent().getClassName());
        MainActivity_QUICKSDK game = Robolectric.buildActivity(MainActivity_QUICKSDK.class, next).setup().get();
        game.DoInit();
        game.CheckSDKInitState();
        game.OnOpenGame();
        System.out.println("isCPUInfo64: " + game.isCPUInfo64());
        game.ScreenAdaptation();
        game.requestDangerousPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        // A new int array is all zeros, which is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        game.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        game.ChangeIcon("icon_2_1");
        System.out.println("Icon: " + MainActivity_QUICKSDK.Icon);
        game.SDKReInit();
        // The back key goes down first so Unity is told of the exit before onBackPressed exits
        // through the SDK.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.onBackPressed();
        System.out.println("game finishing: " + game.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.OnOpenGame();
        System.out.println("isCPUInfo64: " + main.isCPUInfo64());
        System.out.println("getNetWorkInfo: " + main.getNetWorkInfo());
        System.out.println("hasInstallPermission: " + main.hasInstallPermission());
        String apk = new File(main.getFilesDir(), "update.apk").getPath();
        main.installProcess(apk);
        main.startInstallPermissionSettingActivity();
        System.out.println("started " + shadowOf(main).getNextStartedActivity());
        // Granting install permission makes the second installProcess call open the installer
        // instead of the tips.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        main.installProcess(apk);
        System.out.println("started " + shadowOf(main).getNextStartedActivity());
        main.onSetAlias("10001", "vip,cn");
        // Idling runs the handler work queued by onSetAlias so its log line is printed.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
