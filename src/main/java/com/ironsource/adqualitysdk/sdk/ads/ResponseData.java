/*
 * Unset fields hold code 0 and immutable empty collections rather than null. Adding to an
 * unreplaced list or map throws UnsupportedOperationException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResponseData {
    public int responseCode = 0;
    public List intents = Collections.emptyList();
    public List permissions = Collections.emptyList();
    public Map headers = Collections.emptyMap();
    public List warnings = Collections.emptyList();
    public List errors = Collections.emptyList();
}
