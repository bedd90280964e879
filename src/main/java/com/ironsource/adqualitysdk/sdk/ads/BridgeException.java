/*
 * Checked exception that carries only a message string.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class BridgeException
  extends Exception
{
  public BridgeException(String message)
  {
    super(message);
  }
}
