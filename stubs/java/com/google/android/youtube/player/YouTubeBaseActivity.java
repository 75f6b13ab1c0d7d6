// Stand-in for the YouTube Android Player API's base activity (a player service not available
// here): a plain activity that remembers whether it was recreated from saved state, so that its
// players report themselves as restored.
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

public class YouTubeBaseActivity extends Activity {
    boolean restored;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restored = savedInstanceState != null;
    }
}
