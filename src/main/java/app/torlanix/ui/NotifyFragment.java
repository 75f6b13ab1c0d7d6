/*
 * Builds and runs a settings screen that lists push-notification switches, email-notification
 * switches, entry rows and action rows in a RecyclerView. On a fresh creation it requests guide
 * info and, if an auth cookie exists, fetches the member's notify profile; otherwise it turns all
 * three email preferences on. The static helpers take the fragment as a parameter, flip one
 * boolean in the shared preferences and then send the change either through updateProfileSwitch
 * (push) or as a JSON preference string to the email-notify endpoint (email). buildItems rebuilds
 * the row list from preferences, and refreshItems and onResume swap it into the adapter or patch
 * it there. Login state is never cached: every check reads the auth cookie again.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.torlanix.R;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.torlanix.ui.PrefsHelper.PrefsEditor;

import java.util.ArrayList;

/**
 * 為通知設定頁
 */
public class NotifyFragment extends BaseFragment
{
    /**
     * 步驟
     */
    static final class Step
    {
        /**
         * 第一個步驟
         */
        public static final int FIRST = 1;

        /**
         * 第二個步驟
         */
        public static final int SECOND = 2;

        /**
         * 第三個步驟
         */
        public static final int THIRD = 3;

        /**
         * The three step constants in ascending order, kept private so that values() is the only
         * way to read them.
         */
        private static final int[] VALUES = new int[]{1, 2, 3};

        /**
         * Returns a clone, so a caller that writes into the returned array leaves VALUES unchanged
         * for later callers.
         */
        public static int[] values()
        {
            return VALUES.clone();
        }

        protected Step() { }
    }

    /**
     * 會員登入狀態
     */
    SessionManager session;

    /**
     * Notify Item class
     */
    private ArrayList<NotifyItem> items;

    /**
     * Notify Adapter
     */
    NotifyAdapter adapter = new NotifyAdapter();

    /**
     * 新版會員開關的資料
     */
    NotifyProfileReturnCode profileReturnCode;

    /**
     * Notify cache
     */
    boolean cacheAvailable = false;

    /**
     * 切換 App 降價通知
     */
    static void togglePriceDrop(NotifyFragment fragment)
    {
        // The editor comes from the application context rather than the fragment's activity, so
        // this works while the fragment is detached.
        PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
        // The value is read back after the toggle, so the flag sent to the profile is the new
        // state; updateProfileSwitch drops it if the profile has not been fetched yet.
        editor.toggle("pref_price_drop", editor.prefs);
        fragment.updateProfileSwitch(PushType.TraceList, PrefsEditor.getBoolean("pref_price_drop", editor.prefs));
    }

    /**
     * Does nothing when the fragment is detached, because getActivity() then returns null.
     */
    static void startExternalIntent(NotifyFragment fragment)
    {
        Activity activity = fragment.getActivity();
        if (activity != null)
        {
            activity.startActivity(ExternalIntents.build(activity));
        }
    }

    /**
     * 切換 App 電子折價券通知
     */
    static void toggleEcoupon(NotifyFragment fragment)
    {
        PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
        editor.toggle("pref_ecoupon", editor.prefs);
        fragment.updateProfileSwitch(PushType.ECoupon, PrefsEditor.getBoolean("pref_ecoupon", editor.prefs));
    }

    /**
     * 切換 App 客服回覆通知
     */
    static void toggleServiceReply(NotifyFragment fragment)
    {
        PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
        editor.toggle("pref_serv_reply", editor.prefs);
        fragment.updateProfileSwitch(PushType.CustomerService, PrefsEditor.getBoolean("pref_serv_reply", editor.prefs));
    }

    /**
     * The subscription is registered through addSubscription and its result goes to
     * EmailNotifyFetchCallback; the same 1457 argument is passed to every notify-profile and email
     * call in this class.
     */
    static void requestEmailNotifyData(NotifyFragment fragment)
    {
        fragment.addSubscription(TorlaNixApiClient.getEmailNotifyData(1457).subscribe(new EmailNotifyFetchCallback(fragment)));
    }

