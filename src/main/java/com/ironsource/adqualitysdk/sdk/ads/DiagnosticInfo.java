/*
 * Immutable record of an error's code, domain, message, numeric code and optional details,
 * rendered into one formatted string for reporting.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class DiagnosticInfo {

    public final String code;
    public final String domain;
    public final String message;
    public final int errorCode;
    public final String details;

    public DiagnosticInfo(String code, String domain, String message, int errorCode, String details) {
        this.code = code;
        this.domain = domain;
        this.message = message;
        this.errorCode = errorCode;
        this.details = details;
    }

    @Override
    public final String toString() {
        // The fields are joined in a fixed order (code, domain, message, errorCode) with a
        // separator between each, and then the whole builder goes through StringFormatter.format.
        StringBuilder sb = new StringBuilder();
        sb.append(this.code);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.domain);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.message);
        sb.append(StringFog.decrypt("", ""));
        sb.append(this.errorCode);
        String formatted = StringFormatter.format("uA==\n", "kXDkQw28LJw=\n", sb);
        // Details are appended after a further separator and formatted again only when they are
        // present. When details is null, the first formatted string is the result.
        if (this.details != null) {
            return StringFormatter.format("SA==\n", "dlQGsaxR0YU=\n", new StringBuilder().append(formatted).append(StringFog.decrypt("", "")).append(this.details));
        }
        return formatted;
    }
}
