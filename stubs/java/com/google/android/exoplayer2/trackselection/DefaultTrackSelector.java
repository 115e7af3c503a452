// Stand-in for ExoPlayer 2's DefaultTrackSelector (MediaPlayer picks its own track).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
