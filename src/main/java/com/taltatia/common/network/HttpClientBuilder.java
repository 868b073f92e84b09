package com.taltatia.common.network;

import m.A;

/**
 * TaltatiaHttpClientBuilder returns the same instance from every build call.
 */
public interface HttpClientBuilder {
    A build();
}
