/*
 * Works out whether the device screen has a notch and, if it does, sends the full screen width,
 * height and notch height to the Unity object "GameManager". ScreenAdaption runs the steps in a
 * fixed order, and each step reads static state the step before it wrote: GetPhoneType sets
 * phoneType, GetNotchInScreen uses phoneType to set isNotch, and GetNotchHeight uses phoneType to
 * set NotchHeight. Each maker-specific probe uses reflection, a resource lookup or a system
 * feature check. When a probe fails it gives false or 0.
 */
package com.GalneTo.Soccer;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.reflect.Method;

public class ScreenAdaptationO {
    /**
     * Tag for the error-level logs written by the XiaoMi probe and by print.
     */
    private static String LogTag = "ScreenAdaptationO===>>>>>>>>>";
    public enum AndroidPhoneType
    {
        NONE,
        HuaWei,
        XiaoMi,
        OPPO,
        VIVO,
    }

    /**
     * Stored by ScreenAdaption and read by every later step, so ScreenAdaption must run before any
     * of them.
     */
    private static Context context;
    /**
     * These fields are static and are never reset, so a later call starts from whatever the
     * previous call left.
     */
    private static AndroidPhoneType phoneType = AndroidPhoneType.NONE;
    private static boolean isNotch = false;
    /**
     * Stays 0 for OPPO and VIVO, because GetNotchHeight has branches only for HuaWei and XiaoMi.
     */
    private static int NotchHeight = 0;

    public static void ScreenAdaption(UnityPlayerActivity activity, Context _context) {
        context = _context;
        GetPhoneType();
        GetNotchInScreen();
        // The notch height is looked up and sent to Unity only when a notch was detected, so Unity
        // gets no message on devices without one.
        if(isNotch){
            GetNotchHeight();
            SendScreenParamToUnity(context);
        }
    }

    /**
     * 获取手机设备类型
     */
    private static void GetPhoneType()
    {
        String manufacturer = Build.MANUFACTURER;
        // A non-empty manufacturer that matches none of the names below leaves phoneType
        // unchanged, which is NONE on the first call.
        if (manufacturer == null || manufacturer.isEmpty())
        {
            phoneType = AndroidPhoneType.NONE;
        }
        else
        {
            // Upper-casing makes the match case-insensitive. For example, "Xiaomi" becomes
            // "XIAOMI" and selects XiaoMi.
            manufacturer = manufacturer.toUpperCase();
            if (manufacturer.contains("HUAWEI"))
            {
                phoneType = AndroidPhoneType.HuaWei;
            } else if (manufacturer.contains("XIAOMI"))
            {
                phoneType = AndroidPhoneType.XiaoMi;
            } else if (manufacturer.contains("OPPO"))
            {
                phoneType = AndroidPhoneType.OPPO;
            } else if (manufacturer.contains("VIVO"))
            {
                phoneType = AndroidPhoneType.VIVO;
            }
        }
    }

    /**
     * 获取是否有刘海
     */
    private static void GetNotchInScreen()
    {
        // With NONE, no branch runs, so isNotch keeps its earlier value, which is false on the
        // first call.
        if(phoneType == AndroidPhoneType.HuaWei){
            isNotch = HasNotchInScreen_huawei(context);
        }
        else if(phoneType == AndroidPhoneType.XiaoMi){
            isNotch = HasNotchInScreen_Xiaomi(context);
        }
        else if (phoneType == AndroidPhoneType.OPPO){
            isNotch = HasNotchInScreen_OPPO(context);
        }
        else if (phoneType == AndroidPhoneType.VIVO){
            isNotch = HasNotchInScreen_VIVO(context);
        }
    }

    /**
     * 获取刘海高度
     */
    private static void GetNotchHeight(){
        if(phoneType == AndroidPhoneType.HuaWei){
            NotchHeight = GetNotchSize_huawei(context);
        }
        else if(phoneType == AndroidPhoneType.XiaoMi){
            NotchHeight = GetNotchSize_xiaomi(context);
        }
    }

    /**
     * 发送屏幕尺寸信息到游戏
     */
    private static void SendScreenParamToUnity(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // From MainActivity_QUICKSDK.ScreenAdaptation this class runs only on API 26–27, so this
        // check passes there. getRealMetrics returns the full display size, including the system
        // bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        }
        // The payload is pipe-separated. For example, width 1080, height 2340 and notch height 89
        // give "1080|2340|89".
        UnityPlayer.UnitySendMessage("GameManager", "ReceiveScreenParam", dm.widthPixels+"|"+dm.heightPixels+"|"+NotchHeight);
    }

    /**
     * 华为判断是否有刘海
     */
    public static boolean HasNotchInScreen_huawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        }finally {
            // Returning from finally returns ret on every path. It is false unless the reflective
            // call succeeded.
            return ret;
        }
    }

    /**
     * 华为获取刘海尺寸：width、height
     * int[0]值为刘海宽度 int[1]值为刘海高度
     */
    private static int GetNotchSize_huawei(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        }finally {
            return ret[1];
        }
    }

    /**
     * Reads the system property "ro.miui.notch" through the hidden SystemProperties.get(String).
     * Only the value "1" counts as a notch.
     */
    private static boolean HasNotchInScreen_Xiaomi(Context context) {
        boolean curResult = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            Method get = SystemProperties.getMethod("get", String.class);
            Object ret = get.invoke(SystemProperties, "ro.miui.notch");

            if (ret == null){
                curResult = false;
            }
            else{
                // equals is called on the literal, so comparing against a value of another type
                // simply gives false.
                curResult = "1".equals(ret);
            }
            Log.e(LogTag, "curResult:" + curResult);
        } catch (ClassNotFoundException e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi NoSuchMethodException");
        } catch (Exception e) {
            Log.e(LogTag, "error hasNotchInScreen_Xiaomi Exception:" + e.getMessage());
        }finally {
            return curResult;
        }
    }

    /**
     * getIdentifier returns 0 when the framework has no "notch_height" dimen, and the height then
     * stays 0. getDimensionPixelSize converts the dimension into whole pixels.
     */
    private static int GetNotchSize_xiaomi(Context context) {
        int notchHeight = 0;
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            notchHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return notchHeight;
    }

    /**
     * The notch is inferred from the package manager reporting this named system feature. No
     * reflection is involved.
     */
    private static boolean HasNotchInScreen_OPPO(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    private static final int VIVO_FILLET = 0x00000008;
    private static final int VIVO_NOTCH = 0x00000020;
    /**
     * Asks FtFeature.isFeatureSupport, loaded by reflection, about the VIVO_NOTCH feature id. Any
     * failure leaves the result false.
     */
    private static boolean HasNotchInScreen_VIVO(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();

            Class ftFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = ftFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) method.invoke(ftFeature, VIVO_NOTCH);

        }catch(ClassNotFoundException e) {
            print("hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            print("hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            print("hasNotchAtVivo Exception");
        }finally{
            return ret;
        }
    }

    /**
     * Logs the message at error level under LogTag.
     */
    private static void print(String msg)
    {
        Log.e(LogTag, msg);
    }

}
