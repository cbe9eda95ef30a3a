package com.GalneTo.Soccer.unity;

import com.quicksdk.Sdk;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity activity base that initialises QuickSDK with the subclass's product code and key, and
 * tells Unity whether that succeeded.
 */
public abstract class QuickUnityPlayerproxyActivity extends UnityPlayerActivity {

    public abstract String getProductCode();

    public abstract String getProductKey();

    protected void doInit() {
        Sdk.getInstance().init(this, getProductCode(), getProductKey());
    }

    /**
     * Sends GameManager.OnSDKInitState "1" when the SDK is initialised, else "0".
     */
    public void CheckSDKInitState() {
        UnityPlayer.UnitySendMessage("GameManager", "OnSDKInitState", Sdk.getInstance().isInitialized() ? "1" : "0");
    }
}
