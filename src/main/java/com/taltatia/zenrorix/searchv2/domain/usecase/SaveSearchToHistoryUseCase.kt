/*
 * Writes a search query to history on the io scheduler without blocking the caller, logging
 * success or failure through Hipster.
 */
package com.taltatia.zenrorix.searchv2.domain.usecase

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.search.SearchHistoryManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class SaveSearchToHistoryUseCase(
        private val searchHistoryManager: SearchHistoryManager,
        private val schedulersProvider: SchedulersProvider
) {
    /**
     * Subscribes at once and returns the Disposable so the caller can cancel a pending write; the
     * error callback logs failures rather than rethrowing them.
     */
    fun run(searchQuery: String): Disposable {
        return Completable.fromCallable {
            searchHistoryManager.putQuery(searchQuery)
        }
                .subscribeOn(schedulersProvider.io)
                .subscribe(
                        { Hipster.d("Saved \"$searchQuery\" to search history") },
                        { error -> Hipster.e(error, "Could not save \"$searchQuery\" to search history") }
                )
    }
}
