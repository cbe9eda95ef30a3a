/*
 * Adapts a Unity activity to notched screens and reports the results to the Unity game object
 * ScreenAdapation. ScreenAdaption stores the device maker in the static phoneType, then makes the
 * window full screen and allowed into the cutout, sends notch height and real screen size, and
 * checks for a notch, in that order. On API 28 and above the check reads window insets later in a
 * listener. Below that it runs a maker-specific probe chosen by phoneType, so phoneType must be
 * set first. A found notch is sent as ReceiveHasNotchInScreen with "1"; when none is found,
 * nothing is sent.
 */
package com.GalneTo.Soccer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;
import java.util.List;

public class ScreenAdaptationP {

    private static String LogTag="ScreenAdapation===>>>>>>>>>";
    /**
     * Written by ScreenAdaption and read by the pre-28 notch check. A non-empty but unrecognised
     * maker leaves the earlier value in place, which is NONE on the first call.
     */
    private static AndroidPhoneType phoneType = AndroidPhoneType.NONE;
    /**
     * Set true by the insets listener once bounding rects are seen; nothing resets it to false.
     */
    private static boolean hasNotchInScreen = false;
    public static final String DISPLAY_NOTCH_STATUS = "display_notch_status";

    /**
     * A null or empty manufacturer only sets NONE and skips full screen, the screen parameters and
     * the notch check. Otherwise matching is by upper-cased substring in a fixed order, and the
     * first match wins.
     */
    public static void ScreenAdaption(UnityPlayerActivity unityPlayerActivity, Context context) {

        String PhoneCompany = Build.MANUFACTURER;
        if (PhoneCompany == null || PhoneCompany.isEmpty()) {
            phoneType = AndroidPhoneType.NONE;
        } else {
            String company = PhoneCompany.toUpperCase();
            if (company.contains("HUAWEI")) {
                phoneType = AndroidPhoneType.HuaWei;
            } else if (company.contains("XIAOMI")) {
                phoneType = AndroidPhoneType.XiaoMi;
            } else if (company.contains("OPPO")) {
                phoneType = AndroidPhoneType.OPPO;
            } else if (company.contains("VIVO")) {
                phoneType = AndroidPhoneType.VIVO;
            }

            print("手机型号为：" + phoneType);

            // phoneType is already set at this point, as CheckNotchInScreen's pre-28 branch
            // requires.
            ShowFullScreen(unityPlayerActivity);
            SendScreenParamToUnity(context);
            CheckNotchInScreen(unityPlayerActivity,context);
        }
    }

