package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Brightcove video player view (a video SDK that no registry serves): an empty
 * frame in the article layouts; it plays nothing.
 */
public class BrightcoveExoPlayerVideoView extends FrameLayout {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the video; this player plays none. */
    public void stopPlayback() {
    }
}
