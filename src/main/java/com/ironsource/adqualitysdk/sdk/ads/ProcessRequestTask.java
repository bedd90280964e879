package com.ironsource.adqualitysdk.sdk.ads;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProcessRequestTask extends SafeTask {
    public final SamplingEventReporter target;
    public final String adapterName;
    public final JSONObject params;

    public ProcessRequestTask(SamplingEventReporter target, String adapterName, JSONObject params) {
        this.target = target;
        this.adapterName = adapterName;
        this.params = params;
    }

    @Override
    public final void execute() {
        // Let every provider add its data to the event, iterating over a copy
        for (Iterator iterator = new HashSet<>(target.callbacks).iterator(); iterator.hasNext();) {
            EventDataProvider provider = (EventDataProvider) iterator.next();
            JSONObject extra = provider.provideData(adapterName, params);
            if (extra != null) {
                JsonUtils.mergeJsonObject(params, extra, false);
            }
        }
        // Move the meta keys out of the event into their own object
        JSONObject meta = new JSONObject();
        try {
            String metaKey = SdkConstants.keyExtraB;
            meta.put(metaKey, params.remove(metaKey));
            String extraMetaKey = SdkConstants.keyExtraC;
            meta.put(extraMetaKey, params.remove(extraMetaKey));
        } catch (JSONException e) {
            // send whatever was collected
        }
        target.eventLogger.trackEvent(adapterName, params, meta, new Callback(target, adapterName));
    }
}
