/*
 * Sends HTTP GET and POST tracking requests through OkHttp without reporting the outcome to the
 * caller. get and post build a Request, wrap it in a Completable whose body runs sendRequest, and
 * subscribe on the IO scheduler, so the blocking execute call runs off the caller's thread.
 * sendRequest turns a successful response into onComplete, and a thrown exception or an
 * unsuccessful response into onError. Both protected fields are read on every request, so they
 * have to be set before get or post is called.
 */
package com.taltatia.zenrorix.tracking.external;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequestTracker {

    /**
     * This is the content type of every POST body, while get sends no body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected OkHttpClient httpClient;
    protected SchedulersProvider schedulersProvider;

    private void sendRequest(Request request, CompletableEmitter subscriber) throws Exception {
        Response response = null;
        try {
            response = httpClient.newCall(request).execute();
        } catch (Exception e) {
            Hipster.e(e, "Failed external tracking request!");
            // Signals go out only while the subscriber is still live. The return stops the code
            // below from also reaching its null-response branch and emitting a second error.
            if (!subscriber.isDisposed()) {
                subscriber.onError(e);
            }
            return;
        }
        if (response != null && response.isSuccessful()) {
            Hipster.d("Request successful: %s", response.toString());
            // Closing the response releases its body and connection, and the failure branch closes
            // it as well.
            response.close();
            if (!subscriber.isDisposed()) {
                subscriber.onComplete();
            }
        } else {
            if (response != null) {
                response.close();
            }
            if (!subscriber.isDisposed()) {
                subscriber.onError(new IOException("Response is null or not successful"));
            }
        }
    }

    private Completable createResponseObservable(Request request) {
        return Completable.create(subscriber -> sendRequest(request, subscriber));
    }

    public void get(String url) {
        //Creates request for getting given URL
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        Hipster.d("Calling external tracking URL: %s", url);
        // Errors are ignored here
        createResponseObservable(request)
                .subscribeOn(schedulersProvider.getIo())
                .subscribe(() -> {}, error -> {});
    }

    protected Consumer<Throwable> getErrorActionForTracking() {
        return e -> Hipster.e(e, "Failed external tracking!").send();
    }

    public void post(String url, String content) {
        // The String content is encoded with the UTF-8 charset named in JSON, and nothing checks
        // that it is valid JSON.
        RequestBody reqBody = RequestBody.create(content, JSON);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.post(reqBody);
        Request request = requestBuilder.build();

        Hipster.d("Calling external tracking URL: %s", url);
        // Errors are ignored here
        createResponseObservable(request)
                .subscribeOn(schedulersProvider.getIo())
                .subscribe(() -> {}, error -> {});
    }

}
