/*
 * Callback that takes one argument of type T1 and returns nothing.
 */
package com.seltevel.utils.actions;

public interface Action01<T1> {
    void invoke(T1 val1);
}
