/*
 * Drives the login screen under Robolectric against the shared test server, through helpers that
 * type into the screen's inputs, press its buttons and then run the main looper until a dialog, a
 * toast, a finish or a request appears. Each test starts from a cleared server, no stored login
 * info and a freshly built activity, and reset() is also called inside a test to start over for
 * another account. Results are read back from the activity's presenter and views, the server's
 * recorded calls and store, saved preferences, cookies and the analytics tracker's last hit.
 */
package app.torlanix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    private LoginActivity activity;

    /**
     * Runs before each test and is also called mid-test. Clearing the session's login info matters
     * because, once it is set, login requests carry shop 1457 and the stored token instead of shop
     * -1, as the second half of the password login test shows.
     */
    @Before
    public void reset() throws Exception {
        server.reset();
        UserSession.getInstance().loginInfo = null;
        open();
    }

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fires the keyboard's Next action on the account field, which starts an account check without
     * touching the password field.
     */
    private void check(String account) {
        activity.screen.accountInput.setText(account);
        activity.screen.accountInput.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }

    private void login(String account, String password) {
        activity.screen.accountInput.setText(account);
        activity.screen.passwordInput.setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    /**
     * Waits until the newest dialog is showing with exactly this message and returns it. A dialog
     * with other text, such as one left from an earlier step, keeps the wait going.
     */
    private AlertDialog awaitDialog(final String message) throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing()
                        && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Drains the main looper after the click so work posted by it, such as finishing the screen or
     * clearing a field, has run before the next assertion.
     */
    private void clickOk(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void awaitFinish() throws Exception {
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void accountCheckAnswersEachCode() throws Exception {
        check("imported@torlanix.tw"); // API3151: a ResetPassword code is sent, its result ends the screen
        clickOk(awaitDialog("驗證碼已寄至 imported@torlanix.tw"));
        assertEquals("ResetPassword", server.lastCall("/webapi/Login/SendVerificationCode").param("action"));
        assertTrue(activity.isFinishing());
        assertFalse(activity.presenter.resetRequired);

        // Each reset() rebuilds the activity on a cleared server, so every account below is
        // checked on a fresh screen.
        reset();
        check("reset@torlanix.tw"); // API3154
        awaitDialog("驗證碼已寄至 reset@torlanix.tw");
        assertTrue(activity.presenter.resetRequired);

        reset();
        check("nobody@torlanix.tw"); // API3159
        // An unregistered account gets only a toast, so the wait is on the toast's text, and the
        // spinner must be hidden again afterwards.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "此帳號尚未註冊".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, activity.screen.loading.getVisibility());

        reset();
        check("member@torlanix.tw"); // API3152: the form stays as it is
        // Waits for the check request itself. The pause and extra idle give its response time to
        // be handled, so the assertions below see the state after the answer, not before it.
        TestServer.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastCall("/webapi/Login/CheckAccount") != null;
            }
        });
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastCall("/webapi/Login/SendVerificationCode"));
        assertEquals(View.VISIBLE, activity.screen.loading.getVisibility());
        // With no login info stored, the account check names shop -1.
        assertEquals("-1", server.lastCall("/webapi/Login/CheckAccount").param("shopId"));
    }

    @Test
    public void blankPasswordSendsNothing() {
        // A password of only spaces counts as blank: the toast appears at once, the spinner never
        // shows and no login request is made.
        login("member@torlanix.tw", "  ");
        assertEquals("請輸入密碼", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.screen.loading.getVisibility());
        assertNull(server.lastCall("/webapi/Login/LoginTorlaNixMember"));
    }

    @Test
    public void passwordLoginLogsInRunsRegistrationAndReturnsOk() throws Exception {
        login("member@torlanix.tw", "secret1");
        awaitFinish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(CookieHelper.isLoggedIn(app));
        // The web views' session now holds the new login's cookie.
        assertEquals(PrefsProvider.from(app).prefs.getString("com.torlanix.cookie.auth", null),
                CookieHelper.parseCookies(ApiConfig.getPrimaryDomain()).get("AUTH"));
        assertEquals("-1", server.lastCall("/webapi/Login/LoginTorlaNixMember").param("shopId"));
        // The registration after login names shop 1457 even though the login request itself used
        // -1, and the server's record for the account is then marked Merged.
        assertEquals("1457", server.lastCall("/webapi/Member/SaveMemberData").param("shopId"));
        assertTrue(server.store.section("login").getAsJsonObject("accounts").getAsJsonObject("member@torlanix.tw").get("Merged").getAsBoolean());
        assertEquals("TorlaNix", AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("label"));

        // Once login info is stored, the next requests name the shop and carry its token.
        String token = UserSession.getInstance().loginInfo.getToken();
        // A new activity shares the singleton session, so the login info stored by the first login
        // is now in effect.
        open();
        login("member@torlanix.tw", "secret1");
        awaitFinish();
        assertEquals("1457", server.lastCall("/webapi/Login/LoginTorlaNixMember").param("shopId"));
        assertEquals(token, server.lastCall("/webapi/Login/LoginTorlaNixMember").param("token"));
    }

    @Test
    public void failuresCountUntilTheAccountLocks() throws Exception {
        // Failures 1 to 4 each show their count in the dialog; for example, the third wrong try
        // reads 已失敗 3 次. Pressing OK empties the password field before the next try.
        for (int i = 1; i <= 4; i++) {
            login("member@torlanix.tw", "wrong");
            AlertDialog dialog = awaitDialog("密碼錯誤，已失敗 " + i + " 次");
            clickOk(dialog); // clears the password
            assertEquals("", activity.screen.passwordInput.getText().toString());
        }
        // The fifth failure switches to the locked message. After that, even the right password
        // gets the same dialog and no login.
        login("member@torlanix.tw", "wrong");
        awaitDialog("密碼錯誤已達 5 次，帳號已鎖定，請重設密碼");
        login("member@torlanix.tw", "secret1"); // refused once locked
        clickOk(awaitDialog("密碼錯誤已達 5 次，帳號已鎖定，請重設密碼"));
        assertTrue(activity.isFinishing()); // the locked dialog goes back
        assertFalse(CookieHelper.isLoggedIn(app));
    }

    @Test
    public void facebookLoginLogsInAndKeepsTheMembersCard() throws Exception {
        activity.findViewById(R.id.login_facebook_button).performClick();
        awaitFinish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ThirdpartyAuth", server.lastCall("/webapi/Login/ThirdPartyLogin").param("type"));
        assertEquals("Facebook", AnalyticsTracker.tracker.hits.get(AnalyticsTracker.tracker.hits.size() - 1).get("label"));

        // The member's card id and full name from the third-party login are kept in preferences.
        assertEquals(1001, PrefsProvider.from(app).prefs.getInt("com.login.member.cardid", -1));
        assertEquals("王小明", PrefsProvider.from(app).prefs.getString("com.login.member.fullname", null));
    }

    @Test
    public void eyeButtonMasksAndUnmasks() {
        // Each click on the eye flips the field between two input types. When the field holds some
        // other type, here 19, the next click still gives 145 rather than 129.
        View eye = activity.findViewById(R.id.login_password_toggle);
        eye.performClick();
        assertEquals(145, activity.screen.passwordInput.inputType);
        eye.performClick();
        assertEquals(129, activity.screen.passwordInput.inputType);
        activity.screen.passwordInput.setInputType(19);
        eye.performClick();
        assertEquals(145, activity.screen.passwordInput.getInputType());
    }
}
