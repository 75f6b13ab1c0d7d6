package com.torlanix.event;

/** The resolved target of a fan page link, to be opened by the fan page screen. */
public class FanPageRedirectEvent {
    public final String url;

    public FanPageRedirectEvent(String url) {
        this.url = url;
    }
}
