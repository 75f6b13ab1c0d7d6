/*
 * Empty type that declares no fields or methods.
 */
package com.torlanix.data.model.login;

public class ThirdPartyAuthInfoRoot {
}
