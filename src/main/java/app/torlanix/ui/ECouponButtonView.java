/*
 * Shows one take button for an e-coupon and keeps its look in step with the coupon's type and
 * status. setup stores the coupon and chooses a CouponState by TypeDef, and that state styles the
 * button and later decides which listener callback a click reaches. A click first checks for a
 * stored auth cookie: without one the listener is asked to log in, and with one the event is
 * tracked and the state forwards it. onClick dereferences couponState, so setup with a non-null
 * coupon must run before a click reaches a registered listener.
 */
package app.torlanix.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;

public class ECouponButtonView extends RelativeLayout implements View.OnClickListener {

    public ECouponDetail coupon;

    public Button takeButton;

    public CouponState couponState;

    private TakeButtonListener takeListener;

    public ECouponButtonView(Context context) {
        super(context);
        this.initViews();
    }

    public ECouponButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public ECouponButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews();
    }

    /**
     * The layout is inflated without a parent and then added, and the button starts disabled with
     * the take label until a CouponState styles it; white text is set again after applyTakeStyle
     * so it is the last color applied.
     */
    private void initViews() {

        View v = inflate(this.getContext(), R.layout.view_ecoupon_button, null);
        this.takeButton = (Button) v.findViewById(R.id.ecoupon_button_take_button);

        this.takeButton.setText("我要領取  ");
        this.takeButton.setTextColor(Color.WHITE);
        this.takeButton.setOnClickListener(this);

        CouponButtonStyles.applyTakeStyle(this.takeButton, Color.BLACK, -1710619);
        this.takeButton.setTextColor(Color.WHITE);
        this.takeButton.setEnabled(false);
        this.addView(v);
    }

    public void setup(ECouponDetail coupon) {
        this.coupon = coupon;
        // A null coupon is stored as null, but any earlier couponState is kept and the button is
        // left as it was.
        if (this.coupon != null) {

            CouponTypeUtils typeUtils = new CouponTypeUtils();

            // isNormalCouponType is checked first, so it wins over the case-insensitive
            // "firstdownload" and "code" matches; any unmatched type falls back to
            // NormalCouponState.
            if (typeUtils.isNormalCouponType(coupon.TypeDef)) {
                // Normal coupon or promotion-code coupon
                couponState = new NormalCouponState(this.coupon);
            } else if (coupon.TypeDef.toLowerCase().equals("firstdownload")) {
                // First-download-coupon as per requirement
                couponState = new FirstDownloadCouponState(this.coupon);
            } else if (coupon.TypeDef.toLowerCase().equals("code")) {
                // Promotion-code coupon does not require taking
                couponState = new CodeCouponState(this.coupon);
            } else {
                // Defaults to normal coupon
                couponState = new NormalCouponState(this.coupon);
            }

            couponState.applyStyle(takeButton);
        }
    }

    public void setOnECouponTakeButtonClickListener(TakeButtonListener listener) {
        this.takeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener a click does nothing, not even tracking; a logged-out user gets
        // onLoginRequired and no analytics event.
        if (this.takeListener != null) {

            boolean isLoginRequired = isLoginRequired();

            if (!isLoginRequired) {
                AnalyticsTracker.trackEvent("ui_action", "btn_press", "領取一般券");
                couponState.notifyTakeClick(this.takeListener);
            } else {
                // ask to login
                this.takeListener.onLoginRequired();
            }

        }
    }

    /**
     * Only the presence of a cookie string under the auth key decides this; the stored value
     * itself is not checked.
     */
    private boolean isLoginRequired() {
        Context context = getContext();
        SharedDataManager sharedDataManager = SharedDataManager.getInstance(context);
        String authString = sharedDataManager.authStore.preferences.getString("com.torlanix.cookie.auth", null);
        return authString == null;
    }

    /**
     * Only a first-download coupon is greyed out here, with the same picked text, level-1
     * background and text color that its updateState uses for a picked coupon; other states are
     * left untouched.
     */
    public void setInvalidate() {
        if(couponState instanceof FirstDownloadCouponState){

            Button button = takeButton;
            button.setText(R.string.ec_first_download_picked_coupon_string);
            Drawable background = button.getBackground();
            background.setLevel(1);
            int colorDark = -6710887;
            button.setTextColor(colorDark);
            button.setEnabled(false);
        }
    }

    /**
     * Which callback fires depends on the view: first-download states call onFirstDownloadTake,
     * normal states call onCouponTake, code states call none, and onClick calls onLoginRequired
     * when no auth cookie is stored.
     */
    public interface TakeButtonListener {
        void onFirstDownloadTake(ECouponDetail coupon);

        void onCouponTake(ECouponDetail coupon);

        void onLoginRequired();
    }

    /**
     * Abstract class that represents state of a coupon.
     */
    abstract static class CouponState {

        /**
         * The coupon this state was built for; every check and callback reads it.
         */
        ECouponDetail detail;

        public CouponState(ECouponDetail detail) {
            this.detail = detail;
        }

        /**
         * Update styling of the corresponding button.
         */
        public abstract void updateState(Button button, ECouponMemberECouponStatusList statusList);

        /**
         * Calling this function will make the button reflect proper styling to
         * match the coupon.
         */
        abstract void applyStyle(Button button);

        /**
         * Sends the take event to the registered handler of e-coupon take button.
         */
        abstract void notifyTakeClick(TakeButtonListener handler);

        /**
         * Sets the styling used when the coupon is sold out.
         */
        protected static void setSoldOutStyle(Button button) {
            // The sold-out and claimed styles differ only in their label: both disable the button,
            // switch its background drawable to level 1 and set the same dark text color.
            button.setEnabled(false);
            Drawable background = button.getBackground();
            background.setLevel(1);
            String soldOutString = "折價券已被領完";
            button.setText(soldOutString);
            int colorDark = -6710887;
            button.setTextColor(colorDark);
        }

        /**
         * Sets the styling applied when the coupon is claimed.
         */
        protected static void setClaimedStyle(Button button) {
            button.setEnabled(false);
            Drawable background = button.getBackground();
            background.setLevel(1);
            String claimedString = "已領取";
            button.setText(claimedString);
            int colorDark = -6710887;
            button.setTextColor(colorDark);
        }

    }

    /**
     * A normal coupon state. Once the coupon has ended, the button
     * visibility is set to GONE.
     */
    final static class NormalCouponState extends CouponState {

        public NormalCouponState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        public void updateState(Button button, ECouponMemberECouponStatusList statusList) {
            // The button is enabled first so each later branch can disable it again; an expired
            // coupon is hidden and never made visible again by this method.
            button.setEnabled(true);

            long currentTimeMillis = System.currentTimeMillis();

            if (currentTimeMillis > detail.EndDateTime.getTimeLong()) {
                button.setVisibility(View.GONE);
                return;
            }

            // The claimed check comes before the stock check, so a claimed coupon whose total
            // count is 0 shows the claimed label; any count other than 0 leaves the button
            // enabled.
            if ((statusList != null) && statusList.HasNormalCoupon) {// if already took this coupon
                setClaimedStyle(button);
            } else {
                if (detail.CouponTotalCount == 0) {
                    setSoldOutStyle(button);
                }
            }
        }

        @Override
        void applyStyle(Button button) {
            // Passing null skips the claimed check, so claim status only shows once a caller runs
            // updateState with a real status list.
            CouponButtonStyles.applyTakeStyle(button, Color.BLACK, -1710619);
            updateState(button, null);
        }

        @Override
        void notifyTakeClick(TakeButtonListener handler) {
            if (handler != null) {
                handler.onCouponTake(detail);
            }
        }

    }

    /**
     * Chosen for TypeDef "code" in any letter case, unless isNormalCouponType accepted it first.
     */
    final static class CodeCouponState extends CouponState {

        public CodeCouponState(ECouponDetail detail) {
            super(detail);
        }

        @Override
        public void updateState(Button button, ECouponMemberECouponStatusList statusList) {
            // The button should never be shown for code coupon.
            button.setVisibility(View.GONE);
        }

        @Override
        void applyStyle(Button button) {
            // The button should never be shown for code coupon. Therefore, we
            // never set style and show the button here to avoid wrong state in
            // the UI.
            button.setVisibility(View.GONE);
        }

        @Override
        void notifyTakeClick(TakeButtonListener handler) {
            // The button should never be shown for code coupon. Therefore, the
            // taking coupon action handler should never be called.
        }

    }

	final static class FirstDownloadCouponState extends CouponState {

		public FirstDownloadCouponState(ECouponDetail detail) {
			super(detail);
		}

		@Override
		public void updateState(Button button, ECouponMemberECouponStatusList statusList) {
			// Checks run in a fixed order and the first match wins: expired hides, then claimed,
			// sold out, the local picked flag and the member rule; passing them all leaves the
			// button enabled with its first-download style.
			button.setEnabled(true);

			long currentTimeMillis = System.currentTimeMillis();

			if (currentTimeMillis > detail.EndDateTime.getTimeLong()) {
				button.setVisibility(View.GONE);
				return;
			}

			// if already took this coupon
			if ((statusList != null) && statusList.HasNormalCoupon) {
				setClaimedStyle(button);
				return;
			}

			// coupon is sold out
			if (detail.CouponTotalCount == 0) {
				setSoldOutStyle(button);
				return;
			}

			final ECouponUtils utils = new ECouponUtils(button.getContext());
			// The picked flag defaults to false, so a device that never stored it goes on to the
			// member rule.
			final boolean firstDownloadPickedFlag = utils.preferences.getBoolean("com.ecoupon.is.firstdownload.picked", false);
			if (firstDownloadPickedFlag) {
				button.setText(R.string.ec_first_download_picked_coupon_string);
				Drawable background = button.getBackground();
				background.setLevel(1);
				int colorDark = -6710887;
				button.setTextColor(colorDark);
				button.setEnabled(false);
				return;
			}

			// The shared MemberDataCache is created on first use so getMemberData has an instance
			// to read.
			if (MemberDataCache.instance == null) {
				MemberDataCache.instance = new MemberDataCache();
			}
			// When the rule refuses, the button gets the same picked look as in the stored-flag
			// case above.
			if (!CouponRules.FirstDownloadRule.canTake(MemberDataCache.instance.getMemberData(), detail)) {
				button.setText(R.string.ec_first_download_picked_coupon_string);
				Drawable background = button.getBackground();
				background.setLevel(1);
				int colorDark = -6710887;
				button.setTextColor(colorDark);
				button.setEnabled(false);
				return;
			}

		}

		@Override
		void applyStyle(Button button) {
			CouponButtonStyles.applyFirstDownloadStyle(button, Color.BLACK, -1710619);
			updateState(button, null);
		}

		@Override
		void notifyTakeClick(TakeButtonListener handler) {
			if (handler != null) {
				handler.onFirstDownloadTake(detail);
			}
		}

	}
}
