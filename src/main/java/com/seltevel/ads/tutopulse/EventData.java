package com.seltevel.ads.tutopulse;

import com.seltevel.ads.models.AdModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// One monitoring record: details of the ad and the clicks made on it
public class EventData {

    private final long timestamp = System.currentTimeMillis();

    // mid: The unique Monitoring ID assigned to the ad
    private final long monitoringId;

    // aid: The app id
    private final long appId;

    // p: The platform on which the ad is being displayed
    private final long platformId;

    // c: country
    private final String countryCode;

    // crid: The unique Creative ID assigned to the ad
    private final long creativeId;

    // afid: The unique identifier of the ad format
    private final long adFormatId;

    //Size
    private final String size;

    private final String assetType;

    private final ArrayList<ClickData> clicks;

    public EventData(AdModel adModel, String assetType, ArrayList<ClickData> clicks) {
        this.monitoringId = adModel.getVastModel().getMonitoringId();
        this.appId = adModel.getVastModel().getInfoAppId();
        this.platformId = adModel.getVastModel().getMonitoringPlatformId();
        this.countryCode = adModel.getVastModel().getInfoCountry();
        this.creativeId = adModel.getVastModel().getMonitoringCreativeId();
        this.adFormatId = adModel.adType();
        this.size = getAdModelSize(adModel, assetType);
        this.assetType = assetType;
        this.clicks = clicks;
    }

    private String getAdModelSize(AdModel adModel, String assetType) {
        if (Objects.equals(assetType, AdsPerformanceMonitorTracker.ASSET_TYPE_VIDEO)) {
            return adModel.getVideoWidth() + "x" + adModel.getVideoHeight();
        } else {
            return adModel.getImageWidth() + "x" + adModel.getImageHeight();
        }
    }

    public JSONObject toJson() {
        try {
            JSONObject finalJSON = new JSONObject();
            JSONObject json = new JSONObject();
            json.put("t", timestamp);
            json.put("mid", monitoringId);
            json.put("aid", appId);
            json.put("p", platformId);
            json.put("c", countryCode);
            json.put("crid", creativeId);
            json.put("afid", adFormatId);
            json.put("as", size);
            json.put("at", assetType);
            //Add clicks
            json.put("cl", getClicksJson());
            finalJSON.put("value", json);
            return finalJSON;
        } catch (JSONException e) {
            //Nothing to do
            return null;
        }
    }

    private JSONObject getClicksJson() {
        JSONObject json = new JSONObject();
        JSONArray json_array = new JSONArray();
        for (ClickData click : clicks) {
            json_array.put(click.toJson());
        }
        try {
            json.put("clicks", json_array);
        } catch (JSONException e) {
            //Do nothing
        }
        return json;
    }
}
