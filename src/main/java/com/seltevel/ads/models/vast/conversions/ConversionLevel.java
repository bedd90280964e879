/*
 * Holds one conversion entry as a keyword paired with a link; it implements Serializable, so it
 * can be written with Java serialization, and both fields stay null until their setters run.
 */
package com.seltevel.ads.models.vast.conversions;

import java.io.Serializable;

public class ConversionLevel implements Serializable {

    private String keyword, link;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getLink() {
        return this.link;
    }
}
