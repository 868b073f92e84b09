package com.taltatia.common.network;

import okhttp3.OkHttpClient;

/**
 * TaltatiaHttpClientBuilder returns the same instance from every build call.
 */
public interface HttpClientBuilder {
    OkHttpClient build();
}
