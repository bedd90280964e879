package com.cymevia.sdk.server;

/** What an HTTP request brought back: its status code, the forced-GDPR header's value and the body. */
public class ResponseData {
    private int responseCode;
    private Integer forceGdprApplies;
    private String data;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Integer getForceGdprApplies() {
        return forceGdprApplies;
    }

    public void setForceGdprApplies(Integer forceGdprApplies) {
        this.forceGdprApplies = forceGdprApplies;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
