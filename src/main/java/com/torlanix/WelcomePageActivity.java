/*
 * Runs the launch screen. With a network it shows the welcome layout and loads remote
 * configuration and member data; without one it shows an offline view with a retry listener.
 * resetAndFetch cancels pending RxJava work, makes a new MemberSession, clears four readiness
 * flags, and starts both the config-then-member chain and a Facebook deferred app link fetch. The
 * static methods take the activity as an argument and read or set its private fields, so objects
 * built with it, such as the subscribers and runnables, can change its state. handleReferral
 * records an ad source and posts referralRunnable, but only once all four flags are true.
 */
package com.torlanix;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.applinks.AppLinkData;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.torlanix.ui.AdTrackingPrefs;
import app.torlanix.ui.AnalyticsHelper;
import app.torlanix.ui.AppEventBus;
import app.AppFlags;
import app.AppResources;
import app.AppState;
import app.torlanix.ui.AppUrlUtils;
import app.AutoLoginRunnable;
import app.torlanix.ui.BasePresenter;
import app.ConfigFlatMap;
import app.DeferredLinkCallback;
import app.torlanix.ui.FlagHolder;
import app.GcmRegSubscriber;
import app.GcmSubscriber;
import app.GuidStore;
import app.ListenerHolder;
import app.MemberFlatMap;
import app.MemberSession;
import app.MemberStore;
import app.MemberTask;
import app.OfflineClickListener;
import app.OfflineView;
import app.ReferralRunnable;
import app.torlanix.ui.ShopContractSubscriber;
import app.WelcomeRouter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WelcomePageActivity extends BasePresenter {

    /**
     * Created while the activity is constructed, so it is bound to the main thread's Looper.
     * referralRunnable is posted to it and removed from it in onDestroy.
     */
    private final Handler handler = new Handler();

    /**
     * Only setSetupFlag writes this flag. It is not one of the four flags that handleReferral
     * checks.
     */
    private boolean isSetupDone = false;
    /**
     * These four flags are cleared by resetAndFetch. handleReferral acts only when all of them are
     * true.
     */
    private boolean isMemberReady;
    private boolean isDataReady;
    private boolean isPushReady;
    private boolean isConfigReady;

    private MemberSession memberSession;

    /**
     * Lets WelcomeRouter choose the next screen from the intent that launched this activity.
     */
    public static Class getTargetClass(WelcomePageActivity pageActivity) {
        return WelcomeRouter.resolveTarget(pageActivity.getIntent());
    }

    /**
     * Stores b and returns the value just stored.
     */
    public static boolean setSetupFlag(WelcomePageActivity pageActivity, boolean b) {
        pageActivity.isSetupDone = b;

        return pageActivity.isSetupDone;
    }

    /**
     * This setter and the three after it ignore b. Each always sets its flag to true and returns
     * true.
     */
    public static boolean setLoadedFlag(WelcomePageActivity pageActivity, boolean b) {
        pageActivity.isDataReady = true;

        return true;
    }

    public static boolean setMemberFlag(WelcomePageActivity pageActivity, boolean b) {
        pageActivity.isMemberReady = true;

        return true;
    }

    public static boolean setPushFlag(WelcomePageActivity pageActivity, boolean b) {
        pageActivity.isPushReady = true;

        return true;
    }

    public static boolean setConfigFlag(WelcomePageActivity pageActivity, boolean b) {
        pageActivity.isConfigReady = true;

        return true;
    }

    public static void startMemberTask(WelcomePageActivity pageActivity) {
        MemberTask task = new MemberTask(pageActivity);
        task.execute(1);
    }

    /**
     * Gives outside classes, such as the offline retry listener, access to the private
     * resetAndFetch.
     */
    public static void restartFlow(WelcomePageActivity pageActivity) {
        pageActivity.resetAndFetch();
    }

    /**
     * Returns false when the intent or its extras are missing. Otherwise it checks only that the
     * EXTRA_PUSH key exists, not what its value is.
     */
    public static boolean hasPushExtra(WelcomePageActivity pageActivity) {

        return pageActivity.getIntent() != null && pageActivity.getIntent().getExtras() != null &&
                pageActivity.getIntent().getExtras().containsKey(WelcomeRouter.EXTRA_PUSH);
    }

    public static boolean hasDeepLinkExtra(WelcomePageActivity pageActivity) {

        return pageActivity.getIntent() != null && pageActivity.getIntent().getExtras() != null &&
                pageActivity.getIntent().getExtras().containsKey(WelcomeRouter.EXTRA_DEEP_LINK);
    }

    private AppUrlUtils navigator;
    private ListenerHolder.Listener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.init();
        // Marks the shared app state as not loaded each time this screen is created.
        AppState.getInstance().loaded = false;

        navigator = new AppUrlUtils(this);
        listener = new ListenerHolder.Listener();
        AnalyticsHelper.check(this);

        // The launch URI goes to AnalyticsHelper only when the activity was opened with data, such
        // as a link.
        Intent intent = this.getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                AnalyticsHelper.checkUri(uri);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing here and unsubscribing in onStop means the GCM onEventMainThread handlers
        // receive events only while the activity is started.
        AppEventBus.getInstance().subscribe(this, false, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever AppFlags.enabled is set, FlagHolder is switched off again on every resume.
        if (AppFlags.enabled) {
            FlagHolder.getInstance().setEnabled(false);
        }

        // Connectivity is checked on every resume, so coming back with a network replaces the
        // offline layout. getActiveNetworkInfo returns null when no network is active.
        // isConnectedOrConnecting also treats a connection still being made as online.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();

        if (isConnected) {
            this.setContentView(R.layout.activity_welcomepage);
            View bgLinerLayout = findViewById(R.id.activity_welcomepage_root_relativelayout);
            AppResources.getInstance();
            bgLinerLayout.setBackgroundColor(0xFFF5F5F5);

            // onPause clears all subscriptions, so every resume starts the fetch over from the
            // beginning instead of continuing where it stopped.
            resetAndFetch();
        } else {
            this.setContentView(R.layout.activity_welcomepage_offline);
            // Kept in a field so hideOfflineView can hide it later. It stays null if every resume
            // so far had a network.
            this.offlineView = (OfflineView) findViewById(R.id.method_toolbar_offlineview_layout);
            this.offlineView.setOnOfflineClickListener(new OfflineClickListener(this));
        }
    }

    /**
     * Holds every subscription this screen starts. clear() unsubscribes them but leaves the
     * composite open for new ones, which unsubscribe() would not.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private void resetAndFetch() {
        // Cancels any earlier, still-running chain so its results cannot arrive and set flags for
        // the new session.
        subscriptions.clear();
        memberSession = new MemberSession(this);
        isMemberReady = false;
        isDataReady = false;
        isConfigReady = false;
        isPushReady = false;
        loadMemberData();
        // This fetch is not added to subscriptions, so onPause does not cancel it. Its result
        // arrives through DeferredLinkCallback.
        AppLinkData.fetchDeferredAppLinkData(this, new DeferredLinkCallback(this));
    }

    private void loadMemberData() {
        // The config response goes through ConfigFlatMap and then MemberFlatMap. Each stage starts
        // only after the one before it emits, and ShopContractSubscriber receives the final
        // result.
        Subscription subscription = TorlaNixApiClient.fetchConfig()
                .flatMap(new ConfigFlatMap(this))
                .flatMap(new MemberFlatMap(this))
                .subscribe(new ShopContractSubscriber(this));
        subscriptions.add(subscription);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pending network work when the screen leaves the foreground. onResume starts it
        // again.
        subscriptions.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppEventBus.getInstance().unsubscribe(this);
    }

    public void onEventMainThread(GCMRegEvent e) {
        handleGcmRegistration(e.mRegId, e.mType);
    }

    public void onEventMainThread(GCMFailEvent e) {
        // A failure is passed on as an empty registration id with the same type, so type 1 can
        // still send a GUID update carrying "".
        handleGcmRegistration("", e.mType);
    }

    private void handleGcmRegistration(String gcmRegistrationId, int type) {
        // Type 0 registers the device with the current user id. Type 1 updates the stored GUID,
        // but only when the GUID is non-empty and the id is not null. Any other type does nothing.
        if (type == 0) {
            String userId = memberSession.getUserId();
            // The user id comes from the session that the most recent resetAndFetch created.
            Subscription subscription = TorlaNixApiClient.registerDevice(userId, 1457, gcmRegistrationId).subscribe(new GcmRegSubscriber(this));
            subscriptions.add(subscription);
        } else if (type == 1) {
            GuidStore guidStore = new GuidStore();
            String guid = guidStore.getValue("com.torlanix.app.guid");
            if (!guid.isEmpty() && gcmRegistrationId != null) {
                Subscription subscription = TorlaNixApiClient.updateGuid(guid, gcmRegistrationId).subscribe(new GcmSubscriber(this, gcmRegistrationId));
                subscriptions.add(subscription);
            }
        }
    }

    private OfflineView offlineView;

    /**
     * INVISIBLE hides the offline layout but keeps its space. Nothing happens if no offline view
     * was ever shown.
     */
    public static void hideOfflineView(WelcomePageActivity activity) {
        if (activity.offlineView != null) {
            activity.offlineView.offlineLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A background thread runs AutoLoginRunnable only when an auth cookie is stored and the GUID
     * is empty. With a cookie and a non-empty GUID, nothing starts.
     */
    public static void autoLoginIfNeeded(WelcomePageActivity activity) {
        GuidStore guidStore = new GuidStore();
        boolean hasAuthCookie = MemberStore.getInstance(activity).cookieStore.preferences.getString("com.torlanix.cookie.auth", null) != null;
        if (hasAuthCookie && "".equals(guidStore.getGuid())) {
            new Thread(new AutoLoginRunnable(activity)).start();
        }
    }

    /**
     * Built once along with the activity, so the same instance is posted in handleReferral and
     * removed in onDestroy.
     */
    private ReferralRunnable referralRunnable = new ReferralRunnable(this);

    /**
     * Does nothing until data, member, config and push are all ready. Each call made in that state
     * records the ad source again and posts the runnable again.
     */
    public static void handleReferral(WelcomePageActivity activity) {
        boolean allReady = activity.isDataReady &&
                activity.isMemberReady &&
                activity.isConfigReady &&
                activity.isPushReady;

        if (allReady) {
            AdTrackingPrefs adTrackingHelper = new AdTrackingPrefs(activity);

            // Opened from a push notification
            if (activity.getIntent().getExtras() != null &&
                    activity.getIntent().getExtras().containsKey(WelcomePageActivity.BUNDLE_FROM_WHERE) &&
                    activity.getIntent().getExtras().get(WelcomePageActivity.BUNDLE_FROM_WHERE).equals(FROM_GCM)) {
                // A push launch with a missing or empty fr code is recorded as "direct".
                String frCode = activity.getIntent().getStringExtra(WelcomePageActivity.BUNDLE_PUSH_FR_CODE);
                if (frCode != null && !frCode.isEmpty()) {
                    adTrackingHelper.saveAdType(frCode);
                } else {
                    adTrackingHelper.saveAdType("direct");
                }
            } else {
                // For other launches, only the scheme "http" or the app's own URL scheme counts as
                // a referral. An "https" link, or no scheme at all, leaves the stored ad type
                // unchanged.
                String scheme = activity.getIntent().getScheme();
                boolean isLinkLaunch = false;
                if (scheme != null) {
                    if ("http".equals(scheme)) {
                        isLinkLaunch = true;
                    } else if (activity.getString(R.string.agent_app_url_scheme).equals(scheme)) {
                        isLinkLaunch = true;
                    }
                }
                if (isLinkLaunch) {
                    adTrackingHelper.saveAdType("ref");
                }
            }

            // Posting, rather than running the runnable directly, delays it until the main thread
            // finishes its current message.
            activity.handler.post(activity.referralRunnable);
        }
    }

    public static AppUrlUtils getNavigator(WelcomePageActivity activity) {
        return activity.navigator;
    }
    public static ListenerHolder.Listener getListener(WelcomePageActivity activity) {
        return activity.listener;
    }
    public static MemberSession getMemberSession(WelcomePageActivity activity) {
        return activity.memberSession;
    }

    /**
     * The push-launch keys that handleReferral reads from the intent extras. FROM_GCM is public so
     * code that builds the intent can set the matching value.
     */
    private static final String BUNDLE_FROM_WHERE = "com.torlanix.welcomepageactivity.fromwhere";
    public static final String FROM_GCM = "FromGcm";
    private static final String BUNDLE_PUSH_FR_CODE = "com.torlanix.welcomepageactivity.frcode";

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so a referral runnable still waiting in the queue cannot
        // run after the activity is destroyed.
        handler.removeCallbacks(referralRunnable);
        super.onDestroy();
    }
}
