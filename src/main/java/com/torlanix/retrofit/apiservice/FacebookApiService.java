package com.torlanix.retrofit.apiservice;

public interface FacebookApiService {
}
