/*
 * Static entry point that keeps three capping lists, for campaign ids, creative ids and game ids,
 * each recording loads per ad type and reporting which ids are capped. Callers report each load
 * through the add methods, and the get methods turn the capped ids into a string, or into an empty
 * string when none are capped. The setters change the shared configuration of the lists at any
 * time, and the count setters raise values below 1 to 1.
 */
package com.seltevel.ads.capping;

import java.util.ArrayList;

public class Capping {
    /**
     * Defaults: every check is on and capping is by ad type. An in-a-row value of 1 caps the most
     * recent id, and an id is capped after 2 loads (3 for games).
     */
    private final static CappingList<Integer> campaign_list = new CappingList<>(true,true,true,true,1,2);
    private final static CappingList<Integer> creative_list = new CappingList<>(true,true,true,true,1,2);
    private final static CappingList<String> game_list = new CappingList<>(true,true,true,true,1,3);

    public static void addCampaign(int campaign_id,int adType) {
        campaign_list.add(campaign_id,adType);
    }
    public static void addCreative(int creative_id,int adType) {
        creative_list.add(creative_id,adType);
    }
    /**
     * Null or empty game ids are dropped, so they never enter the sequence or the counts.
     */
    public static void addGame(String game_id,int adType) {
        if(game_id != null && !game_id.isEmpty())
            game_list.add(game_id,adType);
    }

    /**
     * Returns "&ad_campaign_ids=" followed by the capped ids separated by semicolons. A null list
     * (capping off, no loads, or a caught exception) and an empty list both give an empty string.
     */
    public static String getCampaignList(int adType) {
        ArrayList<Integer> list = campaign_list.getList(adType);
        if(list != null && !list.isEmpty())
            return join(list,"&ad_campaign_ids=");
        else
            return "";
    }
    public static String getCreativeList(int adType) {
        ArrayList<Integer> list = creative_list.getList(adType);
        if(list != null && !list.isEmpty())
            return join(list,"&ad_creative_ids=");
        else
            return "";
    }
    /**
     * Game ids are joined with no prefix, so the result is just the ids separated by semicolons.
     */
    public static String getGameList(int adType) {
        ArrayList<String> list = game_list.getList(adType);
        if(list != null && !list.isEmpty())
            return join(list,"");
        else
            return "";
    }
    /**
     * Writes the prefix, then the string form of each element, with a semicolon between elements
     * but not after the last. For example, [4, 7] with "&ad_creative_ids=" gives
     * "&ad_creative_ids=4;7". Callers pass only non-empty lists.
     */
    private static <T> String join(ArrayList<T> list,String preffix) {
        StringBuilder result = new StringBuilder(preffix);
        for(int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if(i<list.size()-1)
                result.append(";");
        }
        return result.toString();
    }

    //configuration
    public static void setCampaignCappingEnabled(boolean capping_enabled) {
        // When disabled, getList returns null and the campaign string is empty, but add still
        // records loads.
        campaign_list.capping_enabled = capping_enabled;
    }
    public static void setCreativeCappingEnabled(boolean capping_enabled) {
        creative_list.capping_enabled = capping_enabled;
    }
    public static void setGameCappingEnabled(boolean capping_enabled) {
        game_list.capping_enabled = capping_enabled;
    }

    public static void setCampaignsInRowCappingEnabled(boolean in_a_row_capping_enabled) {
        // Toggles only the consecutive-repeat check; the per-session count check stays as
        // configured.
        campaign_list.in_a_row_capping_enabled = in_a_row_capping_enabled;
    }
    public static void setCreativeInARowCappingEnabled(boolean in_a_row_capping_enabled) {
        creative_list.in_a_row_capping_enabled = in_a_row_capping_enabled;
    }
    public static void setGameInARowCappingEnabled(boolean in_a_row_capping_enabled) {
        game_list.in_a_row_capping_enabled = in_a_row_capping_enabled;
    }
    public static void setMaxCampaignsPerSessionCappingEnabled(boolean max_per_session_capping_enabled) {
        campaign_list.max_per_session_capping_enabled = max_per_session_capping_enabled;
    }
    public static void setMaxCreativePerSessionCappingEnabled(boolean max_per_session_capping_enabled) {
        creative_list.max_per_session_capping_enabled = max_per_session_capping_enabled;
    }
    public static void setMaxGamePerSessionCappingEnabled(boolean max_per_session_capping_enabled) {
        game_list.max_per_session_capping_enabled = max_per_session_capping_enabled;
    }

    public static void setCampaignsCappedByAdType(boolean capped_by_ad_type) {
        // When set, the sequence checked for repeats and the load counts come from the requested
        // ad type only; otherwise all types are pooled.
        campaign_list.capped_by_ad_type = capped_by_ad_type;
    }
    public static void setCreativesCappedByAdType(boolean capped_by_ad_type) {
        creative_list.capped_by_ad_type = capped_by_ad_type;
    }
    public static void setGamesCappedByAdType(boolean capped_by_ad_type) {
        game_list.capped_by_ad_type = capped_by_ad_type;
    }

    public static void setCampaignInARow(int in_a_row) {
        // Values below 1 become 1. With 1, the most recent campaign is always capped, since a
        // single trailing entry already counts as a run of one.
        if(in_a_row < 1)
            in_a_row = 1;
        campaign_list.in_a_row = in_a_row;
    }
    public static void setCreativeInARow(int in_a_row) {
        if(in_a_row < 1)
            in_a_row = 1;
        creative_list.in_a_row = in_a_row;
    }
    public static void setGamesInARow(int in_a_row) {
        if(in_a_row < 1)
            in_a_row = 1;
        game_list.in_a_row = in_a_row;
    }

    public static void setMaxCampaignLoads(int max_loads) {
        // Values below 1 become 1. An id is capped once its load count reaches this value, so 2
        // means capped after the second load.
        if(max_loads < 1)
            max_loads = 1;
        campaign_list.max_loads = max_loads;
    }
    public static void setMaxCreativeLoads(int max_loads) {
        if(max_loads < 1)
            max_loads = 1;
        creative_list.max_loads = max_loads;
    }
    public static void setMaxGameLoads(int max_loads) {
        if(max_loads < 1)
            max_loads = 1;
        game_list.max_loads = max_loads;
    }
}
