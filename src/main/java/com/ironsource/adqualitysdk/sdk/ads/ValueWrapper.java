/*
 * Holds one AppState reference in a final field; the reference may be null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueWrapper
{
  public final AppState value;
  
  public ValueWrapper(AppState appState)
  {
    value = appState;
  }
}
