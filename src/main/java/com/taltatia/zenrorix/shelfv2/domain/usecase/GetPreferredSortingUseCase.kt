/*
 * Returns the user's saved shelf sorting, or the injected default when nothing has been saved.
 * Both the stored value and defaultSorting are ids converted the same way through toShelfSorting.
 */
package com.taltatia.zenrorix.shelfv2.domain.usecase

import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.zenrorix.shelfv2.domain.model.toShelfSorting
import com.taltatia.settings.AppSettings

class GetPreferredSortingUseCase(private val appSettings: AppSettings,
                                 private val defaultSorting: Int) {

    fun run(): ShelfSorting {
        val shelfSorting = appSettings.preferences.shelfSorting
        // -1 means no sorting has been stored yet
        return if (shelfSorting == -1) {
            defaultSorting.toShelfSorting()
        } else {
            shelfSorting.toShelfSorting()
        }
    }
}
