package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public final class MethodInvocationHandler {
    public final AdEventManager ad;
    public final BridgeFunctions engine;
    public final String name;
    public final boolean wrapArgs;

    public MethodInvocationHandler(BridgeFunctions bridgeFunctions, String str, boolean wrapArgs, AdEventManager adEventManager) {
        this.engine = bridgeFunctions;
        this.name = str;
        this.wrapArgs = wrapArgs;
        this.ad = adEventManager;
    }

    public final void invoke(Object obj, Method method, Object[] objArr) {
        if (method == null) {
            return;
        }
        ActionEvent deferredEvent;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(this.name);
            sb.append(StringFog.decrypt("", ""));
            sb.append(method.getName());
            String sb2 = sb.toString();
            ValueProvider valueProvider = (ValueProvider) obj;
            ArrayList mergeArgs = BridgeFunctions.mergeArgs(this.engine, objArr != null ? Arrays.asList(objArr) : new ArrayList(), new Object[]{valueProvider});
            ArrayList arrayList = new ArrayList();
            if (this.wrapArgs) {
                arrayList.add(mergeArgs);
                mergeArgs = arrayList;
            }
            InvocationContext invocationContext = this.ad.adBridge;
            AdEventManager.handleAdReady(invocationContext.eventManager, sb2, true, false, mergeArgs);
            AdEventManager eventManager = invocationContext.eventManager;
            ActionEvent immediateEvent = new ActionEvent(invocationContext, sb2, false, mergeArgs);
            eventManager.getClass();
            try {
                TaskExecutor.execute(immediateEvent);
            } catch (Throwable ignored) {
            }
            AdEventManager laterEventManager = invocationContext.eventManager;
            deferredEvent = new ActionEvent(invocationContext, sb2, true, mergeArgs);
            laterEventManager.getClass();
        } catch (Throwable th) {
            ErrorLogger.log(this.ad.getSessionKey(), StringFormatter.build("p4793UpIpbX1\n", "h+KUrj4ty9A=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(method.getName()).append(StringFog.decrypt("", "")).append(this.name)), th, false);
            return;
        }
        try {
            TaskExecutor.schedule(new ActionEventTask(deferredEvent));
        } catch (Throwable ignored) {
        }
    }
}
