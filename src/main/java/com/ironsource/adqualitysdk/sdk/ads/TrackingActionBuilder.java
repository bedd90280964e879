/*
 * Creates a DebugListWrapper from s and s2 and adds one DiagnosticInfo entry. The entry joins s
 * and s2 through StringFormatter and carries s3, n and a null last argument. Its third value joins
 * decrypted text with prefix and suffix, which are read after super(s, s2) has run.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TrackingActionBuilder extends DebugListWrapper
{
    public TrackingActionBuilder(final String s, final String s2, final String s3, final int n) {
        super(s, s2);
        final DiagnosticInfo diagnosticInfo = new DiagnosticInfo(StringFormatter.format("WA==\n", "dkkkmwLgzrQ=\n", new StringBuilder().append(s), s2), s3, StringFormatter.format("ovbRzg==\n", "jIWjoqr5ea0=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(this.prefix).append(StringFog.decrypt("", "")).append(this.suffix)), n, null);
        this.entries.add(diagnosticInfo);
    }
}
