package com.GalneTo.Soccer.game;

import static org.junit.Assert.assertEquals;

import com.GalneTo.Soccer.UnityLog;
import com.quicksdk.Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_QUICKSDKTest {

    private final MainActivity_QUICKSDK activity = Robolectric.buildActivity(MainActivity_QUICKSDK.class).setup().get();

    @Test
    public void doInitInitsTheSdkWithTheShippedProduct() {
        Sdk.getInstance().init(activity, "", "");
        activity.CheckSDKInitState();
        activity.DoInit();
        activity.CheckSDKInitState();
        assertEquals(Arrays.asList("GameManager.OnSDKInitState(0)", "GameManager.OnSDKInitState(1)"), UnityLog.messages());
    }
}
