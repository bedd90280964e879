/*
 * Contract for receiving dispatched AdEventData events; implementers define the handling.
 */
package com.seltevel.ads.models;

public interface ITrackEvent {
	public void dispatchEvent(AdEventData event);
}
