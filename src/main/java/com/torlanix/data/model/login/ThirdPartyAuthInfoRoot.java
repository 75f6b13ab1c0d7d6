package com.torlanix.data.model.login;

/** The member's third-party sign-in details. */
public class ThirdPartyAuthInfoRoot {
}
