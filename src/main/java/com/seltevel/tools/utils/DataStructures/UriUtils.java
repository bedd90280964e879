/*
 * Picks the separator before an appended query parameter: "?" when the query is null, nothing when
 * it is empty, otherwise "&".
 */
package com.seltevel.tools.utils.DataStructures;

import android.net.Uri;

public class UriUtils {

    public static String getStartForQueryParameters(Uri uri) {
        String query = uri.getQuery();
        if (query == null) {
            return "?";
        }
        if (query.isEmpty()) {
            return "";
        }

        return "&";
    }

}
