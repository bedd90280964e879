/*
 * Three lifetimes, app, session and widget, with no behaviour of their own.
 */
package com.cymevia.general.utils;

public enum StorageLife {
    APP,
    SESSION,
    WIDGET
}
