/*
 * Declares the loyalty programs GET; the leading slash resolves against the base URL's host root,
 * dropping any base path.
 */
package com.taltatia.api.staticweb.data

import com.taltatia.api.staticweb.data.model.LoyaltyProgramsListApiReponse
import retrofit2.http.GET

interface AppConfigRetroService {

    @GET("/mobile-loyalty-programs/loyaltyPrograms.json")
    suspend fun getLoyaltyPrograms(): LoyaltyProgramsListApiReponse
}
