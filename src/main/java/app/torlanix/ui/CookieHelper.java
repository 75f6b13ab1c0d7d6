/*
 * Manages web view cookies through the platform CookieManager. It writes single cookies, clears
 * all of them and restores the app's uAUTH, AUTH and appVer cookies, builds the same values as one
 * cookie string, and splits a URL's stored cookies into a map. The auth values come from
 * preferences, and each cookie is written only when its value is stored. The version value comes
 * from unscrambleString. Two static counters are updated along the way.
 */
package app.torlanix.ui;

import android.content.Context;
import android.webkit.CookieManager;

import java.net.HttpCookie;
import java.util.HashMap;

public final class CookieHelper
{
	/**
	 * Read by unscrambleString from index 4 through 8.
	 */
	private static final byte[] encodedKey = {124, -72, -122, -84, 3, -4, -9, 10, -9};
	private static int cookieCounter;
	private static int cookieState;

	static
	{
		CookieHelper.cookieCounter = 0;
		CookieHelper.cookieState = 1;
	}

	public static boolean isLoggedIn(final MainApplication app)
	{
		final PrefsProvider provider = PrefsProvider.from(app);
		final String uauth = provider.prefs.getString("com.torlanix.cookie.uauth", null);
		// Any stored uauth value counts as logged in, even an empty one; only its absence gives
		// false.
		return uauth != null;
	}

	public static void setCookie(final String url, final String key, final String value, final String
			domain, final String path)
	{
		final CookieManager cookieManager = CookieManager.getInstance();
		final HttpCookie httpCookie = new HttpCookie(key, value);
		// Version 0 makes toString give the Netscape-style text that is then handed to
		// CookieManager.
		httpCookie.setVersion(0);
		httpCookie.setDomain(domain);
		httpCookie.setPath(path);
		final String netscapeCookie = httpCookie.toString();
		cookieManager.setCookie(url, netscapeCookie);
	}

	public static void clearCookies(final Context context)
	{
		final CookieManager manager = CookieManager.getInstance();
		// This removes every cookie, tracking cookies included, so callers that need other cookies
		// must set them after this call, as BrowserFragment does.
		manager.removeAllCookie();
		CookieHelper.setAppCookies(context);
	}

	public static void setAppCookies(final Context context)
	{
		final PrefsProvider provider = PrefsProvider.from(context);
		final String uauth = provider.prefs.getString("com.torlanix.cookie.uauth", null);
		if (uauth != null)
		{
			// Each cookie is written for both the primary and the secondary domain.
			CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "uAUTH", uauth, KeyStrings
					.getPrimaryHost(), "/");
			CookieHelper.setCookie(ApiConfig.getSecondaryDomain(), "uAUTH", uauth, KeyStrings
					.getSecondaryHost(), "/");
			/* state counter update */
			CookieHelper.cookieState = (CookieHelper.cookieCounter + 9) % 128;
		} /* end if */
		final PrefsProvider prefs = PrefsProvider.from(context);
		final String auth = prefs.prefs.getString("com.torlanix.cookie.auth", null);
		if (auth != null)
		{
			CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "AUTH", auth, KeyStrings
					.getPrimaryHost(), "/");
			CookieHelper.setCookie(ApiConfig.getSecondaryDomain(), "AUTH", auth, KeyStrings
					.getSecondaryHost(), "/");
			/* state counter update */
			CookieHelper.cookieState = (CookieHelper.cookieCounter + 25) % 128;
		} /* end if */
		// unscrambleString does not read its arguments, so every call gives the same value.
		final String appversion = CookieHelper.unscrambleString((byte) 0, (byte) 0, 0).intern();
		CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "appVer", appversion, KeyStrings
				.getPrimaryHost(), "/");
		CookieHelper.setCookie(ApiConfig.getSecondaryDomain(), "appVer", appversion, KeyStrings
				.getSecondaryHost(), "/");
	}

	/**
	 * Order is uAUTH, AUTH, then appVer, each ending in ";" with no space. For example, with only
	 * auth "x" stored, the result is "AUTH=x;appVer=" plus the version, plus ";".
	 */
	public static String buildCookieString(final Context context)
	{
		final StringBuilder builder = new StringBuilder();
		final PrefsProvider provider = PrefsProvider.from(context);
		final String uauth = provider.prefs.getString("com.torlanix.cookie.uauth", null);
		if (uauth != null)
		{
			/* state counter update */
			CookieHelper.cookieCounter = (CookieHelper.cookieState + 105) % 128;
			builder.append("uAUTH");
			builder.append("=").append(uauth).append(";");
			CookieHelper.cookieCounter = (CookieHelper.cookieState + 13) % 128;
		} /* end if */
		final PrefsProvider p = PrefsProvider.from(context);
		final String auth = p.prefs.getString("com.torlanix.cookie.auth", null);
		if (auth != null)
		{
			builder.append("AUTH");
			builder.append("=").append(auth).append(";");
			/* state counter update */
			CookieHelper.cookieState = (CookieHelper.cookieCounter + 79) % 128;
		} /* end if */
		final String appVersion = CookieHelper.unscrambleString((byte) 0, (byte) 0, 0).intern();
		builder.append("appVer");
		builder.append("=").append(appVersion).append(";");
		return builder.toString();
	}

	public static HashMap<String, String> parseCookies(final String url)
	{
		final CookieManager manager = CookieManager.getInstance();
		final String rawCookies = manager.getCookie(url);
		final HashMap<String, String> cookies = new HashMap<String, String>();
		// A URL with no cookies, null or empty, gives an empty map.
		if (rawCookies != null && !rawCookies.isEmpty())
		{
			// "; " is the separator CookieManager puts between cookies.
			final String[] cookieList = rawCookies.split("; ");
			final int cookieCount = cookieList.length;
			for (int i = 0; i < cookieCount; ++i)
			{
				final String cookie = cookieList[i];
				// A limit of 2 keeps any "=" inside the value: "a=b=c" gives key "a" and value
				// "b=c". A repeated name keeps its last value.
				final String[] keyValue = cookie.split("=", 2);
				final String key = keyValue[0];
				/* a cookie with an empty value has no second part */
				final String value = keyValue.length > 1 ? keyValue[1] : "";
				cookies.put(key, value);
			} /* end for */
		} /* end if */
		return cookies;
	}

	/**
	 * Starts at 50 and builds 6 bytes, each one the previous minus key[mindex] minus 1, with
	 * mindex running from 4. The string constructor with hibyte 0 turns each byte into one char,
	 * and the arguments are ignored.
	 */
	private static String unscrambleString(final byte b1, final byte b2, final int s)
	{
		int index = 0;
		int mindex = 4;
		final byte[] key = CookieHelper.encodedKey;
		final byte[] decoded = new byte[6];
		int previous = 50;
		while (true)
		{
			decoded[index] = (byte) previous;
			if (index == 5)
			{
				return new String(decoded, 0);
			}
			++index;
			previous = previous - key[mindex] - 1;
			++mindex;
		} /* end while */
	}

}
