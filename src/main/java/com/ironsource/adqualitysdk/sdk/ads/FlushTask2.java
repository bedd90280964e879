/*
 * Action that InitTask posts to the config handler after connecting starts. It copies two settings
 * from SdkConfig into static flags and reloads the store's validators. It then picks out every
 * connector whose instance id isValidated approves. For each one it logs the network name, stops
 * the instance with its stored JSON parameters, queues a ReleaseTask and removes the connector
 * from the store.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class FlushTask2 implements Action {
    public final InitTask owner;

    public FlushTask2(InitTask initTask) {
        this.owner = initTask;
    }

    @Override
    public final void execute() {
        // Static flags shared across the SDK, so a change here affects every later user of
        // TokenCache and TemplateTokenizer.
        TokenCache.debugEnabled = SdkConfig.getInstance().isInstallTracked();
        TemplateTokenizer.useThreadLocalCache = SdkConfig.getInstance().isClickTracked();
        // Validators are reloaded before the isValidated checks below, so those checks use the
        // current partner map.
        this.owner.store.validators = SdkConfig.getInstance().getPartnerMap();
        Log2.debug(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        AdStore sdkInitializer = this.owner.store;
        sdkInitializer.getClass();
        ArrayList arrayList = new ArrayList();
        // The loop reads a copy, and a null connectors list yields no iterations. Matches go into
        // a separate list, so the removals at the end never change a list that is being iterated.
        Iterator it = (sdkInitializer.connectors != null ? new ArrayList(sdkInitializer.connectors) : new ArrayList<>()).iterator();
        while (it.hasNext()) {
            AdLoaderHelper adLoaderHelper = (AdLoaderHelper) it.next();
            if (sdkInitializer.isValidated(adLoaderHelper.configProvider.instanceId)) {
                arrayList.add(adLoaderHelper);
            }
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            AdLoaderHelper adLoaderHelper2 = (AdLoaderHelper) it2.next();
            Log2.log(AdStore.TAG, AdStore.TAG, StringFormatter.format("0+MJx+NWvmCc8g==\n", "84BmqY0z3RQ=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(adLoaderHelper2.configProvider.networkName)), true);
            String id = adLoaderHelper2.configProvider.instanceId;
            HashMap map;
            // The params map is fetched under the store's lock, but the get below happens after
            // the lock is released.
            synchronized (sdkInitializer) {
                map = sdkInitializer.params;
            }
            // Stops the instance with its JSON parameters, which are null when the map has no
            // entry for this id.
            sdkInitializer.stop(id, (JSONObject) map.get(id));
            TaskExecutor.execute(new ReleaseTask(adLoaderHelper2));
            // Removal uses the live connector list, so the connector is no longer offered to the
            // store after it is released.
            sdkInitializer.getConnectors().remove(adLoaderHelper2);
        }
    }
}
