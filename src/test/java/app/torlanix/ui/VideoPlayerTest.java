/*
 * Checks that VideoPlayerActivity sets up its YouTubePlayerView with the API key, loads the video
 * named by the "videoName" extra on a fresh start, and releases the player on destroy. When
 * created from a saved Bundle it still sets itself as the listener but loads no video.
 */
package app.torlanix.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class VideoPlayerTest extends AppTest {

    private static YouTubePlayerView view(ActivityController<VideoPlayerActivity> controller) {
        return (YouTubePlayerView) controller.get().findViewById(R.id.youtube_player_view);
    }

    @Test
    public void freshPlayerLoadsTheVideoRestoredOneDoesNot() {
        Intent intent = new Intent().putExtra("videoName", "abc123");
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        assertEquals(app.getString(R.string.youtube_api_key), view(controller).developerKey);
        YouTubePlayerView.Player player = view(controller).player;
        assertEquals("abc123", player.video);
        assertEquals(YouTubePlayer.PlayerStyle.DEFAULT, player.style);
        // The player must not offer a fullscreen button.
        assertFalse(player.showFullscreenButton);
        assertSame(controller.get(), player.listener);
        controller.destroy();
        assertTrue(player.released);

        // A non-null Bundle makes create() behave like a restore after recreation.
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).create(new Bundle());
        assertNull(view(controller).player.video);
        assertSame(controller.get(), view(controller).player.listener);
    }
}
