/*
 * On create, the activity fetches the shop announcement and runs a version check. On every start,
 * it subscribes to the event bus and fetches the cart count. All subscriptions collect in
 * dataHolder and are dropped together in onDestroy. A cart count event invalidates the options
 * menu, menu items open fragments inside ContentActivity, and back asks for confirmation first.
 */
package app.torlanix.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.AnnouncementAction;
import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

/** The home screen: toolbar cart, the shop's announcement (its notice bar reopens the last notice). */
public class HomeActivity extends BasePresenter implements AnnouncementActionFilter.ActionCallback {
    SharedPreferences preferences;
    HomeDataHolder dataHolder;
    private TextView noticeBar;
    private AnnouncementAction notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        preferences = getSharedPreferences("com.torlanix.home", MODE_PRIVATE);
        dataHolder = new HomeDataHolder(this, new HomeAuthHandler());
        findViewById(R.id.home_root).setOnApplyWindowInsetsListener(new WindowInsetsConsumer(this));
        noticeBar = (TextView) findViewById(R.id.home_notice_bar);
        noticeBar.setOnClickListener(new ActivityClickListener(this));
        dataHolder.subscriptions.add(TorlaNixApiClient.getAnnouncement().subscribe(new DefaultSubscriber() {
            @Override
            public void onNext(Object obj) {
                Announcement announcement = (Announcement) obj;
                // Only announcements with at least one action go to the filter, starting at action
                // index 0, with this activity passed as its callback.
                if (!announcement.getActions().isEmpty()) {
                    new AnnouncementActionFilter(HomeActivity.this, HomeActivity.this).handleAnnouncementAction(announcement, 0);
                }
            }
        }));
        dataHolder.subscriptions.add(TorlaNixApiClient.checkVersion(MainApplication.getApiConfig().appVer)
                .subscribe(new VersionUpgradeSubscriber(this)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unsubscribe in onStop, so events reach the menu only while the screen is
        // started.
        AppEventBus.getInstance().subscribe(this, false, 0);
        // The cart count is fetched anew on each start; its subscription joins dataHolder and is
        // released only in onDestroy.
        dataHolder.subscriptions.add(TorlaNixApiClient.getShoppingCartCount(MainApplication.getApiConfig().shopId)
                .subscribe(new CartCountSubscriber(new CartManager(this), null)));
    }

    public void onEventMainThread(ShoppingCartCountEvent event) {
        // Rebuilds the options menu when a cart count event arrives on the main thread.
        invalidateOptionsMenu();
    }

    @Override
    protected void onStop() {
        AppEventBus.getInstance().unsubscribe(this);
        super.onStop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every matched item opens its fragment in ContentActivity with no arguments and both
        // animations left at 0.
        FragmentLauncher launcher = new FragmentLauncher();
        int id = item.getItemId();
        if (id == R.id.home_menu_notify) {
            launcher.fragmentClass = NotifyFragment.class;
        } else if (id == R.id.home_menu_ecoupon) {
            launcher.fragmentClass = ECouponListFragment.class;
        } else if (id == R.id.home_menu_shop_info) {
            launcher.fragmentClass = ShopInformationFragment.class;
        } else if (id == R.id.home_menu_promotions) {
            launcher.fragmentClass = BaseListFragment.class;
        } else if (id == R.id.home_menu_fanpage) {
            launcher.fragmentClass = ProductListFragment.class;
        } else if (id == R.id.home_menu_vip) {
            launcher.fragmentClass = VipMemberFragment.class;
        } else if (id == R.id.home_menu_location) {
            launcher.fragmentClass = LocationWizardFragment.class;
        } else if (id == R.id.home_menu_category) {
            launcher.fragmentClass = CategoryTreeFragment.class;
        } else {
            // Ids not listed here go to the default handling, which decides the return value.
            return super.onOptionsItemSelected(item);
        }
        launcher.launch(this);
        return true;
    }

    @Override
    public void onActionHandled(Announcement announcement, int actionIndex) {
        // The chosen action is kept so that handleClick can show the same notice again.
        notice = announcement.getActions().get(actionIndex);
        noticeBar.setText(notice.Title);
        noticeBar.setVisibility(View.VISIBLE);
        new NoticeView(this).show(notice);
    }

    void handleClick() {
        // notice stays null until onActionHandled has run at least once.
        new NoticeView(this).show(notice);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(R.string.home_exit_message)
                .setPositiveButton(R.string.dialog_confirm, new DialogFinishListener(this))
                .setNegativeButton(R.string.dialog_cancel, new DialogNoopListener(this))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Drops every subscription added in onCreate and onStart in one call.
        dataHolder.subscriptions.unsubscribe();
        super.onDestroy();
    }
}
