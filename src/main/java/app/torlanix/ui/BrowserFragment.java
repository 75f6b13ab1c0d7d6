/*
 * Runs the web checkout: before the web view starts, it resets cookies, sets the trace-fr tracking
 * cookie and reads the cached cart. WebClient watches page starts to report analytics, does the
 * finish-page work once per fragment and shows the progress view only on pay pages. It also routes
 * chosen pay URLs to handler objects. handleBackPress asks for confirmation on the finish page and
 * otherwise steps back through the web view history. If the activity implements CartSync, it is
 * passed to the handlers that need it.
 */
package app.torlanix.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.HashMap;

public class BrowserFragment extends BaseWebFragment implements BackHandler
{
	/**
	 * Stays null when the activity is not a CartSync, and handlers are then built with null.
	 */
	private CartSync host;
	private ShoppingCartV4 cart;
	private View progressView;
	/**
	 * Set on the first finish page, so the cart count refresh and order tracking run once per
	 * fragment even if that page loads again.
	 */
	private boolean payFinished = false;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		/* clear cookies prior to any requests */
		final AdTrackingPrefs helper = new AdTrackingPrefs(this.getActivity());
		// Clearing first also removes any old trace-fr cookie; clearCookies puts the app's auth
		// and version cookies back.
		CookieHelper.clearCookies(this.getActivity());
		final boolean hasTrackId = helper.prefs.contains("AdTrackingHelper.adtrackid");
		boolean isTrackIdValid = false;
		if (hasTrackId)
		{
			// The timekey value is an expiry time in milliseconds, and -1 means none is stored.
			// For example, an expiry one hour ago makes the id invalid, so the else branch runs.
			final long expireTime = helper.prefs.getLong("AdTrackingHelper.timekey", -1L);
			isTrackIdValid = expireTime != -1L && expireTime > System.currentTimeMillis();
		} /* end if */
		if (isTrackIdValid) /* has adTrackId in preferences and valid */
		{
			final String trackId = helper.prefs.getString("AdTrackingHelper.adtrackid", "");
			CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "trace-fr", trackId, KeyStrings.getPrimaryHost(), "/");
		} /* end if */
		else
		{ /* does not have adTrackId in preferences or expired, set to "direct" */
			// An expired or absent id is replaced in preferences by "direct", and the cookie
			// carries the same value.
			helper.setAdTrackId("direct");
			CookieHelper.setCookie(ApiConfig.getPrimaryDomain(), "trace-fr", "direct", KeyStrings.getPrimaryHost(), "/");
		} /* end else */
		final CartCache cache = CartCache.getInstance();
		// The cart comes from the cached JSON; onActivityCreated parses it again before giving it
		// to analytics.
		this.cart = ApiConfig.gson.fromJson(cache.cartJson, ShoppingCartV4.class);
		super.onCreate(savedInstanceState);
	}

	/* main entry point for backpressed */
	@Override
	public final boolean handleBackPress()
	{
		final WebView visibleWebView = this.webViewReady ? this.webView : null;
		// The match here is case-sensitive, while WebClient lowercases both sides before matching
		// the same path.
		final boolean isFinishPage = visibleWebView != null && visibleWebView.getUrl() != null && visibleWebView
				.getUrl().contains("/Pay/Finish");
		if (isFinishPage)
		{
			// The confirm and cancel listeners both hold this fragment; returning true consumes
			// the back press while the dialog is up.
			final DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(this.getActivity());
			builder.message = builder.context.getString(R.string.browserfragment_confirm_order);
			final ConfirmListener confirmListener = new ConfirmListener(this);
			builder.positiveText = builder.context.getString(R.string.confirm);
			builder.positiveListener = confirmListener;
			final CancelClickListener cancelListener = new CancelClickListener(this);
			builder.negativeText = builder.context.getString(R.string.cancel);
			builder.negativeListener = cancelListener;
			builder.show();
			return true;
		} /* end if */
		else if ((this.webView != null && this.webView.canGoBack()))
		{
			if ((this.webView != null && this.webView.canGoBack()))
			{
				this.webView.goBack();
			} /* end if */
			return true;
		} /* end else if */
		else
		{
			// False leaves the back press to the caller.
			return false;
		} /* end else */
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		// The base fragment's view is appended to the parent LinearLayout after the progress view
		// has been found.
		final View view = inflater.inflate(R.layout.browser_parent, null);
		final LinearLayout parentView = (LinearLayout) view.findViewById(R.id.parent);
		this.progressView = parentView.findViewById(R.id.progress_view);
		parentView.addView(super.onCreateView(inflater, container, savedInstanceState));
		return view;
	}

	@Override
	protected final BaseWebViewClient createWebViewClient()
	{
		// The web view uses this client instead of the base one, so the page-start and URL rules
		// below apply.
		return new WebClient();
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		final FragmentActivity activity = this.getActivity();
		// An activity that is not a CartSync leaves host null.
		if (activity instanceof CartSync)
		{
			this.host = (CartSync) activity;
		} /* end if */
		final CartCache cache = CartCache.getInstance();
		this.cart = ApiConfig.gson.fromJson(cache.cartJson, ShoppingCartV4.class);
		AnalyticsHelper.setCart(this.cart);
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// The browser always hides the menu items, with or without a parent fragment.
		this.menuHelper.setMenuItemsVisible(false, false);
	}

	final class WebClient extends BaseWebViewClient
	{
		/**
		 * Holds the outer fragment so the callbacks can reach its cart, host, progress view and
		 * flag.
		 */
		private BrowserFragment fragment;

		private WebClient()
		{
			this.fragment = BrowserFragment.this;
		}

		@Override
		public final void onPageStarted(final WebView view, final String url, final Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			// Both sides are lowercased, so "/PAY?K=" also counts as a pay page.
			if (url.toLowerCase().contains("/Pay?k=".toLowerCase()))
			{
				final String message = this.fragment.getString(R.string.contact_seller_for_payway);
				AnalyticsHelper.setScreen(message);
				AnalyticsHelper.send();
			} /* end if */
			else if (url.toLowerCase().contains("/Pay/Finish".toLowerCase()))
			{
				if (!this.fragment.payFinished)
				{
					this.fragment.payFinished = true;
					final FragmentActivity activity = this.fragment.getActivity();
					// Without a cart or an activity nothing is sent, yet payFinished stays true,
					// so this work is not tried again.
					if (this.fragment.cart != null && activity != null)
					{
						final String message = this.fragment.getString(R.string.order_processing);
						AnalyticsHelper.setScreen(message);
						AnalyticsHelper.send();
						final CartManager cartManager = new CartManager(activity);
						// Refreshes the cart count for the configured shop; the result goes to a
						// CartCountSubscriber with the new CartManager.
						TorlaNixApiClient.getShoppingCartCount(MainApplication.getApiConfig().shopId).subscribe(new CartCountSubscriber(cartManager, null));
						// The order code is read from the cookies stored for the finish URL, not
						// from its query string.
						final HashMap<String, String> pairs = CookieHelper.parseCookies(url);
						final boolean hasOrderCode = pairs.containsKey("TradesOrderCode");
						if (hasOrderCode)
						{
							final String orderId = pairs.get("TradesOrderCode");
							AnalyticsHelper.trackOrder(activity, this.fragment.cart, orderId);
						} /* end if */
					} /* end if */
				} /* end if */
			} /* end else if */
			// The progress view shows only on pay pages and is hidden on every other page start,
			// the finish page included.
			if (url.toLowerCase().contains("/Pay?k=".toLowerCase()))
			{
				this.fragment.progressView.setVisibility(View.VISIBLE);
			} /* end if */
			else
			{
				this.fragment.progressView.setVisibility(View.GONE);
			} /* end else */
		}

		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
		{
			final UrlLogger logger = new UrlLogger();
			final CartSync host = this.fragment.host;
			UrlHandler handler = null;
			// The lowercased URL is used for matching and parsing, while handlers get the original
			// url.
			final String checkURL = url.toLowerCase();
			final Uri uri = Uri.parse(checkURL);
			String query = uri.getQuery();
			if (query == null)
			{
				// An absent query becomes empty so that indexOf below finds nothing.
				query = "";
			} /* end if */
			final boolean pay = PayUrlChecker.isPayUrl(checkURL);
			if (pay)
			{
				/* an "err" entry in the query selects the handler */
				final int errorIndex = query.indexOf("err");
				// Any "err" text in the query counts, so "error=1" also takes this branch, and
				// getQueryParameter("err") may then return null.
				final boolean isFailedUrl = errorIndex >= 0;
				if (isFailedUrl)
				{
					final String err = uri.getQueryParameter("err");
					// For example, err=NoSpace selects NoSpaceUrlHandler. A path containing
					// shoppingcart/index selects CartUrlHandler, and anything else selects
					// DefaultUrlHandler.
					final boolean isNoSpace = err != null && err.toLowerCase().contains("NoSpace"
							.toLowerCase());
					final boolean isInvalidSKU = uri.getPath() != null && uri.getPath().toLowerCase
							().contains("ShoppingCart/Index".toLowerCase());
					if (isNoSpace)
					{
						handler = new NoSpaceUrlHandler(host);
					} /* end if */
					else if (isInvalidSKU)
					{
						handler = new CartUrlHandler(host);
					} /* end else if */
					else
					{
						handler = new DefaultUrlHandler();
					} /* end else */
				} /* end if */
				else
				{
					// A pay URL without an error gets a handler only when it carries ref=home;
					// otherwise handler stays null.
					final boolean fromHomePage = checkURL.toLowerCase().contains("ref=home"
							.toLowerCase());
					if (fromHomePage)
					{
						handler = new HomeUrlHandler();
					} /* end if */
				} /* end else */
			} /* end if */
			if (handler != null)
			{
				try
				{
					final FragmentActivity activity = this.fragment.getActivity();
					handler.handle(activity, this.fragment, view, url);
					// True tells the web view the handler took this URL, so it is not loaded.
					return true;
				}
				catch (Exception ignored) { } /* end try */
			} /* end if */
			// If a handler throws, the exception is dropped and the base client decides, as it
			// does when no handler was chosen.
			return super.shouldOverrideUrlLoading(view, url);
		}
	} /* end WebClient */

}
