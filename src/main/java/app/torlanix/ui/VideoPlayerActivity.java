/*
 * Plays one YouTube video whose id comes from the launching intent's videoName extra. onCreate
 * starts the player view with the API key from resources. Once the player is ready it loads the
 * video, sets the default style, hides the fullscreen button and registers this activity for
 * playback events. The player is released in onDestroy.
 */
package app.torlanix.ui;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoPlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {

    private static final String TAG = VideoPlayerActivity.class.getName();

    private String apiKey;
    private String videoName;
    private YouTubePlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videoplayer);
        this.apiKey = this.getString(R.string.youtube_api_key);
        // A missing extra yields null, which is then passed to loadVideo.
        this.videoName = this.getIntent().getStringExtra("videoName");

        YouTubePlayerView youTubePlayerView =
                (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(apiKey, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player stays null if initialization never succeeded, so the release is guarded.
        if(this.player != null) {
            this.player.release();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        // A restored player keeps its earlier video, so loading is skipped to avoid starting it
        // over.
        if (!wasRestored) {
            player.loadVideo(this.videoName);
        }
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        player.setShowFullscreenButton(false);
        player.setPlaybackEventListener(this);
    }

    @Override
    public void onPlaying() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onBuffering(boolean buffering) {
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
    }
}
