/*
 * Holds one conversion definition: a name, a keyword, an ad type and an ordered list of levels,
 * each level exposing a keyword and a link. Callers fill it through the setters and addLevel,
 * check it with isEmpty, and read it back either as an array of levels or as a JSON string from
 * getJson. The static field is one class-wide slot that all code sees.
 */
package com.seltevel.ads.models.vast.conversions;

import com.seltevel.utils.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConversionModel implements Serializable {

    public static ConversionModel last_updated_ad_model = null;

    private String name, keyword, ad_type;
    private final List<ConversionLevel> levels =  new ArrayList<>();

    public boolean isEmpty(){
        // True when the name or keyword is null or "", or when no level has been added; ad_type is
        // not checked, so a model with a null ad type can still count as filled.
        return this.name == null || this.name.equals("") || this.keyword == null || this.keyword.equals("") || this.levels.size() == 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setAdType(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getName() {
        return this.name;
    }

    public String getKeyword(){
        return this.keyword;
    }

    public String getAdType(){
        return this.ad_type;
    }

    public void addLevel(ConversionLevel level){
        this.levels.add(level);
    }

    public ConversionLevel[] getLevels(){
        // Returns a new array on each call, in the order the levels were added, so changing the
        // array's slots leaves the list unchanged.
        return this.levels.toArray(new ConversionLevel[0]);
    }

    public String getJson(){

        JSONObject obj = new JSONObject();
        JSONArray levels = new JSONArray();
        try {
            obj.put("name", this.name);
            obj.put("keyword", this.keyword);
            obj.put("ad_type", this.ad_type);
            // Each level becomes an object with "keyword" and "link" keys, kept in the order it
            // was added.
            for(ConversionLevel level : this.levels){
                JSONObject jlevel = new JSONObject();
                jlevel.put("keyword", level.getKeyword());
                jlevel.put("link", level.getLink());
                levels.put(jlevel);
            }
            obj.put("levels", levels);
            return obj.toString();
        }
        catch (Exception e){
            Logger.d("ConversionModel::getJson ", e.getMessage());
        }
        // Reached only when a put or toString throws; the message is logged and an empty JSON
        // object is returned instead of a partial one.
        return "{}";
    }
}
