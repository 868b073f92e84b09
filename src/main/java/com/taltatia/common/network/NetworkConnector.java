package com.taltatia.common.network;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Lets callers fetch JSON over HTTP through this interface instead of depending on
 * SimpleNetworkConnector directly.
 */
public interface NetworkConnector {

    /**
     * Performs a simple GET request to the specified URL and returns the response body as JSON
     * object.
     * @param url the url to request
     * @return the response body as JSON
     * @throws IOException thrown if network/decoding problems occur
     */
    JSONObject getHttpJson(String url) throws IOException;
}