    /**
     * The fragment argument is not read; every call returns an editor built from the application
     * context.
     */
    static PrefsEditor getPrefsEditor(NotifyFragment fragment)
    {
        return PrefsHelper.from(AppContext.getInstance());
    }

    /**
     * commit() writes synchronously, so the "newrefereelogin" flag is on disk by the time this
     * returns.
     */
    static void setNewRefereeLogin(NotifyFragment fragment, boolean value)
    {
        PrefsHelper.from(AppContext.getInstance()).prefs.edit().putBoolean("newrefereelogin", value).commit();
    }

    /**
     * 切換 Email 通知；未登入時先開啟登入頁
     */
    static void toggleEmailNotify(NotifyFragment fragment, int type)
    {
        // A member counts as logged in when the auth cookie string exists in the cookie
        // preferences; onCreate and onActivityResult use the same test.
        if (fragment.session.cookieStore.cookiePrefs.getString("com.torlanix.cookie.auth", null) != null)
        {
            // type is a 1-based index into StepSwitchMap.cases, so it must be at least 1 and
            // within the table. A table value other than 1–3 skips every toggle but still sends
            // the stored email data below.
            switch (StepSwitchMap.cases[type - 1])
            {
                case 1:
                {
                    PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
                    editor.toggle("pref_email_promotion", editor.prefs);
                    editor.syncEmailNotifyData("pref_email_promotion", editor.prefs);
                    break;
                }
                case 2:
                {
                    PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
                    editor.toggle("pref_email_price_drop", editor.prefs);
                    editor.syncEmailNotifyData("pref_email_price_drop", editor.prefs);
                    break;
                }
                case 3:
                {
                    PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
                    editor.toggle("pref_email_trades_order", editor.prefs);
                    editor.syncEmailNotifyData("pref_email_trades_order", editor.prefs);
                    break;
                }
                default:
                    break;
            }

            // The empty default makes Gson return null, so no update request is sent until some
            // email-notify JSON has been stored.
            String json = PrefsHelper.from(AppContext.getInstance()).prefs.getString("pref_email_notify_data", "");
            EmailNotificationData data = JsonUtils.gson.fromJson(json, EmailNotificationData.class);
            if (data != null)
            {
                fragment.addSubscription(TorlaNixApiClient.updateEmailNotifyData(1457, data).subscribe(new EmailNotifyUpdateCallback(fragment)));
            }
            // Returning here keeps a logged-in member from being sent to the login screen.
            return;
        }

        // When logged out, the toggle is not applied; login opens with request code 9999, which
        // onActivityResult matches in order to fetch the profile.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), LoginActivity.class), 9999);
    }

    /**
     * findReferrerItem scans items, so this must run after buildItems; it does nothing when no
     * ReferrerItem row exists.
     */
    static void updateReferrerSubtitle(NotifyFragment fragment, String subtitle)
    {
        NotifyItem item = fragment.findReferrerItem();
        if (item != null)
        {
            item.setSubtitle(subtitle);
        }
    }

    /**
     * Sets cacheAvailable to true and returns true; onOptionsItemSelected shows the logout dialog
     * only after this flag has been set.
     */
    static boolean setCacheAvailable(NotifyFragment fragment, boolean value)
    {
        fragment.cacheAvailable = true;
        return true;
    }

    /**
     * Opens SettingsContentFragment through a content redirect with the home button turned off,
     * sliding in from the right and fading out; it does nothing when detached.
     */
    static void openSettingsContent(NotifyFragment fragment)
    {
        if (fragment.getActivity() != null)
        {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            ContentRedirect redirect = new ContentRedirect();
            redirect.fragmentClass = SettingsContentFragment.class;
            redirect.action = "com.torlanix.CONTENT_REDIRECT";
            redirect.enterAnim = R.anim.slide_right_in;
            redirect.exitAnim = R.anim.fade_out;
            redirect.args = bundle;
            redirect.start(activity);
        }
    }

