package com.ironsource.adqualitysdk.sdk.ads;

public final class TaskHolder {
    public final PostToHandlerTask task;

    public TaskHolder(PostToHandlerTask postToHandlerTask) {
        this.task = postToHandlerTask;
    }
}
