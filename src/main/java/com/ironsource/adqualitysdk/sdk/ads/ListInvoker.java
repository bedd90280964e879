/*
 * Passes its argument list unchanged to the delegate parser's parseTernary and returns the result.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Выполняет делегированный парсинг списка аргументов.
 */
public final class ListInvoker implements ArgumentFunction {
    public final ExpressionParser delegate;

    public ListInvoker(ExpressionParser delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(List args) {
        // The cast requires an ArrayList; any other List implementation throws ClassCastException.
        return delegate.parseTernary((ArrayList) args);
    }
}
