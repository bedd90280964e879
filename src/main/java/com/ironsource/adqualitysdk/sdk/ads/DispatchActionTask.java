/*
 * SafeTask that, when it runs, hands the stored action list to the context's dispatcher, together
 * with the context's logger, that logger's event name and the context's tracker.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;

public final class DispatchActionTask extends SafeTask {

    public final DispatchContext context;
    public final ArrayList<Object> actions;

    public DispatchActionTask(DispatchContext context, ArrayList<Object> actions) {
        this.context = context;
        this.actions = actions;
    }

    @Override
    public void execute() {
        ActionDispatcher dispatcher = context.dispatcher;
        EventLogger logger = context.logger;
        dispatcher.dispatch(logger, logger.eventName, context.tracker, actions);
    }
}
