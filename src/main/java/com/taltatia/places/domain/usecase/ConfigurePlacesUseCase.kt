package com.taltatia.places.domain.usecase

import android.content.Context
import com.google.android.libraries.places.api.Places

/**
 * Initializes the places API with the given API key.
 */
class ConfigurePlacesUseCase(
    private val context: Context
) {
    fun run(apiKey: String) {
        Places.initialize(context, apiKey)
    }
}
