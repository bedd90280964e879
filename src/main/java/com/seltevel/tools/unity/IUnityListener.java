/*
 * Callback contract through which native events reach Unity as JSON strings.
 */
package com.seltevel.tools.unity;

public interface IUnityListener
{
	void sendToUnity(String _value);
}
