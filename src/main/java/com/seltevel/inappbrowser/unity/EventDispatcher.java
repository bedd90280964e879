package com.seltevel.inappbrowser.unity;

/**
 * Holds the game's browser event listener, set through UnityBridge.setDelegate.
 */
public final class EventDispatcher 
{
    public static ITutoBrowserEventListener event_listener;

    private EventDispatcher() 
    {
    }
}
