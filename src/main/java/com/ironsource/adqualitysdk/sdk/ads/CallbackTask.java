/*
 * A SafeTask that, when run, hands one fixed content string to a ResultCallback. FetchTask posts
 * it with null on failure.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class CallbackTask extends SafeTask {
    public final ResultCallback callback;
    public final String content;

    public CallbackTask(final ResultCallback callback, final String url, final String content) {
        super();
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final void execute() {
        callback.onResult(content);
    }
}
