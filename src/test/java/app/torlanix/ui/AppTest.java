package app.torlanix.ui;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localapi.ApiServer;

/**
 * The base of every test class: the local API server starts before the application does, since
 * AppSettings reads its address once, and starts from its seed for each class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;
    protected MainApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @Before
    public void setUpApp() {
        app = (MainApplication) RuntimeEnvironment.getApplication();
    }
}
