/*
 * Divides two numbers, choosing the result type by widening.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

// 除法运算符。
public final class DivideOperator extends BinaryOperator {
    public DivideOperator(AbstractResolver initFetchTask, AbstractResolver loadLastFetchConfigTask) {
        super(initFetchTask, loadLastFetchConfigTask);
    }

    @Override
    public final Number apply(Number num, Number num2) {
        // A Double on either side gives floating division, else a Long gives long division, else
        // int division, which truncates: Integers 7 and 2 give 3, while 7 and 2.0 give 3.5.
        // Integer division by zero throws ArithmeticException.
        return ((num instanceof Double) || (num2 instanceof Double)) ? (Number) Double.valueOf(num.doubleValue() / num2.doubleValue()) : ((num instanceof Long) || (num2 instanceof Long)) ? (Number) Long.valueOf(num.longValue() / num2.longValue()) : (Number) Integer.valueOf(num.intValue() / num2.intValue());
    }

    @Override
    public final String getType() {
        return StringFog.decrypt("", "");
    }

}
