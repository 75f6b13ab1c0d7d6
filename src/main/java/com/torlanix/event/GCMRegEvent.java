package com.torlanix.event;

/** A push token was obtained; mType 0 registers the device, 1 updates the stored guid. */
public class GCMRegEvent {
    public final String mRegId;
    public final int mType;

    public GCMRegEvent(String regId, int type) {
        mRegId = regId;
        mType = type;
    }
}
