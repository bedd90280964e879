/*
 * Event listener for a batch. It records each generated event, then reports it through the
 * tracker's reporter to the URL built from access$12200, with an AfClosure7x4 receiving the
 * outcome. The eventArray and adItems it holds are read later by that AfClosure7x4.
 */
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AfClosure7
  implements EventGenerator.EventListener
{
  final SessionTracker tracker;
  final JSONArray eventArray;
  final List adItems;
  final EventRequest request;
  
  AfClosure7(SessionTracker tracker, JSONArray eventArray, List adItems, EventRequest request)
  {
    this.tracker = tracker;
    this.eventArray = eventArray;
    this.adItems = adItems;
    this.request = request;
  }
  
  @Override
  public void onEventGenerated(JSONObject event)
  {
    SessionTracker.access$13800(this.tracker).record(event);
    SessionTracker.access$11900(this.tracker).report(SessionTracker.access$12000(this.tracker).buildUrl(SessionTracker.access$12200(this.tracker)), event, new AfClosure7x4(this));
  }
}
