/*
 * Callback that receives each debug message Logger actually prints.
 */
package com.seltevel.utils;

public interface ILoggerListener {
    void onLog(String message);
}
