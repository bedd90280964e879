/*
 * Delivers EventData to Unity as JSON, through a registered listener or through UnitySendMessage.
 * The listener path starts a new thread per event. The message path runs on the calling thread and
 * needs a non-empty UnityBridge.event_object_name. When neither is set, the event is dropped.
 */
package com.seltevel.tools.utils;

import com.seltevel.tools.unity.IUnityListener;
import com.seltevel.tools.unity.UnityBridge;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.unity3d.player.UnityPlayer;

public class EventDispatcher
{
	private static IUnityListener listener;
	private static final String METHOD_ON_RECEIVE_NATIVE_EVENT = "OnReceiveNativeEvent";
	private static final boolean USE_INTERFACE = true;

	public EventDispatcher() {}

	public static void setInterface(IUnityListener unityListener)
	{
		listener = unityListener;
	}

	public static void dispatch(EventData _event)
	{
		if (USE_INTERFACE && listener != null)
		{
			Runnable task = new Runnable()
			{
				@Override
				public void run()
				{
					listener.sendToUnity(_event.getJson());
				}
			};
			new Thread(task).start();
		}
		else if (!UnityBridge.event_object_name.equals(""))
		{
			UnityPlayer.UnitySendMessage(UnityBridge.event_object_name, METHOD_ON_RECEIVE_NATIVE_EVENT, _event.getJson());
		}
	}
}
