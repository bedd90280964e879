/*
 * Collects click positions on one ad and posts them, together with the ad's details, as a JSON
 * monitoring record to the endpoint named by the ad's VAST model. Clicks build up in a list
 * through addClick, and setAssetType must be called before sendEvent. sendEvent builds the body
 * through getJSON, where EventData and ClickData turn the model, the asset type and the clicks
 * into a single record. sendEvent does not clear the list, so a later send includes the earlier
 * clicks as well.
 */
package com.seltevel.ads.tutopulse;

import com.seltevel.ads.models.AdModel;
import com.seltevel.tools.utils.Request;
import com.seltevel.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsPerformanceMonitorTracker {

    public static final String ASSET_TYPE_IMAGE = "image";

    public static final String ASSET_TYPE_VIDEO = "video";

    private final AdModel adModel;

    private final ArrayList<ClickData> clicks = new ArrayList<>();

    private String assetType;

    public AdsPerformanceMonitorTracker(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setAssetType(String assetType) {
        this.assetType = assetType;
    }

    public void addClick(long timestamp, float x, float y) {
        // A click outside 0 to 1000 on either axis is dropped without notice; ClickData then
        // scales kept values by 10 and truncates, so x 12.34 is written as 123.
        if (x < 0 || 1000 < x || y < 0 || 1000 < y) {
            return;
        }
        clicks.add(new ClickData(timestamp, x, y));
    }

    public void sendEvent() {

        if (clicks.isEmpty()) {
            Logger.d("TutoAds", "No clicks added, empty event");
            return;
        }

        if (assetType == null || assetType.isEmpty()) {
            Logger.d("TutoAds", "Asset type is not set");
            return;
        }

        // With monitoring off nothing is posted, and the body is built only so it can be written
        // to the debug log.
        if (!adModel.getVastModel().getMonitoringEnabled()) {
            Logger.d("TutoAds", "Monitoring disabled");
            if (Logger.print_debug_logs) {
                Logger.d("TutoAds", "JSON: " + getJSON());
            }
            return;
        }

        String body = getJSON();
        Logger.d("TutoAds", "Sending event with body: " + body);

        Request.post(adModel.getVastModel().getMonitoringTrackingEndpoint(), body, "application/json");
    }

    private String getJSON() {
        JSONObject json_object = new JSONObject();
        JSONArray json_array = new JSONArray();
        EventData eventData = new EventData(adModel, assetType, clicks);
        json_array.put(eventData.toJson());
        // JSON put failures are swallowed, so getJSON still returns whatever keys were added
        // before the failure.
        try {
            json_object.put("records", json_array);

            Integer monitoring_value_schema_id = adModel.getVastModel().getMonitoringValueSchemaID();
            String monitoring_value_schema = adModel.getVastModel().getMonitoringValueSchema();
            // The schema id wins over the schema text, and when neither is set no schema key is
            // written at all.
            if (monitoring_value_schema_id != null) {
                json_object.put("value_schema_id", monitoring_value_schema_id);
            } else if (monitoring_value_schema != null && !monitoring_value_schema.isEmpty()) {
                json_object.put("value_schema", monitoring_value_schema);
            }

        } catch (JSONException e) {
            //Nothing to do
        }
        return json_object.toString();
    }

}
