/*
 * Task that, when run, clears the given session's pending work by calling clearPending.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ReleaseTask extends SafeTask {
    public final AdLoaderHelper session;

    public ReleaseTask(AdLoaderHelper session) {
        this.session = session;
    }

    @Override
    public final void execute() {
        session.clearPending();
    }
}
