package com.torlanix.event;

/** No push token could be obtained; mType as in GCMRegEvent. */
public class GCMFailEvent {
    public final int mType;

    public GCMFailEvent(int type) {
        mType = type;
    }
}
