/*
 * Interprets named commands that configure a pending invocation. Each command reads its first
 * argument as the expected type and writes it either into the settings of state.builder or into
 * the matcher and dispatcher of factory.buffer. Setter commands return this so calls can be
 * chained, while the finishing command stores factory.buffer into state.source and returns state
 * instead. Later writes to the same field replace earlier ones. Names that match no command are
 * reported through CallErrorReport, and exceptions thrown while handling a command are passed to
 * ErrorReporter; both cases yield null.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class MethodDispatcher extends ArgumentHelper implements InterceptorChain {

    /**
     * The recognised command names. The number in each name is the index that the second switch in
     * handle acts on.
     */
    public static final String COMMAND_0 = StringFog.decrypt("", "");
    public static final String COMMAND_1 = StringFog.decrypt("", "");
    public static final String COMMAND_2 = StringFog.decrypt("", "");
    public static final String COMMAND_3 = StringFog.decrypt("", "");
    public static final String COMMAND_4 = StringFog.decrypt("", "");
    public static final String COMMAND_5 = StringFog.decrypt("", "");
    public static final String COMMAND_6 = StringFog.decrypt("", "");
    public static final String COMMAND_7 = StringFog.decrypt("", "");
    public static final String COMMAND_8 = StringFog.decrypt("", "");
    public static final String COMMAND_9 = StringFog.decrypt("", "");
    public static final String COMMAND_10 = StringFog.decrypt("", "");
    public static final String COMMAND_11 = StringFog.decrypt("", "");
    public static final String COMMAND_12 = StringFog.decrypt("", "");
    public static final String COMMAND_13 = StringFog.decrypt("", "");
    public static final String COMMAND_14 = StringFog.decrypt("", "");
    public static final String COMMAND_15 = StringFog.decrypt("", "");
    public static final String COMMAND_16 = StringFog.decrypt("", "");
    public static final String COMMAND_17 = StringFog.decrypt("", "");

    /**
     * Accumulates the matcher and dispatcher chosen by commands 13 to 16, and becomes state.source
     * when command 17 runs.
     */
    public final ResourceHolder factory;
    /**
     * Per-dispatcher state that command 17 returns. Its builder collects the option settings
     * written by commands 0 to 12.
     */
    public final RequestState state = new RequestState();

    /**
     * items and count are only stored here for holders of state, and nothing in this class reads
     * them.
     */
    public MethodDispatcher(List items, int count) {
        // The builder exists before any command can run, so the setter cases can reach
        // state.builder directly.
        state.builder = new InvocationBuilder();
        state.items = items;
        state.count = count;
        this.factory = new ResourceHolder();
    }

    @Override
    public final Object handle(ActivityTracker2 activityTracker, String str, ArrayList arrayList, CallContext result, EventLogger startupEntry) {
        InvocationBuilder builder;
        ActionDispatcher dispatcher;
        LoaderState source;
        boolean booleanArgs;
        try {
            // The value stays -1 when no name matches, which sends control to the reporting
            // default branch.
            int commandIndex = -1;
            // Matching takes two steps. The hash picks a candidate and equals confirms it, so a
            // different name with the same hash still leaves commandIndex at -1. The case labels
            // are ordered by hash value, not by command index.
            switch (str.hashCode()) {
                case -1930334554:
                    if (!str.equals(COMMAND_7)) {
                        break;
                    } else {
                        commandIndex = 7;
                        break;
                    }
                case -1826216039:
                    if (!str.equals(COMMAND_14)) {
                        break;
                    } else {
                        commandIndex = 14;
                        break;
                    }
                case -994397843:
                    if (!str.equals(COMMAND_6)) {
                        break;
                    } else {
                        commandIndex = 6;
                        break;
                    }
                case -941967812:
                    if (!str.equals(COMMAND_3)) {
                        break;
                    } else {
                        commandIndex = 3;
                        break;
                    }
                case -770599694:
                    if (!str.equals(COMMAND_0)) {
                        break;
                    } else {
                        commandIndex = 0;
                        break;
                    }
                case -235079533:
                    if (!str.equals(COMMAND_12)) {
                        break;
                    } else {
                        commandIndex = 12;
                        break;
                    }
                case -213689933:
                    if (!str.equals(COMMAND_5)) {
                        break;
                    } else {
                        commandIndex = 5;
                        break;
                    }
                case 46561673:
                    if (!str.equals(COMMAND_11)) {
                        break;
                    } else {
                        commandIndex = 11;
                        break;
                    }
                case 94094958:
                    if (!str.equals(COMMAND_17)) {
                        break;
                    } else {
                        commandIndex = 17;
                        break;
                    }
                case 841006591:
                    if (!str.equals(COMMAND_8)) {
                        break;
                    } else {
                        commandIndex = 8;
                        break;
                    }
                case 902024524:
                    if (!str.equals(COMMAND_15)) {
                        break;
                    } else {
                        commandIndex = 15;
                        break;
                    }
                case 923334616:
                    if (!str.equals(COMMAND_16)) {
                        break;
                    } else {
                        commandIndex = 16;
                        break;
                    }
                case 1080975014:
                    if (!str.equals(COMMAND_9)) {
                        break;
                    } else {
                        commandIndex = 9;
                        break;
                    }
                case 1083215325:
                    if (!str.equals(COMMAND_13)) {
                        break;
                    } else {
                        commandIndex = 13;
                        break;
                    }
                case 1202614773:
                    if (!str.equals(COMMAND_2)) {
                        break;
                    } else {
                        commandIndex = 2;
                        break;
                    }
                case 1689765750:
                    if (!str.equals(COMMAND_4)) {
                        break;
                    } else {
                        commandIndex = 4;
                        break;
                    }
                case 1766229249:
                    if (!str.equals(COMMAND_1)) {
                        break;
                    } else {
                        commandIndex = 1;
                        break;
                    }
                case 1833576080:
                    if (!str.equals(COMMAND_10)) {
                        break;
                    } else {
                        commandIndex = 10;
                        break;
                    }
                default:
                    commandIndex = -1;
                    break;
            }
            // Maps the index to its action. Each setter branch reads argument 0 through
            // ArgumentHelper.getTypedAt with the type that command expects.
            switch (commandIndex) {
                case 0:
                    builder = state.builder;
                    // Integer form for option0. option0 and option2 have only this integer form
                    // and no boolean counterpart.
                    builder.invocation.settings.option0 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 1:
                    builder = state.builder;
                    builder.invocation.settings.option1 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 2:
                    builder = state.builder;
                    // Boolean form for option1, which shares its field with command 1. true stores
                    // -1 and false stores Integer.MAX_VALUE, and whichever of the two commands
                    // runs last decides the value. If the argument comes back null, unboxing
                    // throws NullPointerException, which the catch below reports.
                    booleanArgs = (Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class);
                    builder.getClass();
                    builder.invocation.settings.option1 = (booleanArgs) ? -1 : Integer.MAX_VALUE;
                    return this;
                case 3:
                    builder = state.builder;
                    builder.invocation.settings.option2 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 4:
                    builder = state.builder;
                    builder.invocation.settings.option3 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 5:
                    builder = state.builder;
                    booleanArgs = (Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class);
                    builder.getClass();
                    // Same true-to-minus-one, false-to-maximum rule as command 2, here applied to
                    // option3, which command 4 also sets as a plain integer.
                    builder.invocation.settings.option3 = (booleanArgs) ? -1 : Integer.MAX_VALUE;
                    return this;
                // Commands 6 to 11 repeat the pattern in pairs: an integer setter followed by a
                // boolean setter, for option4, option5 and option6 in turn.
                case 6:
                    builder = state.builder;
                    builder.invocation.settings.option4 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 7:
                    builder = state.builder;
                    booleanArgs = (Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class);
                    builder.getClass();
                    builder.invocation.settings.option4 = (booleanArgs) ? -1 : Integer.MAX_VALUE;
                    return this;
                case 8:
                    builder = state.builder;
                    builder.invocation.settings.option5 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 9:
                    builder = state.builder;
                    booleanArgs = (Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class);
                    builder.getClass();
                    builder.invocation.settings.option5 = (booleanArgs) ? -1 : Integer.MAX_VALUE;
                    return this;
                case 10:
                    builder = state.builder;
                    builder.invocation.settings.option6 = ((Integer) ArgumentHelper.getTypedAt(arrayList, 0, Integer.class)).intValue();
                    return this;
                case 11:
                    builder = state.builder;
                    booleanArgs = (Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class);
                    builder.getClass();
                    builder.invocation.settings.option6 = (booleanArgs) ? -1 : Integer.MAX_VALUE;
                    return this;
                case 12:
                    builder = state.builder;
                    // enabled takes the boolean directly, with no -1 or maximum mapping.
                    builder.invocation.settings.enabled = ((Boolean) ArgumentHelper.getTypedAt(arrayList, 0, Boolean.class)).booleanValue();
                    return this;
                case 13:
                    // Commands 13, 14 and 15 each wrap the given Class in a different matcher type
                    // but all write the same buffer field, so only the last one issued takes
                    // effect.
                    factory.buffer.matcher = new FieldTypeFilter((Class) ArgumentHelper.getTypedAt(arrayList, 0, Class.class));
                    return this;
                case 14:
                    factory.buffer.matcher = new ClassFilter((Class) ArgumentHelper.getTypedAt(arrayList, 0, Class.class));
                    return this;
                case 15:
                    factory.buffer.matcher = new ClassTypeMatcher((Class) ArgumentHelper.getTypedAt(arrayList, 0, Class.class));
                    return this;
                case 16:
                    // One dispatcher instance is stored in both the buffer and the builder
                    // settings, so both refer to the same object.
                    dispatcher = (ActionDispatcher) ArgumentHelper.getTypedAt(arrayList, 0, ActionDispatcher.class);
                    factory.buffer.dispatcher = dispatcher;
                    state.builder.invocation.settings.dispatcher = dispatcher;
                    return this;
                case 17:
                    // Finishing command. The buffer object itself is stored in state, not a copy,
                    // and returning state instead of this ends the chain of setter calls.
                    source = factory.buffer;
                    state.source = source;
                    return state;
                default:
                    String message = StringFog.decrypt("", "");
                    // Unknown names are reported with the caller's session key, and control then
                    // falls through to the final return null.
                    new CallErrorReport(activityTracker, startupEntry, message, str).report(activityTracker.getSessionKey());
                    break;
            }
        } catch (Exception e) {
            // Any Exception raised while reading, casting or unboxing an argument is reported
            // together with the command name and yields null, so errors in a command are reported
            // instead of thrown.
            ErrorReporter.reportError(activityTracker.getSessionKey(), Formatter.format("Ow==\n", "HEDzmyHuc7I=\n", StringBuilderHelper.append("Gv3YKmTSEgo2489lc4oAASr7wytx0jcHMuDeIEWXBBA85+4gcJsLCyvmxSs2nAQWNvnPZXuXEQow\n64pi\n", "X4+qRRbyZWI=\n", new StringBuilder(), str)), e, null);
            return null;
        }
        // Reached only after the default branch, because every matched command returns from inside
        // its own case.
        return null;
    }
}
