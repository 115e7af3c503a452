// Stand-in for ExoPlayer 2's Timeline (a type in a listener signature only).
package com.google.android.exoplayer2;

/**
 * Empty here, unlike ExoPlayer's abstract Timeline with its window and period queries.
 */
public class Timeline {
}
