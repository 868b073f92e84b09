/*
 * Holds a preference data source, imported under a DAO alias, and defines no behavior.
 */
package com.taltatia.privacy.domain.usecase

import jb.PreferenceDataSource as DataProcessorPreferenceDao

internal class GetDataProcessorPreferencesFromDbUseCase(private val db: DataProcessorPreferenceDao)
