/*
 * Carries one SDK event across the EventBus: a fixed message type plus optional parts set after
 * construction. Receivers such as FullScreenAdManager and CymeViaActivity compare the additional
 * parameter with their unique placement id, so that parameter names the placement the event
 * belongs to.
 */
package com.cymevia.general;

import com.cymevia.sdk.KPError;

/** A message that the SDK's parts post to each other on the EventBus. */
public class EventMessage {

    public enum MessageType {
        INIT_SDK,
        PARENTAL_DIALOG_CLOSE,
        READY,
        LOAD_FAILED,
        NO_OFFERS,
        ON_AD_SHOWN,
        ON_AD_IMPRESSION,
        REWARDED,
        CLOSE_FULL_SCREEN_AD,
        ON_AD_FAILED_TO_SHOW,
        ERROR_RECEIVED
    }

    private final MessageType mMessageType;
    private String mAdditionalParam;
    private boolean mFlag;
    /**
     * Null unless set; for LOAD_FAILED and NO_OFFERS, FullScreenAdManager replaces a null error
     * with a loadFailed error.
     */
    private KPError mError;

    public EventMessage(MessageType messageType) {
        mMessageType = messageType;
    }

    public MessageType getMessageType() {
        return mMessageType;
    }

    public String getAdditionalParam() {
        return mAdditionalParam;
    }

    public void setAdditionalParam(String additionalParam) {
        mAdditionalParam = additionalParam;
    }

    public boolean getFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public KPError getError() {
        return mError;
    }

    public void setError(KPError error) {
        mError = error;
    }
}
