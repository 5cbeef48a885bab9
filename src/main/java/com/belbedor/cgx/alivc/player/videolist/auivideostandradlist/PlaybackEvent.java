/*
 * Lists five playback events in declaration order and exposes them as a Kotlin EnumEntries list
 * that is cached once when the class loads.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackEvent {
    RENDERING_START,
    PROGRESS,
    COMPLETION,
    PAUSED,
    RESUMED;

    private static final EnumEntries<PlaybackEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlaybackEvent> getEntries() {
        return $ENTRIES;
    }
}
