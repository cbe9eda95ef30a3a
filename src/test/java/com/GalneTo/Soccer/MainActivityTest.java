/*
 * Drives MainActivity under Robolectric and checks what it sends to Unity, read back as
 * "object.method(message)" strings from UnityLog, and which activities it starts. Each test builds
 * a fresh activity with setup(), which runs create, start and resume. Build fields such as model
 * and manufacturer are set before building so startup code sees them. Calling ShadowLog.clear()
 * just before an action lets a test assert the exact list of messages that one action produced.
 */
package com.GalneTo.Soccer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startAdaptsTheScreenAndOnOpenGameSendsModelMakerAndCpu() throws Exception {
        ShadowBuild.setModel("A1");
        ShadowBuild.setManufacturer("M");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Startup already runs screen adaptation, so the first Unity message is the
        // screen-parameter report.
        assertTrue(UnityLog.messages().get(0).startsWith("ScreenAdapation.ReceiveScreenParam("));
        // isForeground is a static flag set on resume; the pause at the end checks that it is
        // cleared.
        assertTrue(MainActivity.isForeground);
        // The 64-bit answer must follow the build's 64-bit ABI list, whatever the host reports.
        assertEquals(Build.SUPPORTED_64_BIT_ABIS.length > 0, activity.isCPUInfo64());

        ShadowLog.clear();
        activity.OnOpenGame();
        // The expected CPU field is derived from the host's own /proc/cpuinfo with the same rules
        // Util.getCpuInfo uses. The name is the value of the first "model name", "Processor" or
        // "Hardware" line. The count is the number of "processor : N" lines. With one model-name
        // line and eight processors this gives "Intel Xeon|8".
        String cpuinfo = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
        Matcher name = Pattern.compile("^(model name|Processor|Hardware)\\s*:\\s*(.*?)\\s*$", Pattern.MULTILINE).matcher(cpuinfo);
        Matcher processor = Pattern.compile("^processor\\s*:\\s*\\d+\\s*$", Pattern.MULTILINE).matcher(cpuinfo);
        int processors = 0;
        while (processor.find()) {
            processors++;
        }
        String cpu = (name.find() ? name.group(2) : "") + "|" + processors;
        // Exactly one message is expected after the clear: model, maker, CPU name and count joined
        // by "|", for example "A1|M|Intel Xeon|8".
        assertEquals(Arrays.asList("GameManager.SendPhoneModel(A1|M|" + cpu + ")"), UnityLog.messages());

        controller.pause();
        assertFalse(MainActivity.isForeground);
    }

    @Test
    public void installProcessNeedsInstallPermissionThenOpensTheInstaller() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLog.clear();
        String apk = new File(activity.getFilesDir(), "update.apk").getPath();

        // A fresh Robolectric package manager cannot request package installs, so the first
        // install attempt has to take the refusal path.
        assertFalse(activity.hasInstallPermission());
        activity.installProcess(apk);
        // Without permission, installProcess only asks Unity to show tips and starts no activity.
        assertEquals(Arrays.asList("GameRoot.ShowTips()"), UnityLog.messages());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.startInstallPermissionSettingActivity();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
        // The settings screen is started for a result, with request code 10086.
        assertEquals(10086, settings.requestCode);

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        assertTrue(activity.hasInstallPermission());
        activity.installProcess(apk);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The authority is the package name plus ".fileprovider", the same authority
        // Util.installApk builds; the file name stays at the end of the content URI.
        assertEquals("content://com.GalneTo.Soccer.fileprovider/files/update.apk", installer.getData().toString());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void getNetWorkInfoTellsWifiMobileAndNone() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
        // Expected answers in step with types: Wi-Fi gives 1, mobile gives 0, and any other
        // connected type, here Ethernet, gives -1.
        int[] answers = {1, 0, -1};
        for (int i = 0; i < types.length; i++) {
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(answers[i], activity.getNetWorkInfo());
        }
        // With no active network at all, the answer is also -1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(-1, activity.getNetWorkInfo());
    }

    @Test
    public void onSetAliasHandsAliasAndTagsToTheHandler() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onSetAlias("10001", "vip,cn");
        // onSetAlias hands its work to a handler, so the main looper must be idled before the log
        // line exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag string "vip,cn" is split on commas into a set, and the expected log text is the
        // alias followed by that set's printed form.
        String expected = "Set alias in handler.10001" + new HashSet<>(Arrays.asList("vip", "cn"));
        assertTrue(ShadowLog.getLogsForTag("MainActivity==>>>>>>>").stream().anyMatch(item -> item.msg.equals(expected)));
    }
}
