/*
 * Matches a property holder when the value read from it is an instance of the class given at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ClassTypeMatcher
  extends TypeMatcher
{
  public ClassTypeMatcher(Class<?> paramClass)
  {
    super(paramClass);
  }
  
  @Override
  public final boolean matches(PropertyHolder paramPropertyHolder)
  {
    // A holder that is not a ReflectiveObjectWrapper throws ClassCastException. A null field value
    // never matches, because isInstance returns false for null.
    return type.isInstance(((ReflectiveObjectWrapper)paramPropertyHolder).getFieldValue());
  }
}
