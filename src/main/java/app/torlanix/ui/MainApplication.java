/*
 * Application object that wires up the app's shared services in onCreate. It sets crash reporting
 * tags and builds the ApiConfig from hosts rebuilt by decodeString. It creates two HTTP clients
 * and the Retrofit services handed to TorlaNixApiClient, then fills the cookie header and parses
 * the shop home template from a raw JSON resource. Every static accessor goes through the instance
 * field that onCreate sets, so before then they return null or throw NullPointerException. The
 * main client carries authInterceptor and extraInterceptors, while the login client adds a
 * LoginInterceptor and serves only LoginApiService.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.webkit.CookieSyncManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.AesCipher;
import retrofit2.Retrofit;

public class MainApplication extends MultiDexApplication implements DataCacheProvider {

    /**
     * Table read by decodeString. Several call sites also derive decodeString arguments from its
     * entries, so editing one entry can change more than one rebuilt string.
     */
    private static final byte[] encodedBytes = {
            111, -17, -88, -36, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4, -12,
            3, 5, 21, -1, -53, 17, -2, 66, -6, 14, -53, 59, 18, 4, 21, -1,
            -49, 2, 17, -2, 66, -6, 14, -53, 59, 18, 4, 4, 18, 12, 1, 5,
            5, -58, 17, -2, 66, -6, 14, -53, 59, 18, 4, 2, 9, 14, -5, 14,
            41, -6, 4, 25, -5, 12, 5, -27, 30, 14, -5, 9, 19
    };
    /**
     * Feeds the decodeString arguments for the ecoupon host and the appVer string.
     */
    private static int keySeed = 54;
    /**
     * Cookie header shared with AuthInterceptor. It stays empty until onCreate fills it, and the
     * interceptor refills it whenever it is still empty.
     */
    public String cookieHeader = "";
    private AuthInterceptor authInterceptor;
    private HttpClient httpClient;
    /**
     * Passed to the main client and copied, ahead of LoginInterceptor, into the login client's
     * interceptor list.
     */
    private ArrayList extraInterceptors;
    private MemoryDataCache cache;
    private ShopStore store;
    private static MainApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    public MainApplication() {
        this.extraInterceptors = new ArrayList();
        this.cache = null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Before Lollipop, a CookieSyncManager instance must exist before webkit cookie syncing
        // can be used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }

        StartupTask startupTask = StartupDispatcher.get();
        startupTask.enabled = false;
        startupTask.run();
        // From this line on, the static accessors return this object instead of null or failing.
        instance = this;

        // The HTTP response cache lives in an http folder under the app cache directory and is
        // capped at 50 * 1024 * 1024 bytes.
        File httpCacheDir = new File(getCacheDir(), "http");
        try {
            // HttpResponseCache is looked up by reflection; failures are ignored
            Class.forName("android.net.http.HttpResponseCache")
                    .getMethod("install", File.class, long.class)
                    .invoke(null, httpCacheDir, 50 * 1024 * 1024L);
        } catch (Exception httpResponseCacheNotAvailable) {

        }

        FacebookSdk.sdkInitialize(getApplicationContext());
        Crashlytics crashlytics = new Crashlytics.Builder()
                .disabled(false)
                .build();

        CrashReporting.init(this, crashlytics);
        MemberCardHelper memberCardHelper = new MemberCardHelper();
        LoginPreferences loginPrefs = new LoginPreferences(this);
        // Crash reports get the member card id only when getMemberCardId is not -1, and the member
        // name only when a non-empty name is saved.
        if (memberCardHelper.getMemberCardId() != -1) {
            Crashlytics.setUserIdentifier("MemberCardId:" + memberCardHelper.getMemberCardId());
        }

        if (!loginPrefs.prefs.getString("com.login.member.fullname", "").equals("")) {
            Crashlytics.setUserName(loginPrefs.prefs.getString("com.login.member.fullname", ""));
        }

        // These crash keys repeat the decodeString calls used for the Builder below. The API and
        // CDN keys use the same arguments as the Builder's web API and CDN hosts, so all four are
        // the same string.
        Crashlytics.getInstance().core.setInt("BuildConfig.SHOP_ID", 1457);
        Crashlytics.getInstance().core.setString("BuildConfig.API_SERVER_HOST_NAME",
                decodeString((byte) ((encodedBytes[4] + 1)), 69, (byte) ((encodedBytes[4] + 1))));
        Crashlytics.getInstance().core.setString("BuildConfig.API2_SERVER_HOST_NAME",
                decodeString((byte) (encodedBytes[67]), 47, 8));
        Crashlytics.getInstance().core.setString("BuildConfig.CDN_SERVER_HOST_NAME",
                decodeString((byte) ((encodedBytes[4] + 1)), 69, (byte) ((encodedBytes[4] + 1))));
        Crashlytics.getInstance().core.setString("BuildConfig.ECOUPON_SERVER_HOST_NAME",
                decodeString((byte) ((keySeed & 239)), ((byte) (keySeed - 3)), (byte) ((encodedBytes[45]) - 1)));
        Crashlytics.getInstance().core.setString("BuildConfig.WEB_SERVER_HOST_NAME",
                decodeString((byte) (encodedBytes[19]), (byte) (encodedBytes[8]), (byte) -(encodedBytes[9])));

        // Each host argument set here has to stay in step with its crash key above. SSL is on
        // unless AppSettings.disableSsl is set, and locationMemberModule is true only when
        // moduleSettings holds the rebuilt key.
        Builder builder = new Builder(1457)
                .webApiServer(decodeString((byte) ((encodedBytes[4] + 1)), 69, (byte) ((encodedBytes[4] + 1))))
                .appDomainServer(KeyStrings.getAppDomainServer())
                .api2Server(decodeString((byte) (encodedBytes[67]), 47, 8))
                .cdnServer(decodeString((byte) ((encodedBytes[4] + 1)), 69, (byte) ((encodedBytes[4] + 1))))
                .ecouponServer(decodeString((byte) ((keySeed & 239)), ((byte) (keySeed - 3)), (byte) ((encodedBytes[45]) - 1)))
                .websiteDomain(KeyStrings.getWebsiteDomain())

                .aesCipher(new AesCipher(AppSettings.aesKey, AppSettings.aesIv, AppSettings.aesMode))
                .logger(new Loggers.AndroidLogger(android.util.Log.DEBUG))
                .appVer(decodeString((byte) (keySeed), (byte) ((encodedBytes[46]) - 1), (byte) ((encodedBytes[46]) - 1)))
                .enableDataDroidLog(AppSettings.enableDataDroidLog)
                .enableSSL(!AppSettings.disableSsl)
                .isOverrideHostNameVerify(AppSettings.overrideHostNameVerify)
                .locationMemberModule(AppSettings.moduleSettings.containsKey(decodeString(((byte) ((encodedBytes[12]))), ((byte) ((encodedBytes[12]) & 94)), (byte) (((encodedBytes[12]) & 94) & 44))));
        // apiConfig has to exist before NetworkConfig.init and HttpClientFactory.create, which
        // both receive it.
        apiConfig = builder.build();

        NetworkConfig.init(apiConfig);
        authInterceptor = new AuthInterceptor(this);
        AnalyticsTracker.init(this);
        client = HttpClientFactory.create(apiConfig, authInterceptor, extraInterceptors);

        ImageLoader.init(this, R.drawable.shop_defaultbg);

        /* init api */
        WebApiService webApiService = new Retrofit.Builder()
                .baseUrl("https://" + apiConfig.webApiHost)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(ApiServiceFactory.gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(WebApiService.class);
        // As with the web API service, ResponseConverterFactory is registered before the JSON
        // converter. Retrofit asks converter factories in registration order, so it gets the first
        // chance at each type.
        Api2Service api2Service = new Retrofit.Builder()
                .baseUrl("https://" + apiConfig.api2Host)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(ApiServiceFactory.gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(Api2Service.class);
        ECouponService eCouponService = new Retrofit.Builder()
                .baseUrl("https://" + apiConfig.ecouponHost)
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(ApiServiceFactory.gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(ECouponService.class);
        CdnService cdnService = ApiServiceFactory.createCdnService(apiConfig, client);
        // The Graph API base URL is fixed rather than taken from apiConfig, but its requests still
        // go through the main client and its interceptors.
        FacebookApiService facebookApiService = new Retrofit.Builder()
                .baseUrl("https://graph.facebook.com/v2.6/")
                .client(client)
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(JsonConverterFactory.create(ApiServiceFactory.gson()))
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .build()
                .create(FacebookApiService.class);

        List loginInterceptors = new ArrayList<>();
        loginInterceptors.addAll(extraInterceptors);
        loginInterceptors.add(new LoginInterceptor(this));
        // Built with the same config and AuthInterceptor as the main client plus LoginInterceptor,
        // and used only for the LoginApiService below.
        httpClient = HttpClientFactory.create(apiConfig, authInterceptor, loginInterceptors);
        TorlaNixApiClient.init(webApiService, api2Service, eCouponService, cdnService, facebookApiService,
                new Retrofit.Builder()
                        .baseUrl("https://" + apiConfig.webApiHost)
                        .client(httpClient)
                        .addConverterFactory(new ResponseConverterFactory())
                        .addConverterFactory(JsonConverterFactory.create(ApiServiceFactory.gson()))
                        .addCallAdapterFactory(RxCallAdapterFactory.create())
                        .build()
                        .create(LoginApiService.class));

        store = new ShopStore();
        // Fills the cached Cookie header once at startup, and AuthInterceptor rebuilds it on a
        // request while it is still empty.
        cookieHeader = CookieHelper.buildCookieString(this);
        // readRawConfig returns null on an IOException and Gson returns null for null input, so
        // shopHomeTemplate can end up null.
        ShopHomeTemplate shopHomeTemplate = NetworkConfig.gson.fromJson(readRawConfig(), ShopHomeTemplate.class);
        instance.store.shopHomeTemplate = shopHomeTemplate;
    }

    private String readRawConfig() {
        InputStream inputStream = this.getResources().openRawResource(R.raw.config);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int length;
        try {
            // Sizes the buffer from available() and fills it with a single read. An IOException is
            // printed and turns into a null result.
            length = inputStream.available();
            byte[] buffer = new byte[length];

            inputStream.read(buffer);
            byteArrayOutputStream.write(buffer);
            byteArrayOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // toString decodes the bytes with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    /**
     * getInstance and getApplicationInstance return the same field, which is null until onCreate
     * runs.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    public static MainApplication getApplicationInstance() {
        return instance;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static ApiConfig getApiConfig() {
        return instance.apiConfig;
    }

    /**
     * Creates the MemoryDataCache on the first call and returns that same object on every later
     * call.
     */
    @Override
    public final DataCache getCache() {
        if (this.cache == null) {
            this.cache = new MemoryDataCache();
        }

        return this.cache;
    }

    public static ShopStore getStore() {
        return instance.store;
    }

    /**
     * Package-private so AuthInterceptor can read appVer from it; it is set once in onCreate.
     */
    ApiConfig apiConfig;
    /**
     * Main client holding authInterceptor and extraInterceptors, shared by every Retrofit service
     * except LoginApiService.
     */
    HttpClient client;

    // Rebuilds an encoded string: each byte adds the next table entry minus 6 to the previous one
    private static String decodeString(short startIndex, int initialValue, int lengthOffset) {
        // position is bumped after each write, so table entries are read from startIndex+5 through
        // startIndex+length+3. Any index outside encodedBytes throws
        // ArrayIndexOutOfBoundsException.
        int position = startIndex + 4;
        // The result has lengthOffset+6 bytes, so a lengthOffset of 0 gives 6 bytes. A
        // lengthOffset of -6 or less makes the buffer empty or negative in size and throws.
        int length = lengthOffset + 6;
        int value = initialValue + 50;
        byte[] buffer = new byte[length];
        int count = 0;
        while (true) {
            // value stays a full int across steps, and only the stored byte is cut to its low 8
            // bits.
            buffer[count++] = (byte) value;
            position++;
            if (count == length) {
                break;
            }
            value = encodedBytes[position] + value - 6;
        }
        // The String(byte[], int) constructor with high byte 0 maps each byte to the char with the
        // same unsigned value, from 0 to 255. intern returns the pooled copy.
        return new String(buffer, 0).intern();
    }
}
