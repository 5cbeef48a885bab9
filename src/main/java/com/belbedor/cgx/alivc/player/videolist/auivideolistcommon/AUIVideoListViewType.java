/*
 * Enumerates three video list layouts and exposes them as a Kotlin EnumEntries list that is built
 * once from values() when the class loads.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideolistcommon;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AUIVideoListViewType {
    FUNCTION_LIST,
    STANDARD_LIST,
    EPISODE;

    private static final EnumEntries<AUIVideoListViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AUIVideoListViewType> getEntries() {
        return $ENTRIES;
    }
}
