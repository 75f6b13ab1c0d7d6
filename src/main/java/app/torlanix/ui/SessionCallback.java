/*
 * Handles the notification profile that the server returns. On success it stores the answer on the
 * fragment and copies each known push switch into preferences. It then redraws the list, marks the
 * cache as available and asks for the email notification data.
 */
package app.torlanix.ui;

import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

public class SessionCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    SessionCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        NotifyProfileReturnCode code = (NotifyProfileReturnCode) o;
        // Any return code other than API0001 is ignored: nothing is stored and the list is not
        // redrawn.
        if (!ApiReturnCode.API0001.name().equals(code.ReturnCode)) {
            return;
        }
        fragment.profileReturnCode = code;
        PrefsHelper.PrefsEditor editor = NotifyFragment.getPrefsEditor(fragment);
        for (NotifyProfile profile : code.Data.APPPushProfileList) {
            for (PushType type : PushType.values()) {
                // A profile matches by the enum constant's name. Types the enum doesn't know are
                // skipped.
                if (type.name().equals(profile.type)) {
                    // commit writes each switch straight away, one write per matching profile.
                    editor.prefs.edit().putBoolean(type.pref, profile.switchValue).commit();
                }
            }
        }
        // The preferences are written before the redraw, so the rows show the server's values.
        fragment.refreshItems();
        NotifyFragment.setCacheAvailable(fragment, true);
        NotifyFragment.requestEmailNotifyData(fragment);
    }
}
