package com.ironsource.adqualitysdk.sdk.ads;

/**
 * Notifies the listeners of the holder's monitor and marks the monitor as
 * not connected.
 */
public final class ReportTask extends SafeTask {

    public final BroadcastTask holder;

    public ReportTask(final BroadcastTask holder) {
        this.holder = holder;
    }

    @Override
    public void execute() {
        holder.monitor.notifyListeners();
        NetworkChangeReceiver.setConnected(holder.monitor, false);
    }
}
