package com.taltatia.privacy.domain.usecase

import persistence.DataProcessorPreferenceDao

/**
 * Holds the DAO only and declares no members of its own.
 */
internal class GetDataProcessorPreferencesFromDbUseCase(private val db: DataProcessorPreferenceDao)
