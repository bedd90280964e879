/*
 * Collects named commands from a script-style caller and applies them to one shared FieldFilter in
 * config, so a filter can be built over several calls and then fetched. handle maps the command
 * string to a case index by checking its hash code and then exact equality, applies the matching
 * change, and returns this so calls can chain. One command returns the filter itself. Any other
 * command goes to a ScriptInvoker and yields null. Any exception is reported through ErrorReporter
 * with the session key and also yields null. Changes stay in config until the case 7 command calls
 * reset.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdConfigCommandHandler extends SdkConfigBase implements RequestHandler {
    /**
     * Command names that callers compare against; all four are set in the static block below when
     * the class loads.
     */
    public static final String ADD_CLASS_COMMAND;
    public static final String SET_BOOLEAN_COMMAND;
    public static final String SET_CLASS_COMMAND;
    public static final String SET_INT_COMMAND;
    /**
     * The one filter that every command mutates; it is final and public, so any other holder of
     * this handler sees each change.
     */
    public final FieldFilter config = new FieldFilter();

    static {
        SET_BOOLEAN_COMMAND = StringFog.decrypt("", "");
        SET_INT_COMMAND = StringFog.decrypt("", "");
        SET_CLASS_COMMAND = StringFog.decrypt("", "");
        ADD_CLASS_COMMAND = StringFog.decrypt("", "");
    }

    @Override
    public final Object handle(AdEventManager adEventManager, String command, ArrayList arrayList, InvocationContext invocationContext, EventLogger eventLogger) {
        String message;
        try {
            // 65535 matches no case in the second switch, so a command that passes no
            // hash-and-equals check falls through to the default branch.
            char c = 65535;
            // A hash code only narrows the candidates and the equals call confirms the match, so
            // another string with the same hash code still reaches the default branch.
            switch (command.hashCode()) {
                case -1347544616:
                    if (command.equals(SET_BOOLEAN_COMMAND)) {
                        c = 2;
                        break;
                    }
                    break;
                case -923635536:
                    if (command.equals(SET_CLASS_COMMAND)) {
                        c = 0;
                        break;
                    }
                    break;
                case -216533736:
                    if (command.equals(SET_INT_COMMAND)) {
                        c = 1;
                        break;
                    }
                    break;
                case 94094958:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        c = 8;
                        break;
                    }
                    break;
                case 108404047:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        c = 7;
                        break;
                    }
                    break;
                case 387034026:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        c = 5;
                        break;
                    }
                    break;
                case 391966482:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        c = 3;
                        break;
                    }
                    break;
                case 1067445448:
                    if (command.equals(ADD_CLASS_COMMAND)) {
                        c = 6;
                        break;
                    }
                    break;
                case 1423210564:
                    if (command.equals(StringFog.decrypt("", ""))) {
                        c = 4;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    this.config.targetType = (Class) ListUtils.getTypedAt(arrayList, 0, Class.class);
                    return this;
                case 1:
                    // Unboxing with intValue throws NullPointerException if the argument comes
                    // back null, and the catch below turns that into a reported error and a null
                    // result.
                    this.config.skipCount = ((Integer) ListUtils.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 2:
                    FieldFilter fieldFilter = this.config;
                    fieldFilter.exactType = ((Boolean) ListUtils.getTypedAt(arrayList, 0, Boolean.class)).booleanValue();
                    return this;
                case 3:
                    int intValue = ((Integer) ListUtils.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    ConfigValues configValues = this.config;
                    // ORs the argument into height instead of replacing it, so repeated calls
                    // accumulate bits: height 1 followed by argument 4 gives 5.
                    configValues.height = intValue | configValues.height;
                    return this;
                case 4:
                    int intValue2 = ((Integer) ListUtils.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    ConfigValues configValues2 = this.config;
                    // Width accumulates in the same way: width 2 followed by argument 1 gives 3.
                    configValues2.width = intValue2 | configValues2.width;
                    return this;
                case 5:
                    boolean booleanValue = ((Boolean) ListUtils.getTypedAt(arrayList, 0, Boolean.class)).booleanValue();
                    // The second argument is optional. Arguments [true] give enabled true and
                    // maxCount -1, while [false, 3] give enabled false and maxCount 3.
                    int intValue3 = arrayList.size() > 1 ? ((Integer) ListUtils.getTypedAt(arrayList, 1, Integer.class)).intValue() : -1;
                    ConfigValues configValues3 = this.config;
                    configValues3.enabled = booleanValue;
                    configValues3.maxCount = intValue3;
                    return this;
                case 6:
                    // Adds to excludedTypes rather than replacing it, so each call extends the
                    // exclusions.
                    this.config.excludedTypes.add((Class) ListUtils.getTypedAt(arrayList, 0, Class.class));
                    return this;
                case 7:
                    this.config.reset();
                    return this;
                case 8:
                    // Returns the filter instead of the handler, which ends a chain with the built
                    // object.
                    return this.config;
                default:
                    message = StringFog.decrypt("", "");
                    // An unmatched command is handed to a ScriptInvoker together with the logger
                    // and the command text, and the method then returns null.
                    new ScriptInvoker(adEventManager, eventLogger, message, command).invoke(adEventManager.getSessionKey());
                    break;
            }
            return null;
        } catch (Exception e) {
            // The exception is logged with the session key and a message built from the command,
            // then swallowed.
            ErrorReporter.reportError(adEventManager.getSessionKey(), StringFormatter.format("iA==\n", "r5mgvaUru5k=\n", MessageBuilder.build("", "", new StringBuilder(), command)), e, null);
            return null;
        }
    }
}
