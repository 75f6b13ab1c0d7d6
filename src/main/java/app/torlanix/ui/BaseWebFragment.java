/*
 * Creates a JavaScript-enabled WebView as the fragment's view, loads the URL from the ARG_URL
 * argument, and routes back presses to the subclass.
 */
package app.torlanix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public abstract class BaseWebFragment extends ActionBarFragment {
    public static final String ARG_URL = "com.torlanix.browser.url";
    protected WebView webView;
    protected boolean webViewReady;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Made anew on each view creation, so page state from an earlier view is gone.
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(createWebViewClient());
        // Set before loading and cleared in onDestroyView, so later callbacks can check whether
        // the view still exists.
        webViewReady = true;
        // The arguments bundle with ARG_URL must be set before the fragment is shown.
        webView.loadUrl(getArguments().getString(ARG_URL));
        return webView;
    }

    @Override
    public void onDestroyView() {
        webViewReady = false;
        super.onDestroyView();
    }

    protected abstract BaseWebViewClient createWebViewClient();

    public abstract boolean handleBackPress();

    public boolean onBackPressed() {
        return handleBackPress();
    }
}
