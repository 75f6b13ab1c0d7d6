package app.torlanix.ui;

import com.torlanix.data.model.notify.NotifyProfileReturnCode;

/** The push profile as the server kept it. */
public class ProfileUpdateCallback extends BaseSubscriber {
    final NotifyFragment fragment;

    ProfileUpdateCallback(NotifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        NotifyProfileReturnCode code = (NotifyProfileReturnCode) o;
        if (ApiReturnCode.API0001.name().equals(code.ReturnCode)) {
            fragment.profileReturnCode = code;
        }
    }
}
