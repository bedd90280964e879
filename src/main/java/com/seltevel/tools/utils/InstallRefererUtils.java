/*
 * Asks the Play install referrer service once for the referrer string and publishes it as
 * EVENT_ON_RECEIVED_INSTALL_REFERER through EventDispatcher; the connection is ended on every path
 * through the setup callback.
 */
package com.seltevel.tools.utils;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.utils.Logger;

public class InstallRefererUtils
{
	public static final String EVENT_ON_RECEIVED_INSTALL_REFERER = "receivedInstallReferer";

	public static void requestInstallReferer(Context context)
	{
		final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
		client.startConnection(new InstallReferrerStateListener()
		{
			@Override
			public void onInstallReferrerSetupFinished(int responseCode)
			{
				// Any response other than OK is only logged; no event is sent, so listeners hear
				// nothing on failure.
				if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK)
				{
					Logger.d("TutoTools", "InstallRefererUtils::requestInstallReferer: Error " + responseCode);
					client.endConnection();
					return;
				}
				try
				{
					String referrer = client.getInstallReferrer().getInstallReferrer();
					EventDispatcher.dispatch(new EventData(EVENT_ON_RECEIVED_INSTALL_REFERER, referrer));
				}
				catch (Exception e)
				{
					Logger.d("TutoTools", "InstallRefererUtils::requestInstallReferer: " + e.getMessage());
				}
				finally
				{
					client.endConnection();
				}
			}

			// A disconnect neither retries nor dispatches an event.
			@Override
			public void onInstallReferrerServiceDisconnected()
			{
			}
		});
	}
}
