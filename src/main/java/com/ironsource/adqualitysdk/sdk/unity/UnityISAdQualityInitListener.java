package com.ironsource.adqualitysdk.sdk.unity;

// Implemented by the game's C# scripts (an AndroidJavaProxy).
public interface UnityISAdQualityInitListener {

    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(int error, String message);
}
