/*
 * Task that, when run, fills the TrackingSession stored under a key in RequestParams with
 * identifiers from the AdLoaderHelper's network config and adapter, plus the enabled flag captured
 * at construction. If no session exists for the key, nothing changes.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class StateUpdateTask
extends SafeTask
{
	public final AdLoaderHelper helper;

	public final String key;

	public final RequestParams params;

	public final boolean enabled;

	public StateUpdateTask(RequestParams params, String key, AdLoaderHelper helper, boolean enabled)
	{
		this.params = params;
		this.key = key;
		this.helper = helper;
		this.enabled = enabled;
	}

	@Override
	public final void execute()
	{
		TrackingSession state = this.params.getState(this.key);
		if (state != null)
		{
			NetworkConfig networkConfig;
			boolean enabled = this.enabled;
			state.id = this.helper.configProvider.logTag;
			state.name = this.helper.configProvider.networkName;
			state.label = this.helper.configProvider.instanceId;
			state.value = this.helper.adapter.name;
			// Two specific adapter names, given by decoded strings, are replaced by
			// TrackingSession.DEFAULT_NAME; every other name is kept as it is.
			if (
					(StringFog.decrypt("", "").equals(state.value))
					||
					(StringFog.decrypt("", "").equals(state.value))
					) {
				state.value = TrackingSession.DEFAULT_NAME;
			}
			networkConfig = this.helper.configProvider;
			state.errorCode = networkConfig.type;
			state.errorMessage = networkConfig.status;
			state.url = this.helper.getConfiguredId();
			state.enabled = enabled;
		}
	}
}
