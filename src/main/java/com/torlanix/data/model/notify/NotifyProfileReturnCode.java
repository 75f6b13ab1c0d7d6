package com.torlanix.data.model.notify;

import java.util.ArrayList;

/** The member's push profile as the API answers it and takes it back. */
public class NotifyProfileReturnCode {
    public String ReturnCode;
    public ProfileData Data;

    public static class ProfileData {
        public ArrayList<NotifyProfile> APPPushProfileList;
    }
}
