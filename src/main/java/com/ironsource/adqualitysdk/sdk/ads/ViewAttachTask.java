/*
 * Task that reports one view to its parent ViewVisibilityTask's listener as attached; it holds the
 * view strongly until execute runs.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.view.View;

public final class ViewAttachTask extends SafeTask {

    public final ViewVisibilityTask parent;
    public final View view;

    public ViewAttachTask(ViewVisibilityTask parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void execute() {
        this.parent.listener.onViewAttached(this.view);
    }

}
