/*
 * Builds a Retrofit client for the batch-event endpoint and sends JSON event batches through it.
 * The base URL comes from the API configuration. The HTTP client is a copy of the authenticated
 * one with a longer read timeout and two interceptors that compress the body and mark it as gzip.
 */
package com.taltatia.zenrorix.api.kraken

import com.taltatia.common.log.Hipster
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class KrakenApiImpl(authenticatedOkHttpClient: AuthenticatedOkHttpClient,
                    apiConfigProvider: ApiConfigProvider) : KrakenApi {

    private val service: KrakenApiRetroService

    init {
        val builder = Retrofit.Builder()
        builder.baseUrl(apiConfigProvider.apiConfiguration.krakenBaseUrl)
        val httpClient = authenticatedOkHttpClient.newBuilder()
        httpClient.readTimeout(KRAKEN_DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        // Interceptors run in the order they are added, so this one compresses first and the next
        // one sees the already compressed request. header() replaces rather than adds, so the
        // request ends up with a single Content-Encoding value.
        httpClient.addInterceptor(GzipRequestInterceptor())
        httpClient.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                Hipster.i("GzipRequestInterceptor　chain.request().toString(): " + chain.request().toString())
                val request : Request = chain.request().newBuilder().header("Content-Encoding", "gzip").build()
                Hipster.i("GzipRequestInterceptor　request.toString(): $request")
                return chain.proceed(request)
            }
        })
        builder.client(httpClient.build())
        builder.addConverterFactory(GsonConverterFactory.create())
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        val retrofit = builder.build()
        service = retrofit.create(KrakenApiRetroService::class.java)
    }

    override fun sendBatchEvent(jsonEvent: String, eventNames: String?): Completable {
        Hipster.d(jsonEvent)
        // The string is encoded as UTF-8, and the returned Completable sends nothing until it is
        // subscribed.
        val requestBody = jsonEvent.toRequestBody(MEDIA_TYPE)
        return service.sendBatchEvent(requestBody, eventNames)
    }

    companion object {

        /**
         * Read timeout, in seconds.
         */
        private const val KRAKEN_DEFAULT_TIMEOUT = 60L
        private val MEDIA_TYPE = "application/json".toMediaType()
    }
}
