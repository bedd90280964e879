/*
 * Keeps load counts for one game, identified by its bundle id and split across ad type codes 0 to
 * 3, with the first load counted on construction.
 */
package com.seltevel.ads.capping;

public class GameData {
    public String bundle_id;
    public int times_loaded = 0;
    public int loaded_as_static = 0;
    public int loaded_as_video_interstitial = 0;
    public int loaded_as_video = 0;
    public int loaded_as_panel = 0;

    public GameData(String _bundle_id, int _ad_type){
        bundle_id = _bundle_id;
        incrementLoads(_ad_type);
    }

    public void incrementLoads(int _ad_type){
        times_loaded++;

        // Other codes, such as 5, raise only times_loaded, so the per-type counts can add up to
        // less than it.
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
        }

    }
}
