/*
 * Keeps one shared instance. Each load shows the default image, tags the view with the url,
 * fetches on a new thread and posts the bitmap back to the main thread through mainHandler. The
 * view tag is what tells whether a result still belongs to that view.
 */
package app.torlanix.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** Loads images through the app's HTTP client over a default image, which stays if the load fails. */
public final class ImageLoader {
    /**
     * Stays 0 until init sets it.
     */
    private static int defaultImage;
    private static final ImageLoader instance = new ImageLoader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context, int defaultImageRes) {
        defaultImage = defaultImageRes;
    }

    public static ImageLoader with(Context context) {
        return instance;
    }

    public void load(final String url, final ImageView view) {
        view.setImageResource(defaultImage);
        view.setTag(url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = fetch(url);
                // A failed or undecodable fetch posts nothing, so the default image remains.
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view that was handed another image since keeps that one.
                        if (url.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap fetch(String url) {
        try {
            // Runs synchronously on the caller's thread, which here is the loader's worker thread.
            Response response = MainApplication.getInstance().client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                // decodeStream returns null for data it cannot decode; the response is closed in
                // either case.
                return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
