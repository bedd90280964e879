/*
 * Listens for a load result. onLoaded first removes this listener from the runner's event source,
 * then passes the captured holder and unit to TaskRunner.access$12000.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IqClosure2x1x4 implements ResultListener {
    private TaskRunner$2$1 parent;
    private AdRequestHolder holder;
    private AdUnit unit;

    @Override
    public final void onLoaded() {
        // Both calls reach the runner through parent.outer, so the removal and the hand-off act on
        // the same TaskRunner.
        TaskRunner.access$11900(parent.outer.runner).getEventSource().removeListener(this);
        TaskRunner.access$12000(parent.outer.runner, holder, unit);
    }

    IqClosure2x1x4(TaskRunner$2$1 parent, AdRequestHolder holder, AdUnit unit) {
        this.parent = parent;
        this.holder = holder;
        this.unit = unit;
    }
}
