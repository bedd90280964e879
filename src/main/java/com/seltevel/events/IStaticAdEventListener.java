/*
 * Static ad callbacks, called by EventDispatcher on each registered static ad listener.
 */
package com.seltevel.events;

public interface IStaticAdEventListener {

    void staticLoaded();

    void staticOpened();

    void staticClicked();

    void staticClosed();

    void staticNoFill();

    void staticError(String error);

    void staticCached();
}
