package app.torlanix.ui;

import com.google.gson.Gson;
import com.torlanix.data.Builder;

import app.AesCipher;

public class ApiConfig {
    /** The one Gson of the app; the other gson fields point at it. */
    public static final Gson gson = new Gson();

    public final int shopId;
    public final String webApiHost;
    public final String api2Host;
    public final String cdnHost;
    public final String ecouponHost;
    public final String websiteDomain;
    public final String appDomain;
    public final String appVer;
    public final AesCipher aesCipher;

    public ApiConfig(Builder builder) {
        shopId = builder.getShopId();
        webApiHost = builder.getApiServerHostName();
        api2Host = builder.getApi2ServerHostName();
        cdnHost = builder.getCdnServerHostName();
        ecouponHost = builder.getEcouponServerHostName();
        websiteDomain = builder.getWebsiteDomainName();
        appDomain = builder.getAppDomainName();
        appVer = builder.getAppVer();
        aesCipher = builder.getAesCipher();
    }

    /** The web site that the web views load, where the app's cookies are set first. */
    public static String getPrimaryDomain() {
        return "https://" + MainApplication.getApiConfig().websiteDomain;
    }

    /** The app's own domain, which gets the same cookies. */
    public static String getSecondaryDomain() {
        return "https://" + MainApplication.getApiConfig().appDomain;
    }
}
