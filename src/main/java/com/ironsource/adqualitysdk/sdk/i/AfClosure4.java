/*
 * Event listener that records each generated event with the tracker's recorder, then hands the
 * event to access$13600 together with an AfClosure4x3 task.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

class AfClosure4
  implements EventGenerator.EventListener
{
  final SessionTracker tracker;
  
  AfClosure4(SessionTracker tracker)
  {
    this.tracker = tracker;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    SessionTracker.access$13800(this.tracker).record(event);
    SessionTracker.access$13600(this.tracker, event, new AfClosure4x3(this));
  }
}
