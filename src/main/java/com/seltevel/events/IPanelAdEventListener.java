/*
 * Callbacks for panel ad loaded, shown, clicked, no-fill and error events.
 */
package com.seltevel.events;

public interface IPanelAdEventListener {
    void panelLoaded();
    void panelShow();
    void panelClick();
    void panelNofill();
    void panelError(String error);
}
