/*
 * Checks, under Robolectric and against the local API server that AppTest starts, what application
 * start sets up. It also checks how login cookies move between stored preferences, outgoing API
 * requests and the web view cookie store.
 */
package app.torlanix.ui;

import android.webkit.CookieManager;

import com.crashlytics.android.Crashlytics;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import localapi.ApiServer;
import localapi.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {

    @Test
    public void startBuildsConfigClientsAndStore() {
        // The shop id 1457 must agree in three places: the stored home template, the API config
        // and the Crashlytics key "BuildConfig.SHOP_ID".
        assertEquals(1457, MainApplication.getStore().shopHomeTemplate.ShopId);
        assertEquals(1457, MainApplication.getApiConfig().shopId);
        assertEquals(1457, Crashlytics.getInstance().core.keys.get("BuildConfig.SHOP_ID"));
        assertTrue(MainApplication.getApiConfig().aesCipher != null);
        // getCache returns the identical object on both calls, so it hands out one shared instance
        // rather than building a new one per call.
        assertTrue(MainApplication.getInstance().getCache() == MainApplication.getInstance().getCache());
    }

    @Test
    public void requestsCarryUserAgentAndCookies() throws Exception {
        // The expected header is "appVer", the config's appVer, then the helper's agent string,
        // separated by single spaces.
        String userAgent = "appVer " + MainApplication.getApiConfig().appVer + " " + UserAgentHelper.getUserAgent(app);
        Object answer = TestServer.await(TorlaNixApiClient.fetchConfig());
        assertTrue(String.valueOf(answer), answer instanceof String);
        Call call = server.lastCall("/webapi/AppConfig/GetConfig");
        assertEquals(userAgent, call.headers.getFirst("User-Agent"));
        assertEquals(CookieHelper.buildCookieString(app), call.headers.getFirst("Cookie"));
        // No login has happened in this test, so the request carries the built cookie string but
        // no AUTH cookie.
        assertNull(call.cookie("AUTH"));
    }

    @Test
    public void loginResponsesStoreAuthCookiesForLaterRequests() throws Exception {
        // The route turns the "user" query parameter into both cookies, so user=7 yields AUTH
        // "a-7" and uAUTH "u-7", as the checks below trace.
        server.route("/login", new ApiServer.Route() {
            @Override
            public Object answer(Call call, localapi.Store store) {
                call.setCookie("AUTH", "a-" + call.param("user"));
                call.setCookie("uAUTH", "u-" + call.param("user"));
                return "{}";
            }
        });
        // httpClient is private, so reflection reaches it; the request below goes through that
        // client so its cookie handling stores what the route set.
        Field field = MainApplication.class.getDeclaredField("httpClient");
        field.setAccessible(true);
        OkHttpClient loginClient = (OkHttpClient) field.get(app);
        loginClient.newCall(new Request.Builder().url("https://login.invalid/login?user=7").build()).execute().close();

        // The AUTH cookie from the response lands in preferences under "com.torlanix.cookie.auth",
        // and isLoggedIn then reports true.
        assertEquals("a-7", PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null));
        assertTrue(CookieHelper.isLoggedIn(app));
        TestServer.await(TorlaNixApiClient.fetchConfig());
        Call call = server.lastCall("/webapi/AppConfig/GetConfig");
        assertEquals("a-7", call.cookie("AUTH"));
        assertEquals("u-7", call.cookie("uAUTH"));
    }

    @Test
    public void webCookiesFollowTheStoredLogin() {
        PrefsProvider.from(app).prefs.edit().putString("com.torlanix.cookie.auth", "a1==")
                .putString("com.torlanix.cookie.uauth", "u1").commit();
        CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "old", "1", KeyStrings.getPrimaryHost(), "/");
        // clearCookies drops the manually set "old" cookie and, as the checks below show, writes
        // AUTH, uAUTH and appVer back from preferences.
        CookieHelper.clearCookies(app);

        Map<String, String> cookies = CookieHelper.parseCookies(ApiConfig.getPrimaryDomain());
        // A value holding "=" such as "a1==" comes back whole, so parsing keeps everything after
        // the name's first "=".
        assertEquals("a1==", cookies.get("AUTH"));
        assertEquals("u1", cookies.get("uAUTH"));
        assertTrue(cookies.containsKey("appVer"));
        assertTrue(!cookies.containsKey("old"));
        assertEquals("u1", CookieHelper.parseCookies(ApiConfig.getSecondaryDomain()).get("uAUTH"));
        // The built string lists uAUTH, AUTH and appVer in that order, each ended by ";" with no
        // space.
        assertEquals("uAUTH=u1;AUTH=a1==;appVer=" + cookies.get("appVer") + ";", CookieHelper.buildCookieString(app));
        CookieManager.getInstance().setCookie(ApiConfig.getPrimaryDomain(), "empty=");
        // A cookie with an empty value parses to an empty string, not to a missing key.
        assertEquals("", CookieHelper.parseCookies(ApiConfig.getPrimaryDomain()).get("empty"));
    }
}
