/*
 * Captures a response's code and warning list at construction and renders them as one text line.
 * The constructor copies the warnings into a new unmodifiable list, so later changes to the
 * response do not affect describe(). describe() sorts and de-duplicates the non-null codes, joins
 * them with commas and formats them after the response code.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class ErrorCodeFormatter {
    public final int errorCode;
    /**
     * Warning codes copied from the response; entries may be null and are filtered only when
     * describing.
     */
    public final List codes;

    public ErrorCodeFormatter(ResponseData info) {
        this.errorCode = info.responseCode;
        Collections.unmodifiableList(new ArrayList<>(info.intents));
        Collections.unmodifiableList(new ArrayList<>(info.permissions));
        Collections.unmodifiableMap(new HashMap<>(info.headers));
        this.codes = Collections.unmodifiableList(new ArrayList<>(info.warnings));
        Collections.unmodifiableList(new ArrayList<>(info.errors));
    }

    public final String describe() {
        String joined;
        // An empty list and a list holding only nulls both fall back to the same fixed placeholder
        // text.
        if (this.codes.isEmpty()) {
            joined = StringFog.decrypt("", "");
        } else {
            // Sorted, de-duplicated, non-null codes joined by commas
            TreeSet<Integer> sorted = new TreeSet<>();
            for (Integer warningCode : (List<Integer>) this.codes) {
                if (warningCode != null) {
                    sorted.add(warningCode);
                }
            }
            if (sorted.isEmpty()) {
                joined = StringFog.decrypt("", "");
            } else {
                StringBuilder sb = new StringBuilder();
                boolean first = true;
                // For warnings [5, null, 3, 5] the set holds 3 and 5, producing "3,5"; the first
                // flag keeps a comma from being placed before the first value.
                for (Integer value : sorted) {
                    if (!first) {
                        sb.append(',');
                    }
                    sb.append(value);
                    first = false;
                }
                joined = sb.toString();
            }
        }
        // The builder holds a fixed prefix, the error code, a second fixed fragment and the
        // literal 13, and the joined codes are passed as the formatted argument.
        return StringFormatter.format("xAezrZ1CiJTF\n", "/3TayvMj5Oc=\n",
                new StringBuilder().append(StringFog.decrypt("", "")).append(this.errorCode)
                        .append(StringFog.decrypt("", "")).append(13), joined);
    }
}
