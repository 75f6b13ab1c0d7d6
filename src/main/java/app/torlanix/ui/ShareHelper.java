/*
 * Hands content to other apps: a Facebook link share, a Line share through a VIEW intent, SMS and
 * email send intents, and a referral URL builder. Each share method starts its activity or share
 * straight from the given activity. As a ShareItem, an instance describes the Facebook option with
 * a name and two icons. The context field is set only by the one-argument constructor.
 */
package app.torlanix.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareHelper implements ShareItem
{
	public Context context;

	public ShareHelper()
	{
	}

	public ShareHelper(final Context context)
	{
		this.context = context;
	}

	public static void shareLinkToFacebook(final Activity activity, final String title, final String
			content, final String url, final String imageUrl)
	{
		final FacebookShare shareBuilder = new FacebookShare(activity);
		shareBuilder.content.setContentTitle(title);
		shareBuilder.content.setContentDescription(content);
		shareBuilder.content.setContentUrl(Uri.parse(url));
		// The image is set only for a non-empty URL; otherwise the share goes out without one.
		final boolean emptyImage = StringUtils.isEmpty(imageUrl);
		if (!emptyImage)
		{
			shareBuilder.content.setImageUrl(Uri.parse(imageUrl));
		} /* end if */
		shareBuilder.share();
	}

	public static void shareToLine(final Activity activity, final String url)
	{
		String encodedUrl;
		try
		{
			// Encoding lets the whole link travel as one value after the Line base URL; for
			// example, "a b&c" becomes "a+b%26c".
			encodedUrl = URLEncoder.encode(url, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			final StringBuilder builder = new StringBuilder();
			builder.append("shareToLine ").append(e);
			// If UTF-8 is not available, the raw url is appended instead.
			encodedUrl = url;
		} /* end try */
		final String baseLineUrl = activity.getString(R.string.share_line_url);
		final String lineUrl = baseLineUrl + encodedUrl;
		final UrlBuilder urlBuilder = new UrlBuilder(lineUrl);
		// The link that is opened is the one UrlBuilder gives, not lineUrl itself.
		final String finalUrl = urlBuilder.url;
		final Uri shareUri = Uri.parse(finalUrl);
		final Intent lineIntent = new Intent("android.intent.action.VIEW", shareUri);
		activity.startActivity(lineIntent);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void shareBySms(final Activity activity, final String title)
	{
		// On API 19 and later, SEND goes to the default SMS app when there is one, and otherwise
		// the system picks a handler. Older versions use VIEW with the mms-sms type and an
		// sms_body extra.
		if (Build.VERSION.SDK_INT >= 19)
		{
			final String appPackageName = Telephony.Sms.getDefaultSmsPackage(activity);
			final Intent smsIntent = new Intent("android.intent.action.SEND");
			smsIntent.setType("text/plain");
			smsIntent.putExtra("android.intent.extra.TEXT", title);
			if (appPackageName != null)
			{
				smsIntent.setPackage(appPackageName);
			} /* end if */
			activity.startActivity(smsIntent);
			return;
		} /* end if */
		final Intent sendIntent = new Intent("android.intent.action.VIEW");
		sendIntent.setType("vnd.android-dir/mms-sms");
		sendIntent.putExtra("sms_body", title);
		activity.startActivity(sendIntent);
	}

	public static void shareByEmail(final Activity activity, final String subject, final String body, final
	String intentTitle)
	{
		final Intent emailIntent = new Intent("android.intent.action.SEND");
		// The recipient list is empty, and the rfc822 type keeps the chooser to email apps, titled
		// with intentTitle.
		emailIntent.putExtra("android.intent.extra.EMAIL", new String[0]);
		emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
		emailIntent.putExtra("android.intent.extra.TEXT", body);
		emailIntent.setType("message/rfc822");
		final Intent chooserIntent = Intent.createChooser(emailIntent, intentTitle);
		activity.startActivity(chooserIntent);
	}

	public static String buildRefUrl(final String url, final int shopId)
	{
		String refUrl = null;
		final boolean hasCustomHost = ConfigValues.hasCustomHost();
		if (hasCustomHost && !ConfigValues.getCustomHost().isEmpty())
		{
			refUrl = String.format("http://" + ConfigValues.getCustomHost() + "/ref/1457/%s/%d", url, shopId);
		} /* end if */
		else
		{
			refUrl = String.format("http://" + KeyStrings.getPrimaryHost() + "/ref/1457/%s/%d", url, shopId);
		} /* end else */
		return refUrl;
	}

	@Override
	public String getShareName()
	{
		return "Facebook";
	}

	@Override
	public int getIconRes()
	{
		return R.drawable.share_facebook;
	}

	@Override
	public int getIconResHover()
	{
		return R.drawable.share_facebook_hover;
	}

}
