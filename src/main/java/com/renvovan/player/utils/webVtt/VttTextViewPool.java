package com.renvovan.player.utils.webVtt;

import android.content.Context;

import java.util.ArrayDeque;

/** Reuses the cue views dismissed; obtain makes a new one when none is free. */
public class VttTextViewPool {
    private final Context context;
    private final ArrayDeque<VttTextView> free = new ArrayDeque<>();

    public VttTextViewPool(Context context) {
        this.context = context;
    }

    public synchronized VttTextView obtain() {
        VttTextView view = free.poll();
        return view != null ? view : new VttTextView(context);
    }

    public synchronized void recycle(VttTextView view) {
        if (!free.contains(view)) {
            free.add(view);
        }
    }
}
