/*
 * An Observer of EpisodeInteractionDTO updates that calls one of two static handlers on
 * AUIVideoStandardListView. The mode fixed at construction picks the handler, and the stored view
 * is passed along with each update.
 */
package com.belbedor.cgx.alivc.player.videolist.auivideostandradlist;

import androidx.lifecycle.Observer;

import com.belbedor.cgx.data.main.EpisodeInteractionDTO;

/**
 * Forwards episode interaction updates to AUIVideoStandardListView.
 */
public final class EpisodeInteractionObserver implements Observer {

    public EpisodeInteractionObserver(AUIVideoStandardListView view, int type) {
        this.mode = type;
        this.view = view;
    }

    // 0 = favorite updates, any other value = like updates
    public final int mode;
    public final AUIVideoStandardListView view;

    @Override
    public final void onChanged(Object obj) {
        // Any other payload type makes this cast throw ClassCastException.
        EpisodeInteractionDTO dto = (EpisodeInteractionDTO) obj;
        if (mode == 0) {
            AUIVideoStandardListView.onFavoriteChanged(view, dto);
        } else {
            AUIVideoStandardListView.onLikeChanged(view, dto);
        }
    }
}
