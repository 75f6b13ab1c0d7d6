/*
 * Collects the settings that build() hands to a new ApiConfig: host names, domains, the SSL and
 * host name verification switches, a cipher, a logger and the app version. The constructor gives
 * the host and domain fields default values produced by decodeString from the static byte table.
 * Each setter then replaces one field and returns this, so calls can be chained. Fields that no
 * setter touches keep Java defaults: false for the booleans and null for appVer, aesCipher and
 * logger.
 */
package com.torlanix.data;

import app.AesCipher;
import app.torlanix.ui.ApiConfig;
import app.Logger;

public class Builder {

    private int shopId;
    private String apiServerHostName;
    private String api2ServerHostName;
    private String cdnServerHostName;
    private String ecouponServerHostName;
    private String websiteDomainName;
    private String appDomainName;
    private boolean isSslEnabled;
    private boolean isOverrideHostNameVerify;
    private boolean hasLocationMemberModule;
    private String appVer;

    private AesCipher aesCipher;
    private Logger.Listener logger;
    private boolean isLoggable;

    public int getShopId() {
        return shopId;
    }

    public String getApiServerHostName() {
        return apiServerHostName;
    }

    public String getApi2ServerHostName() {
        return api2ServerHostName;
    }

    public String getCdnServerHostName() {
        return cdnServerHostName;
    }

    public String getEcouponServerHostName() {
        return ecouponServerHostName;
    }

    public String getWebsiteDomainName() {
        return websiteDomainName;
    }

    public boolean isSslEnabled() {
        return isSslEnabled;
    }

    public AesCipher getAesCipher() {
        return aesCipher;
    }

    public Logger.Listener getLogger() {
        return logger;
    }

    public boolean isLoggable() {
        return isLoggable;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public boolean isOverrideHostNameVerify() {
        return isOverrideHostNameVerify;
    }

    public boolean hasLocationMemberModule() {
        return hasLocationMemberModule;
    }

    /**
     * The static fields are initialized before any constructor runs, so encodedBytes and base are
     * already set here even though they are declared further down. The API and CDN hosts are built
     * from identical arguments, so they start out as equal strings, and so do the website and app
     * domains. intern() returns the pooled instance of each string.
     */
    public Builder(int shopId) {

        this.apiServerHostName = decodeString((byte)(base & 0x57), (byte)(base & 0xb), (byte)(-encodedBytes[14])).intern();
        this.api2ServerHostName = decodeString((byte)(encodedBytes[19] - 1), (byte)(0x19 | (encodedBytes[19] - 1)), (byte)(encodedBytes[7])).intern();
        this.cdnServerHostName = decodeString((byte)(base & 0x57), (byte)(base & 0xb), (byte)(-encodedBytes[14])).intern();
        this.ecouponServerHostName = decodeString((byte)(-encodedBytes[14]), (byte)(0x22 | (-encodedBytes[14])), (byte)(-encodedBytes[17])).intern();

        this.websiteDomainName = decodeString((byte)19, (byte)(encodedBytes[46]), (byte)(encodedBytes[46] + 1)).intern();

        this.appDomainName = decodeString((byte)19, (byte)(encodedBytes[46]), (byte)(encodedBytes[46] + 1)).intern();

        // The shop id can be set only here; no setter changes it.
        this.shopId = shopId;
    }

    public Builder webApiServer(String apiServerHostName) {
        this.apiServerHostName = apiServerHostName;
        return this;
    }

    public Builder api2Server(String api2ServerHostName) {
        this.api2ServerHostName = api2ServerHostName;
        return this;
    }

    public Builder cdnServer(String cdnServerHostName) {
        this.cdnServerHostName = cdnServerHostName;
        return this;
    }

    public Builder ecouponServer(String ecouponServerHostName) {
        this.ecouponServerHostName = ecouponServerHostName;
        return this;
    }

    public Builder websiteDomain(String websiteDomainName) {
        this.websiteDomainName = websiteDomainName;
        return this;
    }

    public Builder enableSSL(boolean isSslEnabled) {
        this.isSslEnabled = isSslEnabled;
        return this;
    }

    public Builder aesCipher(AesCipher aesCipher) {
        this.aesCipher = aesCipher;
        return this;
    }

    public Builder logger(Logger.Listener logger) {
        this.logger = logger;
        return this;
    }

    public Builder enableDataDroidLog(boolean isLoggable) {
        this.isLoggable = isLoggable;
        return this;
    }

    public Builder appVer(String appVer) {
        this.appVer = appVer;
        return this;
    }

    public Builder appDomainServer(String appDomainName) {
        this.appDomainName = appDomainName;
        return this;
    }

    /**
     * Shares its name with the getter above, but this overload takes a value and returns the
     * builder.
     */
    public Builder isOverrideHostNameVerify(boolean isOverrideHostNameVerify) {
        this.isOverrideHostNameVerify = isOverrideHostNameVerify;
        return this;
    }

    public Builder locationMemberModule(boolean hasLocationMemberModule) {
        this.hasLocationMemberModule = hasLocationMemberModule;
        return this;
    }

    /**
     * May be called more than once. Each call creates a new ApiConfig from the builder's current
     * fields.
     */
    public ApiConfig build() {

        return new ApiConfig(this);
    }

    /**
     * decodeString writes this on every loop step. With seed fixed at 1, the value is always (1 +
     * 71) % 128 = 72.
     */
    private static int state = 0;
    private static int seed = 1;
    private static final byte[] encodedBytes = new byte[]{
            21, 60, -21, 54, -9, 67, -17, 2, -66, 6, -14, 53, -59,
            -18, -4, 12, -3, -5, -21, 1, 53, -17, 2, -66, 6, -14,
            53, -59, -18, -4, -21, 1, 49, -2, -17, 2, -66, 6, -14,
            53, -59, -18, -4, -4, -18, -12, -1, -5, -5, 58, -17, 2,
            -66, 6, -14, 53, -59, -18, -4
    };
    private static int base = 62;

    // Rebuilds a string from the encoded table: each next char is derived from the previous one.
    private static String decodeString(byte p, byte q, short r) {
        byte[] chars = encodedBytes;
        // The first output byte is p + 97. j starts just before the first table entry to be read,
        // and the output length is r + 12. A length of 0 or less makes the array allocation or the
        // first store throw.
        int i = p + 97;
        int j = q + 4;
        int length = r + 12;
        byte[] bytes = new byte[length];
        int last = length - 1;
        if (chars == null) {
            i = i - j - 6;
        }
        int c = 0;
        while (true) {
            // The cast keeps only the low 8 bits of i.
            bytes[c] = (byte) i;
            j++;
            if (c == last) {
                // The deprecated String(byte[], int) constructor turns each byte into a char with
                // a zero high byte, so each char equals the byte value masked with 0xFF.
                return new String(bytes, 0);
            }
            c++;
            // Each next byte is the previous value minus the next table entry, minus 6. A string
            // of length n reads n - 1 consecutive entries starting at index q + 5, and they must
            // all lie within the 59-entry table.
            i = i - chars[j] - 6;
            state = (seed + 71) % 128;
        }
    }
}
