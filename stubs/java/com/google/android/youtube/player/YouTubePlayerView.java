// Stand-in for the YouTube Android Player API's player view (a player and renderer not available
// here): initialize hands the listener one player per view, which plays nothing and keeps what it
// is told (video, style, fullscreen button, playback listener, released); a view of a recreated
// YouTubeBaseActivity reports its player as restored. Later initialize calls keep their key and find
// the player made.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public Player player;
    public String developerKey;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        this.developerKey = developerKey;
        if (player != null) {
            return;
        }
        player = new Player();
        boolean restored = getContext() instanceof YouTubeBaseActivity && ((YouTubeBaseActivity) getContext()).restored;
        listener.onInitializationSuccess(this, player, restored);
    }

    public static final class Player implements YouTubePlayer {
        public String video;
        public PlayerStyle style;
        public boolean showFullscreenButton = true;
        public PlaybackEventListener listener;
        public boolean released;

        @Override
        public void loadVideo(String videoId) {
            video = videoId;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
            showFullscreenButton = show;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
