/*
 * Sends tracking GET and POST requests to arbitrary absolute URLs and reports only success or
 * failure through Completable. The Retrofit service is built once, in the constructor, on a copy
 * of the injected OkHttpClient that adds a User-Agent interceptor. The header string is computed
 * once at that point, so later changes to applicationInfo are not picked up.
 */
package com.taltatia.zenrorix.tracking.impressions

import android.os.Build
import com.taltatia.common.app.ApplicationInfo
import io.reactivex.Completable
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ThirdPartyTrackingApiImpl(okHttpClient: OkHttpClient, applicationInfo: ApplicationInfo): ThirdPartyTrackingApi {

    private val service = createService(applicationInfo, okHttpClient)

    override fun getExternal(url: String): Completable {
        return service.getExternal(url)
    }

    override fun postExternal(url: String, contentType: String, body: ByteArray): Completable {
        // toMediaType throws IllegalArgumentException for a malformed content type, and it does so
        // right here, before any Completable is returned.
        val requestBody = body.toRequestBody(contentType.toMediaType())
        return service.postExternal(url, requestBody)
    }

    private fun createService(
        applicationInfo: ApplicationInfo,
        okHttpClient: OkHttpClient
    ): ThirdPartyTrackingRetroService {
        val debugTag = if (applicationInfo.isDebugMode) "(debug)" else ""
        // Example: MODEL "X1", release "14", name "App", versionCode 120, debug on, version "5.2"
        // gives "Mozilla/5.0 (X1; Android 14) App/120(debug) Version/5.2". There is no space
        // before "(debug)".
        val userAgentHeader = "Mozilla/5.0 (${Build.MODEL}; Android ${Build.VERSION.RELEASE}) ${applicationInfo.name}/${applicationInfo.versionCode}$debugTag Version/${applicationInfo.version}"

        val userAgentInterceptor = Interceptor { chain ->
            var request = chain.request()
            val builder = request.newBuilder()
            // Removing the header first means each request carries exactly one User-Agent; calling
            // addHeader alone would append a second one.
            builder.removeHeader("User-Agent")
            builder.addHeader("User-Agent", userAgentHeader)
            request = builder.build()
            chain.proceed(request)
        }

        // newBuilder leaves the injected client unchanged, so only calls made through this service
        // get the header.
        val client = okHttpClient.newBuilder()
            .addInterceptor(userAgentInterceptor)
            .build()

        // Every call passes a full URL, so the base URL is only a placeholder
        val retrofit = Retrofit.Builder()
            .baseUrl("https://not.really.importa.nt")
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return retrofit.create(ThirdPartyTrackingRetroService::class.java)
    }
}
