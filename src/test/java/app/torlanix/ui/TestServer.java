package app.torlanix.ui;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import localapi.ApiServer;
import rx.Observable;
import rx.Subscriber;

import static org.robolectric.Shadows.shadowOf;

/** The local API server that the app under test talks to, and waiting for its answers. */
public final class TestServer {
    private static ApiServer server;

    /** Call before the application starts (in @BeforeClass): AppSettings reads the address once. */
    public static ApiServer start() throws IOException {
        if (server == null) {
            server = new ApiServer();
            System.setProperty("torlanix.server", server.start());
        }
        server.reset();
        return server;
    }

    /** Runs the main looper until the condition holds, at most ten seconds. */
    public static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Subscribes and runs the main looper until the first item or error arrives. */
    public static Object await(Observable observable) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<Object>();
        observable.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                result.set(e);
            }

            @Override
            public void onNext(Object o) {
                result.set(o);
            }
        });
        idleUntil(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.get() != null;
            }
        });
        return result.get();
    }
}
