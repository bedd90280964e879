/*
 * Receives the outcome of Dorlebex.initialize: either success, or a DorlebexError describing the
 * failure.
 */
package net.dorlebex.sdk;

public interface DorlebexInitializationListener {
    void onInitSuccess();

    void onInitError(DorlebexError error);
}
