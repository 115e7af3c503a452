// Stand-in for ExoPlayer 2's AdaptiveTrackSelection (MediaPlayer picks its own track).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class AdaptiveTrackSelection {

    public static class Factory {

        /**
         * The meter is ignored here, while ExoPlayer's factory uses its estimates to choose
         * tracks.
         */
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