    /**
     * 清除快取並提示
     */
    static void clearCache(NotifyFragment fragment)
    {
        FragmentActivity activity = fragment.getActivity();
        // The in-memory cache is cleared before the HTTP response cache, and this step runs even
        // when activity is null.
        CacheManager.from(fragment.getActivity()).cache.clear();

        // HttpResponseCache.getInstalled() returns null when no cache is installed; the broad
        // catch also absorbs that case, so the toast below still appears.
        try
        {
            HttpResponseCache.getInstalled().delete();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (activity != null)
        {
            // The toast uses the application context, so it does not hold onto the activity that
            // BaseFragment's activity field refers to.
            Context context = fragment.activity;
            String message = fragment.getString(R.string.cache_cleared);
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切換 App 活動通知
     */
    static void togglePromotion(NotifyFragment fragment)
    {
        PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
        editor.toggle("pref_promotion", editor.prefs);
        fragment.updateProfileSwitch(PushType.Activity, PrefsEditor.getBoolean("pref_promotion", editor.prefs));
    }

    /**
     * Starts ServicePageFragment with an empty argument bundle; it does nothing when the fragment
     * is detached.
     */
    static void openServicePage(NotifyFragment fragment)
    {
        if (fragment.getActivity() != null)
        {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            ActivityLauncher launcher = ActivityLauncher.of(ServicePageFragment.class);
            launcher.args = bundle;
            launcher.start(activity);
        }
    }

    /**
     * Same redirect setup as openSettingsContent, but the target is SettingsInfoFragment.
     */
    static void openSettingsInfo(NotifyFragment fragment)
    {
        if (fragment.getActivity() != null)
        {
            FragmentActivity activity = fragment.getActivity();
            Bundle bundle = new Bundle();
            bundle.putBoolean("com.torlanix.extra.loadHomeBtn", false);
            ContentRedirect redirect = new ContentRedirect();
            redirect.fragmentClass = SettingsInfoFragment.class;
            redirect.action = "com.torlanix.CONTENT_REDIRECT";
            redirect.enterAnim = R.anim.slide_right_in;
            redirect.exitAnim = R.anim.fade_out;
            redirect.args = bundle;
            redirect.start(activity);
        }
    }

    /**
     * 切換 App 交易狀態通知
     */
    static void toggleTradesOrder(NotifyFragment fragment)
    {
        PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());
        editor.toggle("pref_trades_order", editor.prefs);
        fragment.updateProfileSwitch(PushType.TradesOrder, PrefsEditor.getBoolean("pref_trades_order", editor.prefs));
    }

    /**
     * 創建頁面
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would never run and the logout item would never
        // appear.
        setHasOptionsMenu(true);

        session = SessionManager.from(getActivity());

        // A null bundle means a fresh creation, which goes to the network. On this path the row
        // list is not built here, so items stays null until something else builds it.
        if (savedInstanceState == null)
        {
            //直接請求更新
            addSubscription(TorlaNixApiClient.getGuidInfo(new AppSettings().get("com.torlanix.app.guid")).subscribe(new GuideCallback(this)));

            // Computed once, and used to choose between fetching the server profile and writing
            // the default email preferences.
            boolean loggedIn = session.cookieStore.cookiePrefs.getString("com.torlanix.cookie.auth", null) != null;

            //如果已經被登入
            if (loggedIn)
            {
                //取得所需要的設置資訊
                addSubscription(TorlaNixApiClient.getNotifyProfile(1457).subscribe(new SessionCallback(this)));
            }
            else
            {
                //未登入時預設開啟所有 Email 通知
                PrefsHelper.from(AppContext.getInstance()).prefs.edit()
                        .putBoolean("pref_email_promotion", true)
                        .putBoolean("pref_email_price_drop", true)
                        .putBoolean("pref_email_trades_order", true)
                        .commit();
            }
        }
        //如果存儲是有效的
        else
        {
            // A restored fragment rebuilds its rows from the saved preferences without any network
            // call.
            buildItems(PrefsHelper.from(AppContext.getInstance()));

            //讀取紀錄的配置
            adapter.items.clear();
            // After the old list is cleared, the adapter shares the same list object as items, so
            // later setSubtitle changes to rows show up after notifyDataSetChanged.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 創建所有的view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_menu, container, false);

        //取得所需要加載的view
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.fragment_menu_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created with the field, so the rows set in onCreate are already there
        // when the view is first attached.
        recyclerView.setAdapter(adapter);

        return v;
    }

    /**
     * @see Fragment # onActivityCreated(Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The isAdded() check guards the use of activity; while the fragment is attached, the
        // login hint message is shown every time the activity is created.
        if(isAdded())
        {
            MessageHelper.show(activity.getString(R.string.grid_order_history_login_hint_msg), activity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Login state is read after the started activity has finished, so a login that just
        // succeeded is seen here.
        boolean loggedIn = session.cookieStore.cookiePrefs.getString("com.torlanix.cookie.auth", null) != null;

        switch (requestCode)
        {
            // 9999 is the request code used by toggleEmailNotify when it sends a logged-out member
            // to LoginActivity.
            case 9999 :

                //如果已經登入
                if (loggedIn)
                {
                    //設定會員狀態請求
                    addSubscription(TorlaNixApiClient.getNotifyProfile(1457).subscribe(new SessionCallback(this)));
                }

                break;

            default :

                break;
        }
    }

    /**
     * @see Fragment # onStart()
     */
    @Override
    public void onStart()
    {
        super.onStart();

        // The screen name is set before send(), so the hit is recorded under the notify screen.
        ScreenTracker.setScreen(getString(R.string.ga_screen_notify));
        ScreenTracker.send();
    }

    /**
     * 更新推薦人資訊
     */
    @Override
    public void onResume()
    {
        super.onResume();

        //如果items是有效的
        if (items != null)
        {
            // items is null until buildItems has run, so on a fresh creation the referrer subtitle
            // is not touched here.
            PrefsEditor editor = PrefsHelper.from(AppContext.getInstance());

            //取得推薦店家
            String refereeCode = editor.prefs.getString("newrefereeStore", null);

            //如果refereeCode沒有被設置
            if (refereeCode == null)
            {
                // With no stored referee store code, the referrer row goes back to the default
                // subtitle.
                String subtitle = getString(R.string.notify_item_subtitle_default);

                //找出推薦信息說明
                NotifyItem item = findReferrerItem();

                //如果item是有效的
                if (item != null)
                {
                    // A ReferrerItem only exists when buildItems saw no store code, so this finds
                    // the row only if the code was cleared after the list was built.
                    item.setSubtitle(subtitle);
                }
            }
            else
            {
                //配置是否已經蒐集註冊過推薦碼的訊息
                String subtitle = String.format(getString(R.string.notify_item_subtitle_formatterreply), refereeCode, editor.prefs.getString("newrefereeName", null));

                //找出推薦信息說明
                NotifyItem item = findReferrerItem();

                //如果item是有效的
                if (item != null)
                {
                    // Once buildItems has seen a store code, it adds a SimpleItem instead of a
                    // ReferrerItem, so this update takes effect only when the code was saved after
                    // the list was built.
                    item.setSubtitle(subtitle);
                }
            }
        }

        // Runs even when items is null, so the adapter redraws whatever list it currently holds.
        adapter.notifyDataSetChanged();
    }

    /**
     * 重新寫入items
     */
    final void refreshItems()
    {
        // Same rebuild as the restored branch of onCreate, so a switch's state comes from the
        // preferences rather than from old row objects.
        buildItems(PrefsHelper.from(AppContext.getInstance()));

        //顯示寫入items
        adapter.items.clear();
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // The base menu items are hidden before this fragment's own menu is inflated.
        menuHelper.setMenuItemsVisible(false, false);

        inflater.inflate(R.menu.nsnotify_fragment_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.menu_logout);
        // If the menu resource has no logout item, no long-click listener is attached.
        if (menuItem == null)
        {
            return;
        }

        // Long presses go to the item's action view group and are handled by
        // LogoutLongClickListener, which also receives the MenuItem.
        menuItem.getActionView().findViewById(R.id.navigation_item_group).setOnLongClickListener(new LogoutLongClickListener(this, menuItem));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The confirmation dialog appears only when cacheAvailable is true; otherwise the tap
            // is still consumed and nothing happens.
            case R.id.menu_logout :

                //如果cache在被替換之前
                if (cacheAvailable)
                {
                    new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.alert_msg_logout)).setPositiveButton(getString(R.string.alert_btn_ok), new LogoutConfirmListener(this)).setNegativeButton(getString(R.string.alert_btn_cancel), new LogoutCancelListener(this)).show();
                }

                return true;

            default :

                // Every other item goes to BaseFragment's handling.
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 一般的建立所有訂閱物件
     */
    private void buildItems(PrefsEditor editor)
    {
        // Starting from a new list means repeated rebuilds never duplicate rows. Example: with
        // neither optional row, the list holds 17 rows (1 header, 4 push switches, 1 header, 3
        // email switches, 1 divider, 1 header, 2 entry rows, 4 actions); with both optional rows
        // it holds 19.
        items = new ArrayList<>();

        items.add(new HeaderItem(getString(R.string.notify_title_push)));
        items.add(new SwitchItem(R.drawable.item_ic_notify_1, getString(R.string.notify_serv_reply), getString(R.string.notify_serv_reply_desc), PrefsEditor.getBoolean("pref_serv_reply", editor.prefs), new ServiceReplyListener(this)));
        items.add(new SwitchItem(R.drawable.item_icon_msgcenter_broadscactivities_default, getString(R.string.myaccount_notification_promotion), getString(R.string.myaccount_notification_promotion_summary), PrefsEditor.getBoolean("pref_promotion", editor.prefs), new PromotionListener(this)));
        items.add(new SwitchItem(R.drawable.item_icon_msgcenter_notpricedown_default, getString(R.string.myaccount_notification_pricedrop), getString(R.string.myaccount_notification_pricedrop_summary), PrefsEditor.getBoolean("pref_price_drop", editor.prefs), new PriceDropListener(this)));
        items.add(new SwitchItem(R.drawable.item_icon_msgcenter_unremittance_default, getString(R.string.myaccount_notification_trade_state), getString(R.string.myaccount_notification_trade_state_summary), PrefsEditor.getBoolean("pref_trades_order", editor.prefs), new TradesOrderListener(this)));

        // The electronic-coupon switch row is added only when ServerUrls.hasEntryG() is true.
        if (ServerUrls.hasEntryG())
        {
            items.add(new SwitchItem(R.drawable.item_coupon_fund_nor, getString(R.string.myaccount_notification_mc_coupon), getString(R.string.myaccount_notification_mc_coupon_summary), PrefsEditor.getBoolean("pref_ecoupon", editor.prefs), new EcouponListener(this)));
        }

        items.add(new HeaderItem(getString(R.string.notify_title_email)));

        items.add(new EmailSwitchItem(R.drawable.item_icon_msgcenter_broadscactivities_default, getString(R.string.notify_title_promotion), getString(R.string.myaccount_notification_promotion_summary), PrefsEditor.getBoolean("pref_email_promotion", editor.prefs), new EmailPromotionListener(this)));
        items.add(new EmailSwitchItem(R.drawable.item_icon_msgcenter_notpricedown_default, getString(R.string.notify_title_pricedown), getString(R.string.myaccount_notification_pricedrop_summary), PrefsEditor.getBoolean("pref_email_price_drop", editor.prefs), new EmailPriceDropListener(this)));
        items.add(new EmailSwitchItem(R.drawable.item_icon_msgcenter_unremittance_default, getString(R.string.notify_title_tradestate), getString(R.string.myaccount_notification_trade_state_summary), PrefsEditor.getBoolean("pref_email_trades_order", editor.prefs), new EmailTradesOrderListener(this)));

        items.add(new DividerItem());
        items.add(new HeaderItem(getString(R.string.notify_title_entry)));

        // The subtitle comes from decodeString and is interned; the null listener leaves this row
        // without a click handler.
        items.add(new SimpleItem(R.drawable.item_icon_notification_ninearrow, getString(R.string.myaccount_notification_referred_code), decodeString(0, 0, (byte) 0).intern(), null));

        items.add(new SimpleItem(R.drawable.item_notification_torlanix_icon_default, getString(R.string.notify_logo), getString(R.string.notify_version), new AppInfoClickListener(this)));

        // The boolean becomes 1 when referee support is off, which adds no referrer row, and 0
        // when it is on.
        switch (!ServerUrls.isRefereeEnabled() ? 1 : 0)
        {
            case 1 :

                break;

            default:

                //取得所需要加載的推薦店家
                String refereeCode = PrefsHelper.from(AppContext.getInstance()).prefs.getString("newrefereeStore", null);

                //如果refereeCode沒有被設置
                if (refereeCode == null)
                {
                    String subtitle = getString(R.string.notify_item_subtitle_default);

                    items.add(new ReferrerItem(R.drawable.item_notification_nineyilogo_default, getString(R.string.myaccount_referred_code_msg), subtitle, new ReferrerEntryListener(this)));
                }
                //如果已經被設置
                else
                {
                    String subtitle = String.format(getString(R.string.notify_item_subtitle_formatterreply), refereeCode, PrefsHelper.from(AppContext.getInstance()).prefs.getString("newrefereeName", null));

                    items.add(new SimpleItem(R.drawable.item_notification_nineyilogo_default, getString(R.string.myaccount_referred_code_msg), subtitle, null));
                }

                break;
        }

        // The four action rows always close the list, in this order, each with a listener built on
        // this fragment.
        items.add(new ActionItem(R.drawable.item_icon_settings_rating_small_default, getString(R.string.notify_rate), new ReferrerActionListener(this)));
        items.add(new ActionItem(R.drawable.item_icon_settings_refresh_default, getString(R.string.notify_not_diturb), new NotifyActionListener(this)));
        items.add(new ActionItem(R.drawable.item_icon_settings_instruction_default, getString(R.string.notify_help), new HelpActionListener(this)));
        items.add(new ActionItem(R.drawable.item_icon_settings_contact_default, getString(R.string.notify_contact), new ContactActionListener(this)));
    }

    /**
     * 找出推薦信息說明
     */
    final NotifyItem findReferrerItem()
    {
        // A linear scan that returns the first ReferrerItem; it needs items to be non-null.
        for (NotifyItem item : items)
        {
            if (item instanceof ReferrerItem)
            {
                return item;
            }
        }
        //無項目
        return null;
    }

    /**
     * 更新資料開關
     */
    final void updateProfileSwitch(PushType type, boolean value)
    {
        //尚未取得開關資料時不處理
        if (profileReturnCode == null)
        {
            // Before the profile has been fetched, a push toggle only changes the local preference
            // and nothing is sent to the server.
            return;
        }

        //找到所需要的推送訊息
        for (NotifyProfile profile : profileReturnCode.Data.APPPushProfileList)
        {
            //如果推送類型是有效的
            if (profile.type.equals(type.name()))
            {
                // An entry matches when its type string equals the enum constant name; for example
                // PushType.ECoupon matches the type "ECoupon". Every matching entry is updated,
                // and the whole profile object is sent back afterwards.
                profile.switchValue = value;
            }
        }

        //如果有回傳資訊
        if (profileReturnCode != null)
        {
            //設定進階推送
            addSubscription(TorlaNixApiClient.updateNotifyProfile(profileReturnCode).subscribe(new ProfileUpdateCallback(this)));
        }
    }

    private static final byte[] encodedBytes = new byte[]{60, -108, 71, -125, 3, -4, -9, 10, -9};
    private static int counter;

    /**
     * Produces the subtitle text that buildItems uses for the referred-code row.
     */
    private static String decodeString(int unused1, int unused2, byte unused3)
    {
        byte[] source = encodedBytes;
        int value = 50;
        int sourceIndex = 3;
        int realStringIndex = 0;
        byte[] realStringBytes = new byte[6];
        while (true)
        {
            realStringBytes[realStringIndex] = (byte) value;
            sourceIndex++;
            if (realStringIndex++ == 5)
            {
                return new String(realStringBytes, 0);
            }
            value = value - source[sourceIndex] - 1;
        }
    }
}
