/*
 * Counts loads of one creative, in total and split by ad type codes 0 to 4; the constructor itself
 * counts the first load, so a record exists only for a creative loaded at least once.
 */
package com.seltevel.ads.capping;

public class CreativeData {
    public int creative_id;
    public int times_loaded = 0;
    public int loaded_as_static = 0;
    public int loaded_as_video_interstitial = 0;
    public int loaded_as_video = 0;
    public int loaded_as_panel = 0;
    public int loaded_as_playable = 0;

    public CreativeData(int _creative_id, int _ad_type){
        creative_id = _creative_id;
        incrementLoads(_ad_type);
    }

    public void incrementLoads(int _ad_type){
        times_loaded++;

        switch(_ad_type){
            case 0:
                loaded_as_static++;
                break;
            case 1:
                loaded_as_video++;
                break;
            case 2:
                loaded_as_video_interstitial++;
                break;
            case 3:
                loaded_as_panel++;
                break;
            // The campaign and game records have no counter for code 4 and count it only in
            // times_loaded.
            case 4:
                loaded_as_playable++;
                break;
        }

    }
}
