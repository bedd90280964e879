package com.seltevel.ads.tutopulse;

import com.seltevel.utils.Logger;

import org.json.JSONObject;

public class ClickData {

    // Time of the click, written as "t"; left out of the JSON when 0
    private final long timestamp;

    // Click coordinates, written to the JSON multiplied by 10
    private final float x;
    private final float y;

    public ClickData(long timestamp, float x, float y) {
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (timestamp != 0) {
                json.put("t", timestamp);
            }
            json.put("x", formatDouble(x));
            json.put("y", formatDouble(y));
        } catch (Exception e) {
            Logger.d("ClickData", e.getMessage());
        }
        return json;
    }

    public static int formatDouble(float value) {
        return (int) (value * 10);
    }

}
