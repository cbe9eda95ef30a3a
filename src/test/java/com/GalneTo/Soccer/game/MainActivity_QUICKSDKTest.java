/*
 * Checks MainActivity_QUICKSDK's calls from Unity: SDK initialisation state, back-key exit, phone
 * model, 64-bit check, screen adaptation on API 28+ and below, permission requests and the icon
 * name. Messages are read back through UnityLog. setUp builds a fresh activity and clears the log,
 * so each assertion counts only what the test itself caused. Static Build fields are changed per
 * test; SDK_INT is put back in a finally block.
 */
package com.GalneTo.Soccer.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.GalneTo.Soccer.UnityLog;
import com.quicksdk.Sdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_QUICKSDKTest {

    private MainActivity_QUICKSDK activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity_QUICKSDK.class).setup().get();
        // Startup already sends Unity messages, so clearing here keeps them out of every test's
        // exact lists.
        ShadowLog.clear();
    }

    @Test
    public void doInitInitsTheSdkWithTheShippedProduct() {
        // Initialising with an empty code and key leaves the SDK uninitialised, so the first check
        // sends 0. DoInit then uses the shipped product, and the second check sends 1.
        Sdk.getInstance().init(activity, "", "");
        activity.CheckSDKInitState();
        activity.DoInit();
        activity.CheckSDKInitState();
        assertEquals(Arrays.asList("GameManager.OnSDKInitState(0)", "GameManager.OnSDKInitState(1)"), UnityLog.messages());
    }

    @Test
    public void backKeyTellsUnityAndBackPressExitsThroughTheSdk() {
        // Only the back-key press is handled here; it sends OnExit to Unity and nothing else.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Collections.singletonList("GameManager.OnExit()"), UnityLog.messages());
        // Sdk.exit ends the activity that the SDK was handed: the latest one created.
        MainActivity_QUICKSDK latest = Robolectric.buildActivity(MainActivity_QUICKSDK.class).setup().get();
        activity.onBackPressed();
        assertTrue(latest.isFinishing());
    }

    @Test
    public void onOpenGameSendsModelAndMaker() {
        ShadowBuild.setModel("A1");
        ShadowBuild.setManufacturer("M");
        activity.OnOpenGame();
        // This activity sends model and maker only, with an empty field after the final "|".
        assertEquals(Collections.singletonList("GameManager.SendPhoneModel(A1|M|)"), UnityLog.messages());
    }

    @Test
    public void isCPUInfo64FollowsTheDevicesAbis() {
        // Build.SUPPORTED_64_BIT_ABIS is overwritten by reflection: one entry gives true and an
        // empty array gives false.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[]{"arm64-v8a"});
        assertTrue(activity.isCPUInfo64());
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", new String[0]);
        assertFalse(activity.isCPUInfo64());
    }

    @Test
    public void screenAdaptationOnPGoesFullScreenAndReportsTheCutout() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2340);
        // "Google" matches no listed maker, but a non-empty manufacturer still runs the full flow.
        ShadowBuild.setManufacturer("Google");
        activity.ScreenAdaptation();

        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        // The FULLSCREEN bit must be set in the decor view's system UI flags.
        assertNotEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertEquals(1, UnityLog.messages().size());
        // The first field, the status-bar height, depends on resources, so only its digits are
        // matched; width and height must be 1080 and 2340.
        assertTrue(UnityLog.messages().get(0).matches("ScreenAdapation\\.ReceiveScreenParam\\(\\d+\\|1080\\|2340\\)"));

        // The cutout has a top safe inset of 80 and one bounding rect across the top edge. A
        // non-empty rect list is what makes the insets listener report a notch.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null);
        // Dispatching insets to the decor view reaches the root-view listener and adds the notch
        // message as the second entry.
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertEquals("ScreenAdapation.ReceiveHasNotchInScreen(1)", UnityLog.messages().get(1));

        ShadowLog.clear();
        // An empty manufacturer skips every step, so no message at all follows.
        ShadowBuild.setManufacturer("");
        activity.ScreenAdaptation();
        assertEquals(Collections.emptyList(), UnityLog.messages());
    }

    @Test
    public void screenAdaptationOnOReportsOnlyAMakersNotch() {
        int sdk = Build.VERSION.SDK_INT;
        // Forcing SDK_INT to 27 takes the pre-28 branch, where notch detection relies on
        // maker-specific checks.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealWidth(1080);
            shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(2340);
            ShadowBuild.setManufacturer("OPPO");
            shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
            activity.ScreenAdaptation();
            ShadowBuild.setManufacturer("Xiaomi");
            // Overriding ro.miui.notch to "1" makes the Xiaomi property check report a notch.
            ShadowSystemProperties.override("ro.miui.notch", "1");
            activity.ScreenAdaptation();
            // On this path each call sends GameManager.ReceiveScreenParam ordered width|height|0,
            // and no separate notch message appears.
            assertEquals(Arrays.asList("GameManager.ReceiveScreenParam(1080|2340|0)", "GameManager.ReceiveScreenParam(1080|2340|0)"),
                    UnityLog.messages());

            ShadowLog.clear();
            ShadowBuild.setManufacturer("OPPO");
            shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", false);
            activity.ScreenAdaptation();
            // With the OPPO feature off nothing is sent, so on this path the report is made only
            // when the maker check finds a notch.
            assertEquals(Collections.emptyList(), UnityLog.messages());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void permissionRequestAndResultReachUnity() {
        activity.requestDangerousPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 asks for phone state and external storage together.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // One permission granted (0) and one denied (-1) still produce one Unity message with
        // argument 1.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0, -1});
        assertEquals(Collections.singletonList("GameManager.OnRequestPermissionsResult(1)"), UnityLog.messages());
    }

    @Test
    public void changeIconKeepsTheName() {
        activity.ChangeIcon("icon_2_3");
        // Icon is a static field that keeps the exact name passed to ChangeIcon.
        assertEquals("icon_2_3", MainActivity_QUICKSDK.Icon);
    }
}
