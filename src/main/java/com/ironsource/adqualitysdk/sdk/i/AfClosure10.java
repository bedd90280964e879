/*
 * Count callback that reschedules a single task. On each count it clears every pending callback
 * and message on the tracker's handler, then posts one AfClosure10x5.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure10
  implements EventCounter.CountCallback
{
  final SessionTracker tracker;
  private boolean immediate;
  
  AfClosure10(SessionTracker tracker, boolean immediate)
  {
    this.tracker = tracker;
    this.immediate = immediate;
  }
  
  @Override
  public final void onCount(int count)
  {
    SessionTracker.access$12600(this.tracker).removeCallbacksAndMessages(null);
    // The delay is 0 when immediate is set or when access$13100 accepts the count; otherwise it is
    // the value from access$12300.
    SessionTracker.access$12600(this.tracker).postDelayed(new AfClosure10x5(this), !SessionTracker.access$13100(this.tracker, count) && !this.immediate ? SessionTracker.access$12300(this.tracker) : 0L);
  }
}
