/*
 * Callback that takes no arguments and returns nothing.
 */
package com.seltevel.utils.actions;

public interface Action {
    void invoke();
}
