/*
 * Playable ad callbacks; EventDispatcher calls each one on every registered listener, in the order
 * they were added.
 */
package com.seltevel.events;

public interface IPlayableAdEventListener {

    void playableLoaded();

    void playableOpened();

    void playableClosed();

    void playableCompleted();

    void playableClicked();

    void playableNoFill();

    void playableError(String error);

    void playableCached();
}
