package com.ironsource.adqualitysdk.sdk.ads;

public abstract class TypeMatcher
{
  public final Class<?> type;
  
  public TypeMatcher(Class<?> paramClass)
  {
    type = paramClass;
  }
  
  public abstract boolean matches(PropertyHolder paramPropertyHolder);
}
