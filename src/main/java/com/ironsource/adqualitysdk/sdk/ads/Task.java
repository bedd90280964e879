/*
 * Single-method contract for a unit of work run through execute, with no arguments and no result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public abstract interface Task
{
  public abstract void execute();
}
