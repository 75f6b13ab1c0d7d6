package com.torlanix.data.model.notify;

/** One push switch of the member's profile: its PushType name and whether it is on. */
public class NotifyProfile {
    public String type;
    public boolean switchValue;
}
