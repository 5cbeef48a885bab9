package com.renvovan.player.utils.webVtt;

import android.content.Context;
import android.widget.TextView;

/** The view of one shown cue, with its subtitle id and raw cue text. */
public class VttTextView extends TextView {
    private long subtitleId;
    private String content;

    public VttTextView(Context context) {
        super(context);
    }

    public long getSubtitleId() {
        return subtitleId;
    }

    public void setSubtitleId(long subtitleId) {
        this.subtitleId = subtitleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
