/*
 * Holds one AppState reference in a final field; the reference may be null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ValueHolder
{
  public final AppState value;
  
  public ValueHolder(AppState appState)
  {
    value = appState;
  }
}
