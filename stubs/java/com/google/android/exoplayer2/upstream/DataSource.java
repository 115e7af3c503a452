// Stand-in for ExoPlayer 2's DataSource (MediaPlayer reads the Uri itself).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
