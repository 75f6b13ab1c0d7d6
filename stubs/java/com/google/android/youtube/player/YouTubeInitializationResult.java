// Stand-in for the YouTube Android Player API's initialization result (a player service not
// available here); the stand-in player always initializes, so only the type is needed.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS
}
