package com.taltatia.api.staticweb.data

import com.taltatia.api.staticweb.data.model.LoyaltyProgramsListApiReponse
import n.b0.f_2

interface AppConfigRetroService {

    /**
     * The leading slash makes the path absolute, so it replaces any path in the base URL.
     */
    @f_2("/mobile-loyalty-programs/loyaltyPrograms.json")
    suspend fun getLoyaltyPrograms(): LoyaltyProgramsListApiReponse
}
