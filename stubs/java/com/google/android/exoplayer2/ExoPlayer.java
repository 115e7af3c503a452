// Stand-in for ExoPlayer 2's ExoPlayer type (see SimpleExoPlayer).
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
}
