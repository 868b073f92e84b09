/*
 * Fetches a URL with a GET request and parses the response body as a JSON object. getHttpJson
 * drives the flow: getResponseBody executes the Retrofit call, getResponseAsString reads the body
 * text, and JSONObject parses that text. Transport errors, empty or unreadable bodies and invalid
 * JSON all reach the caller as IOException. Non-network exceptions are also reported through
 * Hipster.e.
 */
package com.taltatia.common.network;

import com.taltatia.common.log.Hipster;
import com.taltatia.data.serializer.json.JsonSerializer;
import com.taltatia.network.NetworkExtensionsKt;
import com.taltatia.network.client.UnauthenticatedOkHttpClient;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * This network connector can be used when only simple networking capabilities are needed.
 */
@Deprecated
class SimpleNetworkConnector implements NetworkConnector {

    /* helpers */
    private static final String JSON_ERROR = "Empty JSON file";
    /* dependency references */
    private final SimpleNetworkService simpleNetworkService;

    SimpleNetworkConnector(UnauthenticatedOkHttpClient okHttpClient, JsonSerializer jsonSerializer) {

        // the base url is unused, every request passes its full url
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://will.be.ignored/")
                .addConverterFactory(jsonSerializer.getRetrofitConverterFactory()).client(okHttpClient)
                .build();

        // create rest service
        this.simpleNetworkService = retrofit.create(SimpleNetworkService.class);
    }

    @Override
    public JSONObject getHttpJson(String url) throws IOException {
        JSONObject jsonObject;
        try {
            // An empty body never reaches JSONObject, because getResponseAsString throws first.
            String jsonString = getResponseAsString(getResponseBody(url), url);
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException exception) {
            log(exception, url);
            // Only JSON errors are wrapped here; IOExceptions from the helpers pass straight
            // through, already logged.
            throw new IOException(JSON_ERROR, exception);
        }
        return jsonObject;
    }

    private String getResponseAsString(Response<ResponseBody> response, String url) throws IOException {
        try {
            // Any exception while reading is logged and then falls through to the IOException
            // below without being attached as its cause. This includes the NullPointerException
            // thrown when Retrofit returns no body, as it does for non-2xx responses.
            String body = response.body().string();
            if (body != null && !body.isEmpty()) {
                return body;
            }
        } catch (Exception exception) {
            log(exception, url);
        }

        log(url);
        throw new IOException("Could not get response body for " + url);
    }

    private Response<ResponseBody> getResponseBody(String url) throws IOException {
        Response<ResponseBody> response;
        try {
            // execute() runs synchronously on the calling thread, so on Android this must not be
            // called from the main thread.
            response = simpleNetworkService.get(url).execute();
        } catch (Exception exception) {
            log(exception, url);
            throw new IOException(exception);
        }

        if (response != null) {
            return response;
        }

        log(url);
        throw new IOException("Could not get response for " + url);
    }

    private void log(String url) {
        Hipster.e("null response for: %s", url).send();
    }

    private void log(Exception exception, String url) {
        // Network exceptions, such as lost connectivity, are not reported; only other exceptions
        // go to Hipster.
        if (!NetworkExtensionsKt.isNetworkException(exception)) {
            Hipster.e(exception, "URL: %s", url).send();
        }
    }

    interface SimpleNetworkService {

        @GET
        Call<ResponseBody> get(@Url String url);

        @POST
        Call<ResponseBody> post(@Url String url, @Body String body);

        @PUT
        Call<ResponseBody> put(@Url String url, @Body String body);

        @DELETE
        Call<ResponseBody> delete(@Url String url);
    }
}
