/*
 * Two no-argument callbacks that an implementer supplies to react to a track's play and pause.
 */
package com.dravovel.high5.aui.base.fragment.exercise.listening.notification;

public interface Playable {
    void onTrackPlay();
    void onTrackPause();
}
