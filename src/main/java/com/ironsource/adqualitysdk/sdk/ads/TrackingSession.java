/*
 * Holds the state of one tracked item: its identity, value, error details, and a status with an
 * optional failure reason. setStatus records the status, clears the reason for any status other
 * than ERROR, stamps connection and start times for some statuses, and for others builds a
 * multi-line report and writes it to the log. describeReason turns the reason into the text
 * appended to that report, so a caller must set reason before switching to ERROR for it to appear.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TrackingSession {
    /**
     * When a session's value equals this and the status is not TIMEOUT, the report shows a fixed
     * text in its place.
     */
    public static final String DEFAULT_NAME = StringFog.decrypt("", "");
    public String id;
    public String name;
    public String value;
    public String url;
    public String errorCode;
    public String errorMessage;
    public String label;
    public boolean enabled;
    public StatusType status = StatusType.IDLE;
    public InitFailureReason reason = InitFailureReason.NONE;
    public long connectStartTime = 0;
    public long connectEndTime = 0;
    public long startTime = 0;
    /**
     * Starts at -1, while the timestamps start at 0 and are filled only by setStatus.
     */
    public long duration = -1;

    /**
     * name starts equal to id and can be changed separately afterwards.
     */
    public TrackingSession(final String id) {
        this.id = id;
        this.name = id;
    }

    public final void setStatus(final StatusType status) {
        this.status = status;
        // A reason survives only while the status is ERROR; any other status resets it to NONE
        // before the report is built.
        if(status != StatusType.ERROR) {
            reason = InitFailureReason.NONE;
        }
        // ordinals 1 and 2 record connection times, 3 to 5 are logged
        switch (status.ordinal()) {
            case 1:
                connectStartTime = System.currentTimeMillis();
                break;
            case 2:
                connectEndTime = System.currentTimeMillis();
                break;
            // Ordinal 3 stamps startTime and then falls through, so it also produces the report
            // like ordinals 4 and 5.
            case 3:
                startTime = System.currentTimeMillis();
            case 4:
            case 5:
                // Sessions with one specific name are never reported.
                if(!name.equals(StringFog.decrypt("", ""))) {
                    final StringBuilder builder = new StringBuilder();
                    String msg = StringFormatter.format("2WnZmV5kQN+WeJY=\n", "+Qq29zABI6s=\n", new StringBuilder().append(StringFog.decrypt("", "")).append(name));
                    // When set, the label is appended after the name, followed by a space.
                    if(label != null) msg += label + " ";
                    msg += StringFog.decrypt("", "") + "\n";
                    builder.append(msg);
                    String val = null;
                    if(name != null && value != null) {
                        // The local copy shadows the field, so the substitution below changes only
                        // the report text and leaves this.value untouched.
                        String value = this.value;
                        if(value.equals(DEFAULT_NAME) && status != StatusType.TIMEOUT) {
                            value = StringFog.decrypt("", "");
                        }
                        val = StringFormatter.format("J1dJA/obxMV0bWIm4E0=\n", "BwQNSNptobc=\n", new StringBuilder().append(name), value);
                    }

                    if(val != null) {
                        builder.append(val + "\n");
                    }

                    String err = null;
                    // The error line appears only when both the code and the message are set.
                    if(errorCode != null && errorMessage != null) {
                        err = StringFog.decrypt("", "") + errorCode + StringFog.decrypt("", "") + errorMessage;
                    }
                    if(err != null) {
                        builder.append(err + "\n");
                    }

                    // The status line prints a fixed text for ERROR and the enum name for any
                    // other status.
                    builder.append(new StringBuilder().append(StringFog.decrypt("", "")).append((this.status == StatusType.ERROR ? StringFog.decrypt("", "") : this.status.name())).append("\n").toString());
                    // Statuses other than COMPLETED and TIMEOUT get the reason line and go to
                    // Log.w when debug mode is on or the log level allows WARNING; otherwise the
                    // report is dropped.
                    if(this.status != StatusType.COMPLETED && this.status != StatusType.TIMEOUT) {
                        final String reasonString = describeReason(reason);

                        if(reasonString != null) {
                            builder.append(StringFog.decrypt("", "") + reasonString);
                        }
                        final String text = builder.toString();
                        final String tag = StringFog.decrypt("", "");
                        if (Log2.isDebugMode()) {
                            Log.w(Log2.buildTag(tag), text);
                            return;
                        }
                        if (Log2.getLogLevel().shouldPrintLog(ISAdQualityLogLevel.WARNING)) {
                            Log.w(Log2.buildTag(tag), text);
                            return;
                        }
                    } else {
                        // COMPLETED and TIMEOUT reports carry no reason line and go through
                        // Log2.log, with the same string passed as both tag arguments.
                        String tag = StringFog.decrypt("", "");
                        Log2.log(tag, tag, builder.toString(), true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ordinals 1 and 2 embed name and value, and ordinal 1 also the url; ordinals 3 to 7 map to
     * fixed texts; a null reason or any other ordinal gives null, so nothing is appended.
     */
    public final String describeReason(InitFailureReason reason) {
        if (reason != null) {
            switch (reason.ordinal()) {
                case 1:
                    return String.format(StringFog.decrypt("", ""), name, value, url);
                case 2:
                    return String.format(StringFog.decrypt("", ""), name, value);
                case 3:
                    return StringFog.decrypt("", "");
                case 4:
                    return StringFog.decrypt("", "");
                case 5:
                    return StringFog.decrypt("", "");
                case 6:
                    return StringFog.decrypt("", "");
                case 7:
                    return StringFog.decrypt("", "");
                default:
                    return null;
            }
        }

        return null;
    }
}
