package com.ironsource.adqualitysdk.sdk.ads;

public final class CallbackTask extends SafeTask {
    public final StringCallback callback;
    public final String content;

    public CallbackTask(final StringCallback callback, final String url, final String content) {
        super();
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final void execute() {
        callback.onResult(content);
    }
}
