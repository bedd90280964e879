/*
 * Builds up a MethodFilter through a chain of named calls. handle maps a method name to an
 * operation. Most operations store their arguments into the one shared filter and return this
 * invoker, so calls can be chained; one name calls reset on the filter and another returns the
 * filter itself. Unknown names are reported through UrlLoadException and yield null. Any exception
 * raised while reading arguments is reported through ErrorReporter with the session key and also
 * yields null. Because the filter is a single mutable field, settings persist from call to call.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class BridgeInvoker extends SdkConfigBase implements InterceptorChain {
    public static final String ADD_CLASS_METHOD = StringFog.decrypt("", "");
    public static final String SET_BOOLEAN_METHOD = StringFog.decrypt("", "");
    public static final String SET_FIRST_INT_METHOD = StringFog.decrypt("", "");
    public static final String SET_CLASS_METHOD = StringFog.decrypt("", "");
    public static final String SET_LIST_METHOD = StringFog.decrypt("", "");
    public static final String SET_SECOND_INT_METHOD = StringFog.decrypt("", "");
    /**
     * Shared filter that every operation writes into. It lives as long as this invoker and
     * operation 10 returns this same object, so later calls still change the filter a caller
     * already holds.
     */
    public final MethodFilter state = new MethodFilter();

    /**
     * Resolves the name in two steps: a switch on String.hashCode narrows it to one candidate,
     * then equals confirms it, so a different name with the same hash falls to -1. The second
     * switch then runs the operation for that index.
     */
    @Override
    public final Object handle(ActivityTracker2 tracker, String methodName, ArrayList args, CallContext context, EventLogger logger) {
        try {
            // -1 marks no match and is also the default maxCount in operation 7.
            int noMatch = -1;
            int methodIndex;
            switch (methodName.hashCode()) {
                case -2020212392:
                    if (!methodName.equals(ADD_CLASS_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 8;
                }
                    break;
                case -600792781:
                    if (!methodName.equals(SET_FIRST_INT_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 3;
                }
                    break;
                case 94094958:
                    if (!methodName.equals(StringFog.decrypt("", ""))) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 10;
                }
                    break;
                case 108404047:
                    if (!methodName.equals(StringFog.decrypt("", ""))) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 9;
                }
                    break;
                case 132643084:
                    if (!methodName.equals(SET_SECOND_INT_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 2;
                }
                    break;
                case 200590504:
                    if (!methodName.equals(SET_BOOLEAN_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 4;
                }
                    break;
                case 387034026:
                    if (!methodName.equals(StringFog.decrypt("", ""))) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 7;
                }
                    break;
                case 391966482:
                    if (!methodName.equals(StringFog.decrypt("", ""))) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 5;
                }
                    break;
                case 393987200:
                    if (!methodName.equals(SET_CLASS_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 0;
                }
                    break;
                case 1423210564:
                    if (!methodName.equals(StringFog.decrypt("", ""))) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 6;
                }
                    break;
                case 1773646829:
                    if (!methodName.equals(SET_LIST_METHOD)) {
                    methodIndex = noMatch;
                } else {
                    methodIndex = 1;
                }
                    break;
                default:
                    methodIndex = noMatch;
            }

            // Cases 0 to 4 overwrite a single filter field, 5 and 6 OR flags into height and
            // width, 7 sets enabled and maxCount, 8 appends a class, 9 calls reset and 10 returns
            // the filter.
            switch (methodIndex) {
                case 0:
                    Class returnClass = (Class) ArgumentHelper.getTypedAt(args, 0, Class.class);
                    this.state.returnType = returnClass;
                    return this;
                case 1:
                    List paramTypeList = (List) ArgumentHelper.getTypedAt(args, 0, List.class);
                    this.state.paramTypes = paramTypeList;
                    return this;
                case 2:
                    int paramCountValue = ((Integer) ArgumentHelper.getTypedAt(args, 0, Integer.class));
                    this.state.paramCount = paramCountValue;
                    return this;
                case 3:
                    int skipCountValue = ((Integer) ArgumentHelper.getTypedAt(args, 0, Integer.class));
                    this.state.skipCount = skipCountValue;
                    return this;
                case 4:
                    boolean exactMatch = ((Boolean) ArgumentHelper.getTypedAt(args, 0, Boolean.class));
                    this.state.exactReturnMatch = exactMatch;
                    return this;
                case 5:
                    int heightFlags = ((Integer) ArgumentHelper.getTypedAt(args, 0, Integer.class));
                    MethodFilter heightFilter = state;
                    // Bitwise OR accumulates flags across calls: passing 1 and then 4 leaves
                    // height at 5, and this operation never clears a bit already set.
                    heightFilter.height = heightFlags | heightFilter.height;
                    return this;
                case 6:
                    int widthFlags = ((Integer) ArgumentHelper.getTypedAt(args, 0, Integer.class));
                    MethodFilter widthFilter = state;
                    widthFilter.width = widthFlags | widthFilter.width;
                    return this;
                case 7:
                    boolean enabledValue = ((Boolean) ArgumentHelper.getTypedAt(args, 0, Boolean.class));
                    // The second argument is optional; with a single argument, maxCount becomes
                    // -1.
                    int maxCountValue = noMatch;
                    if (args.size() > 1) {
                        maxCountValue = ((Integer) ArgumentHelper.getTypedAt(args, 1, Integer.class));
                    }

                    MethodFilter enabledFilter = this.state;
                    enabledFilter.enabled = enabledValue;
                    enabledFilter.maxCount = maxCountValue;
                    return this;
                case 8:
                    Class addedClass = (Class) ArgumentHelper.getTypedAt(args, 0, Class.class);
                    // Each call appends one class, and classes added earlier stay in the
                    // collection.
                    this.state.addClassMethod.add(addedClass);
                    return this;
                case 9:
                    this.state.reset();
                    return this;
                case 10:
                    return this.state;
                default:
                    String message = StringFog.decrypt("", "");
                    // Reports the unmatched name with the tracker's session key; the null return
                    // tells the caller that the name was not handled.
                    new UrlLoadException(tracker, logger, message, methodName).report(tracker.getSessionKey());
                    return null;
            }
        } catch (Exception e) {
            // A failure in any operation, for example a null Integer or Boolean unboxed in cases 2
            // to 7, is reported with the method name and the tracker's session key, and null is
            // returned instead of this.
            ErrorReporter.reportError(tracker.getSessionKey(),
                    SuffixBuilder.appendAndBuild("", "",
                    PrefixBuilder.appendWith("",
                    "", new StringBuilder(), methodName)), e, null);
            return null;
        }
    }
}
