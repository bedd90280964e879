/*
 * Action that captures an app state, a Context, a name and three flags. On execute it only builds
 * a LoadAdsTask from itself and submits that task to TaskExecutor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

public final class LoadAdsAction implements Action {

    public final AppState appState;
    public final boolean flagA;
    public final Context context;
    public final boolean flagB;
    public final String name;
    public final boolean flagC;

    public LoadAdsAction(AppState appState, boolean flagA, Context context, boolean flagB, String name, boolean flagC) {
        this.appState = appState;
        this.flagA = flagA;
        this.context = context;
        this.flagB = flagB;
        this.name = name;
        this.flagC = flagC;
    }

    @Override
    public void execute() {
        // Passing this gives the task access to every captured field.
        TaskExecutor.submit(new LoadAdsTask(this));
    }
}
