/*
 * Holds one install-tracking click record, made of a timestamp and four strings, and converts it
 * to and from ContentValues, JSON and a Cursor row. getContentValues and parseFromCursor use the
 * column name click_timestamp, while toJson and parseFromJson use the key timestamp, so the two
 * formats are not interchangeable. Both parse methods return null instead of throwing when the
 * input doesn't fit. equals and hashCode compare all five fields, so records can be matched by
 * value.
 */
package com.seltevel.tools.utils.DataStructures;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.Objects;

import org.json.JSONObject;

public class InstallTrackerData {
    private long timestamp = 0L;

    private String keyword = null;

    private String source = null;

    private String target = null;

    private String referrer = null;

    public InstallTrackerData(long timestamp, String keyword, String source, String target, String referrer) {
        this.timestamp = timestamp;
        this.keyword = keyword;
        this.source = source;
        this.target = target;
        this.referrer = referrer;
    }

    public String getKeyword() {
        return this.keyword;
    }

    public String getSource() {
        return this.source;
    }

    public String getTarget() {
        return this.target;
    }

    public String getReferrer() {
        return this.referrer;
    }

    /**
     * Autoboxes the primitive field, so this never returns null.
     */
    public Long getTimestamp() {
        return this.timestamp;
    }

    public ContentValues getContentValues() {
        ContentValues cv = new ContentValues();
        // Stored under click_timestamp rather than timestamp, matching the column name
        // parseFromCursor reads.
        cv.put("click_timestamp", this.timestamp);
        cv.put("keyword", this.keyword);
        cv.put("source", this.source);
        cv.put("target", this.target);
        cv.put("referrer", this.referrer);

        return cv;
    }

    public static InstallTrackerData parseFromJson(String json){
        // getLong and getString throw for a missing key, and the catch turns that, or malformed
        // JSON, into a null result.
        try{
            JSONObject json_object = new JSONObject(json);
            return new InstallTrackerData(
                    json_object.getLong("timestamp"),
                    json_object.getString("keyword"),
                    json_object.getString("source"),
                    json_object.getString("target"),
                    json_object.getString("referrer"));
        }
        catch(Exception exception){
            return null;
        }
    }

    public JSONObject toJson() {
        try{
            JSONObject json_object = new JSONObject();
            // org.json's put removes the key when the value is null, so any null string field is
            // absent from the output.
            json_object.put("timestamp", this.timestamp);
            json_object.put("keyword", this.keyword);
            json_object.put("source", this.source);
            json_object.put("target", this.target);
            json_object.put("referrer", this.referrer);

            return json_object;
        }
        catch(Exception exception){
            return null;
        }
    }

    public static InstallTrackerData parseFromCursor(Cursor cursor){
        // Reads the row the cursor currently points at, so the caller must position it first.
        // getColumnIndex returns -1 for an absent column, so a query lacking any of the five
        // columns yields null rather than an exception.
        int column_timestamp = cursor.getColumnIndex("click_timestamp");
        int column_keyword = cursor.getColumnIndex("keyword");
        int column_source = cursor.getColumnIndex("source");
        int column_target = cursor.getColumnIndex("target");
        int column_referrer = cursor.getColumnIndex("referrer");

        if(column_timestamp>=0&&column_keyword>=0&&column_source>=0&&column_target>=0&&column_referrer>=0){
            return new InstallTrackerData(cursor.getLong(column_timestamp), cursor.getString(column_keyword), cursor.getString(column_source), cursor.getString(column_target), cursor.getString(column_referrer));
        }

        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison instead of instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        InstallTrackerData that = (InstallTrackerData) o;

        if (timestamp != that.timestamp) return false;
        if (!Objects.equals(keyword, that.keyword)) return false;
        if (!Objects.equals(source, that.source)) return false;
        if (!Objects.equals(target, that.target)) return false;
        return Objects.equals(referrer, that.referrer);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal records get equal hashes.
        return Objects.hash(timestamp, keyword, source, target, referrer);
    }
}