    /**
     * Below API 28 nothing changes. From API 28 the status bar is hidden, the layout goes full
     * screen and content may extend into the cutout along the short edges.
     */
    private static void ShowFullScreen(UnityPlayerActivity unityPlayerActivity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            unityPlayerActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
            WindowManager.LayoutParams lp = unityPlayerActivity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            unityPlayerActivity.getWindow().setAttributes(lp);
        }
    }

    /**
     * Sends 'notchHeight|width|height', for example '80|1080|2340'. The notch height is the system
     * status_bar_height dimension, or 0 if that resource isn't found. Width and height are real
     * pixel sizes including system bars; below API 17 dm is never filled, so zeros are sent.
     */
    private static void SendScreenParamToUnity(Context context){
        //通过DisplayMetrics类吧相关参数发送给Unity
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        print("屏幕的高度为" + dm.heightPixels);
        print("屏幕的宽度为" + dm.widthPixels);
        int notchHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            notchHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        print("刘海的高度为" + notchHeight);
        UnityPlayer.UnitySendMessage("ScreenAdapation", "ReceiveScreenParam",
                notchHeight + "|" + dm.widthPixels + "|" + dm.heightPixels);
    }

    private static void CheckNotchInScreen(UnityPlayerActivity unityPlayerActivity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            print("是否为刘海屏：HasNotchInScreen 1111");

            // The listener is set on the root view, so the result comes when insets are
            // dispatched, after this method returns. Each dispatch that finds rects sends "1"
            // again.
            View v = unityPlayerActivity.getWindow().getDecorView().findViewById(android.R.id.content).getRootView();
            v.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                        DisplayCutout cutout = insets.getDisplayCutout();
                        // A null cutout or an empty rect list counts as no notch, and Unity is
                        // told nothing.
                        if (cutout == null) {
                            print("cutout==null, is not notch screen");
                        } else {
                            List<Rect> rects = cutout.getBoundingRects();
                            if (rects == null || rects.size() == 0) {
                                print("rects==null || rects.size()==0, is not notch screen");
                            } else {
                                print("rect size:" + rects.size());
                                hasNotchInScreen = true;
                                UnityPlayer.UnitySendMessage("ScreenAdapation", "ReceiveHasNotchInScreen", "1");

                                for (Rect rect : rects) {
                                    Log.e("ContentValues", "cutout.getSafeInsetTop():" + cutout.getSafeInsetTop() + ", cutout.getSafeInsetBottom():" + cutout.getSafeInsetBottom() + ", cutout.getSafeInsetLeft():" + cutout.getSafeInsetLeft() + ", cutout.getSafeInsetRight():" + cutout.getSafeInsetRight() + ", cutout.rects:" + rect);
                                }
                            }
                        }

                        // Insets are returned unchanged so normal inset handling goes on.
                        return insets;
                    }
                });
        }
        else
        {
            // Each recognised maker has its own probe; NONE leaves hasNotch false.
            boolean hasNotch = false;
            if (phoneType == AndroidPhoneType.HuaWei) {
                hasNotch = hasNotchHw(unityPlayerActivity);
            } else if (phoneType == AndroidPhoneType.XiaoMi) {
                hasNotch = hasNotchXiaoMi(unityPlayerActivity);
            } else if (phoneType == AndroidPhoneType.OPPO) {
                hasNotch = hasNotchOPPO(unityPlayerActivity);
            } else if (phoneType == AndroidPhoneType.VIVO) {
                hasNotch = hasNotchVIVO(unityPlayerActivity);
            }

            if (hasNotch) {
                UnityPlayer.UnitySendMessage("ScreenAdapation", "ReceiveHasNotchInScreen", "1");
            }
        }
    }

    /**
     * Queries a vendor class by reflection. Any failure, including the class not existing, prints
     * the stack trace and returns false.
     */
    private static boolean hasNotchVIVO(Activity activity) {
        boolean ret = false;
        try {
            Class FtFeature = Class.forName("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) (get.invoke(FtFeature, 0x00000020));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * A plain system-feature query on the package manager; no reflection is needed.
     */
    private static boolean hasNotchOPPO(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Calls the hidden SystemProperties.getInt by reflection with default 1, so a property equal
     * to 1, or one that is unset, counts as a notch. Any exception gives false.
     */
    private static boolean hasNotchXiaoMi(Activity activity) {
        boolean ret = false;
        try {
            @SuppressLint("PrivateApi") Class SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[2];
            paramTypes[0] = String.class;
            paramTypes[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", paramTypes);
            //参数
            Object[] params = new Object[2];
            params[0] = "ro.miui.notch";
            params[1] = 1;
            int hasNotch = (int) get.invoke(SystemProperties, params);
            ret = hasNotch == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Loads the vendor utility through the activity's class loader and calls its static
     * no-argument method. Every exception is swallowed without logging, leaving false.
     */
    private static boolean hasNotchHw(Activity activity) {
        boolean ret = false;
        try {
            ClassLoader classLoader = activity.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Every message here is logged at error level under LogTag.
     */
    private static void print(String log) {
        Log.e(LogTag,log);
    }

    /**
     * NONE stands for an absent or empty manufacturer and makes the pre-28 notch check report no
     * notch.
     */
    public enum AndroidPhoneType {
        NONE,
        HuaWei,
        XiaoMi,
        OPPO,
        VIVO
    }
}
