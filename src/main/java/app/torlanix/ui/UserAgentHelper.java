/*
 * Builds and caches a browser-style user agent string and offers coupon and shop-type checks.
 * getUserAgent builds the string on the first call and returns that same value afterwards; it is
 * synchronized, so concurrent first calls build it once. The coupon checks sort a PhpCouponItem by
 * its lowercased kind, or by whether the server clock falls between its start and end dates.
 */
package app.torlanix.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.torlanix.data.model.php.PhpCouponItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class UserAgentHelper
{
	private static String userAgent;

	public static synchronized String getUserAgent(final MainApplication context)
	{
		if (context == null)
		{
			// A null context is refused even when the value is already cached.
			throw new NullPointerException("Context cannot be null");
		} /* end if */
		if (UserAgentHelper.userAgent == null)
		{
			UserAgentHelper.userAgent = UserAgentHelper.buildUserAgent(context);
		} /* end if */
		return UserAgentHelper.userAgent;
	}

	private static String buildUserAgent(final Context context)
	{
		final StringBuilder builder = new StringBuilder();
		// For example, release "9", locale en_US, model "X", build id "Y", package "p" and version
		// code 12 give "Mozilla/5.0 (Linux; U; Android9; en_US; X; Build/Y) p/12". An empty model
		// or id leaves out its part.
		builder.append("Mozilla/5.0 (Linux; U; Android");
		builder.append(Build.VERSION.RELEASE);
		builder.append("; ");
		final Locale current = Locale.getDefault();
		builder.append(current.toString());
		final String model = Build.MODEL;
		final boolean hasModel = !TextUtils.isEmpty(model);
		if (hasModel)
		{
			builder.append("; ");
			builder.append(model);
		} /* end if */
		final String id = Build.ID;
		final boolean hasId = !TextUtils.isEmpty(id);
		if (hasId)
		{
			builder.append("; Build/");
			builder.append(id);
		} /* end if */
		builder.append(") ");
		final String packageName = context.getPackageName();
		// Stays 0 when the package lookup fails, so the string still ends with "/0".
		int versionCode = 0;
		try
		{
			final PackageManager manager = context.getPackageManager();
			final PackageInfo pInfo = manager.getPackageInfo(packageName, 0);
			versionCode = pInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException ignored) { }
		builder.append(packageName);
		builder.append("/");
		builder.append(versionCode);
		return builder.toString();
	}

	public static boolean isSpecialCoupon(final PhpCouponItem item)
	{
		boolean isTrigger = false;
		if (item.getCoupon() != null)
		{
			// The match ignores case, so "VIP" counts; an item with no coupon gives false.
			final String couponKind = item.getCoupon().kind.toLowerCase();
			isTrigger = (couponKind.equals("opencard") || couponKind.equals("birthday") || couponKind
					.equals("vip") || couponKind.equals("locationwizard"));
		} /* end if */
		return isTrigger;
	}

	public static boolean isCouponActive(final PhpCouponItem item)
	{
		boolean active = false;
		try
		{
			// The shared ServerClock is created on first use, and then every call reads the same
			// instance.
			if (ServerClock.instance == null)
			{
				ServerClock.instance = new ServerClock();
			} /* end if */
			final long now = ServerClock.instance.now();
			MainApplication.getAppResources();
			// Both dates use the pattern with the default time zone, and the bounds are inclusive:
			// a now equal to the end date is still active.
			final long startDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.start_date)
					.getTime();
			MainApplication.getAppResources();
			final long endDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.end_date).getTime();
			active = (now >= startDate && now <= endDate);
		}
		catch (ParseException e)
		{
			// An unreadable date leaves active false.
			e.getStackTrace();
		} /* end try */
		return active;
	}

	/**
	 * Returns the first item of kind "appfirstdownload", matched case-insensitively, or null when
	 * there is none or the list is null. Items without a coupon are skipped.
	 */
	public PhpCouponItem findAppFirstDownloadCoupon(final ArrayList<PhpCouponItem> couponItems)
	{
		PhpCouponItem appFirstCoupon = null;
		if (couponItems != null)
		{
			for (final PhpCouponItem item : couponItems)
			{
				final String couponKind = item.getCoupon() == null ? "" : item.getCoupon().kind.toLowerCase();
				if (couponKind.equals("appfirstdownload"))
				{
					appFirstCoupon = item;
					break;
				} /* end if */
			} /* end for */
		} /* end if */
		return appFirstCoupon;
	}

	public boolean isRegularShopType(final String shopType)
	{
		// Regular means none of the five listed types, ignoring case: "Shop" gives false and
		// "mall" gives true.
		final String type = shopType.toLowerCase();
		final boolean regularShopType = !type.equals("torlanix") && !type.equals("shop") && !type.equals
				("familyfamiport") && !type.equals("familycoupon") && !type.equals("shopsinglecode");
		return regularShopType;
	}

}
