/*
 * Describes one referral report tied to an app's bundle id and production app id, in one of two
 * shapes selected by type. The four-argument constructor builds a TYPE_TRACY record that carries a
 * referrer string and leaves body and endpoint null. The six-argument constructor carries a body
 * and endpoint with a caller-supplied type and leaves referrer null.
 */
package com.seltevel.tools.utils.DataStructures.tracking;

public class Referrer {
    public static final int TYPE_TRACY = 0;

    public static final int TYPE_TUTO_PULSE = 1;

    private String bundle_id;

    private int production_app_id;

    private String referrer;

    private String body;

    private String endpoint;

    private Long timestamp;

    private int type;

    public Referrer(String bundle_id, int production_app_id, String referrer, Long timestamp) {
        this.bundle_id = bundle_id;
        this.production_app_id = production_app_id;
        this.referrer = referrer;
        this.timestamp = timestamp;
        this.type = TYPE_TRACY;
    }

    public Referrer(String bundle_id, int production_app_id, String body, String endpoint, Long timestamp, int type) {
        this.bundle_id = bundle_id;
        this.production_app_id = production_app_id;
        this.body = body;
        this.endpoint = endpoint;
        this.timestamp = timestamp;
        this.type = type;
    }

    public String getBundleId() {
        return this.bundle_id;
    }

    public int getProductionAppId() {
        return this.production_app_id;
    }

    public String getReferrer() {
        return this.referrer;
    }

    public Long getTimestamp() {
        return this.timestamp;
    }

    public String getBody() {
        return this.body;
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // Picks the layout by type alone: TYPE_TRACY prints the referrer, and any other value
        // prints endpoint and body. Fields the chosen constructor left unset print as null.
        if(this.type==TYPE_TRACY)
            return this.bundle_id + " " + this.production_app_id + " " + this.referrer + " " + this.timestamp;
        else
            return this.bundle_id + " " + this.production_app_id + " " + this.endpoint + " " + this.body + " " + this.timestamp;
    }
}
