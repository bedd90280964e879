/*
 * The companion object holds the SDK's process-wide state: the publisher id, token and APIManager
 * from the latest initialize call, plus a flag that is set only when the server's init reply
 * succeeds. initialize passes the new APIManager to FullScreenAdManager.init before asking the
 * server. The manager therefore exists while the reply is pending and also after a failure, but
 * isInitialized turns true only on the success path. setExtension writes straight into
 * DorlebexConstantDef's static fields.
 */
package net.dorlebex.sdk

import android.app.Activity
import com.cymevia.general.EventMessage
import com.cymevia.general.assets_handling.StringAssetsUtils
import com.cymevia.general.database.ServerConfigStorage
import com.cymevia.general.utils.PropertiesObj
import com.cymevia.general.utils.Utils
import com.cymevia.sdk.ads.fullscreen.FullScreenAdManager
import com.cymevia.sdk.server.APIManager
import com.cymevia.sdk.server.APIResultCallback
import com.cymevia.sdk.server.ResultData
import net.dorlebex.omid.DorlebexOMService
import net.dorlebex.server.DorlebexAPIConfiguration
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/** The SDK's entry: initialises it against the server with the publisher's id and token. */
class Dorlebex {
    companion object {
        private const val SDK_VERSION = "10.1.9"

        /**
         * Only initialize writes these. It sets them before the server answers, so they hold the
         * latest attempt's values even when that attempt fails.
         */
        var publisherId: String? = null
            private set
        var token: String? = null
            private set
        /**
         * Null until the first initialize call. Each call replaces it with a new manager, whatever
         * the server later replies.
         */
        var apiManager: APIManager? = null
            private set
        /**
         * Once true it stays true, because no path sets it back to false, not even a later failed
         * initialize.
         */
        private var initialized = false

        fun setExtension(type: String, version: String) {
            DorlebexConstantDef.EXTENSION_TYPE = type
            DorlebexConstantDef.EXTENSION_VERSION = version
        }

        fun getSDKVersion(): String = SDK_VERSION

        fun isInitialized(): Boolean = initialized

        /** Calls initSDK; on success stores the server's config, posts INIT_SDK and tells the listener. */
        fun initialize(
            activity: Activity,
            publisherId: String,
            token: String,
            listener: DorlebexInitializationListener?
        ) {
            // Only the application context goes to the utilities, the manager and the string
            // parsing. The activity itself is passed just to FullScreenAdManager.init.
            val context = activity.applicationContext
            this.publisherId = publisherId
            this.token = token
            Utils.preInitiate(context)
            val manager = APIManager(context, DorlebexAPIConfiguration(), publisherId, token)
            apiManager = manager
            FullScreenAdManager.init(activity, manager, DorlebexOMService.instance)
            manager.initSDK(object : APIResultCallback<PropertiesObj> {
                override fun onServerResult(result: ResultData<*>) {
                    val properties = result.data as? PropertiesObj
                    val status = result.responseStatus
                    // Three cases count as failure: no status, an unsuccessful status, or data
                    // that is not a PropertiesObj. The `as?` cast turns both a wrong type and null
                    // into null.
                    if (status == null || !status.isSuccessful || properties == null) {
                        // A null or empty server message falls back to the fixed text, and the
                        // error keeps the result's response code.
                        val message = status?.message.takeUnless { it.isNullOrEmpty() } ?: "SDK init failed"
                        listener?.onInitError(DorlebexError(result.responseCode, message))
                        return
                    }
                    // The config and strings are stored before the flag is set and INIT_SDK is
                    // posted, so anything reacting to either finds them in place.
                    ServerConfigStorage.getInstance().insertAppProperties(properties)
                    // The properties' data is wrapped as {"data": …} before StringAssetsUtils
                    // parses it.
                    StringAssetsUtils.parseStrings(context, JSONObject().put("data", properties.data).toString())
                    initialized = true
                    EventBus.getDefault().post(EventMessage(EventMessage.MessageType.INIT_SDK))
                    listener?.onInitSuccess()
                }

                // This path has only a code, which goes into both the error's code and its
                // message. For example, 500 gives code 500 with "SDK init failed, server response
                // 500". Nothing is stored and the flag stays as it was.
                override fun onFailed(errorCode: Int) {
                    listener?.onInitError(DorlebexError(errorCode, "SDK init failed, server response $errorCode"))
                }
            })
        }
    }
}
