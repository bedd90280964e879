/*
 * send builds one event object on the caller's thread. It then posts a ConfigUpdateTask, carrying
 * that object and the pending callback pair, to the handler thread each instance starts in its
 * constructor. The endpoint sits in an AtomicReference seeded from SdkConfig's server URL, so
 * BatchSendTask reads the current value whenever it posts.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the session's events and sends their batches, on its own thread, to the events address.
 */
public final class EventSender {
    public final Context context;
    public final DeviceState deviceState;
    public final int launchCount;
    public final String deviceUuid;
    public final long lastLoadTime;
    public final AtomicReference<String> endpoint = new AtomicReference<>();
    public final Handler handler;

    public EventSender(Context context, DeviceState deviceState, int launchCount, String deviceUuid, long lastLoadTime) {
        this.context = context;
        this.deviceState = deviceState;
        this.launchCount = launchCount;
        this.deviceUuid = deviceUuid;
        this.lastLoadTime = lastLoadTime;
        endpoint.set(SdkConfig.getInstance().getServerUrl());
        HandlerThread thread = new HandlerThread(EventSender.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public final void send(String event, JSONObject dimensions, JSONObject props, boolean connected, PendingCallbackPair pending) {
        // Starts from JsonUtils.copyJsonObject of the dimensions, or from an empty object when
        // they are null.
        JSONObject json = dimensions != null ? JsonUtils.copyJsonObject(dimensions, false) : new JSONObject();
        try {
            if (props != null) {
                // Properties are merged in before the fixed fields, so any property with the same
                // key as a field written next is overwritten by JSONObject.put.
                JsonUtils.mergeJsonObject(json, props, false);
            }
            json.put(SdkConstants.keyAppId, event);
            json.put(SdkConstants.keyNetwork, System.currentTimeMillis());
            json.put(SdkConstants.keyUserId, deviceState.getUserId());
            json.put(SdkConstants.keyDevice, deviceUuid);
            json.put(SdkConstants.keyConnection, connected);
        } catch (JSONException e) {
            Log2.error(AdSessionManager.TAG, e.getMessage());
            return;
        }
        handler.post(new ConfigUpdateTask(pending, json));
    }
}
