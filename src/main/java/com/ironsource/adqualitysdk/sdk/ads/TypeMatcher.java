/*
 * Base for predicates over a PropertyHolder, each bound to one Class given at construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract class TypeMatcher
{
  public final Class<?> type;
  
  public TypeMatcher(Class<?> type)
  {
    this.type = type;
  }
  
  public abstract boolean matches(PropertyHolder holder);
}
