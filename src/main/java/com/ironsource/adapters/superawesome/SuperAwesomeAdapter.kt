package com.ironsource.adapters.superawesome

import android.content.Context
import com.ironsource.adapters.superawesome.SuperAwesomeConstants.ADAPTER_VERSION
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.logger.IronLog

/**
 * The SuperAwesome network adapter, initialized by the mediation SDK before the network's ad units load.
 */
class SuperAwesomeAdapter : BaseAdapter() {

    override fun init(adData: AdData, context: Context, listener: NetworkInitializationListener) {
        IronLog.ADAPTER_API.verbose()
        listener.onInitSuccess()
    }

    override fun getAdapterVersion(): String = ADAPTER_VERSION
}
