/*
 * Retrofit service interface that declares no endpoints.
 */
package com.torlanix.retrofit.apiservice;

public interface Api2Service {
}
