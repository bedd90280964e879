/*
 * Task whose only work is running the tracker's access$13500 step; AfClosure4 passes it to
 * access$13600.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure4x3
  extends BaseTask
{
  private AfClosure4 outer;
  
  AfClosure4x3(AfClosure4 outer)
  {
    this.outer = outer;
  }
  
  @Override
  public final void execute()
  {
    SessionTracker.access$13500(this.outer.tracker);
  }
}
