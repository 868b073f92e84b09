/*
 * Looks up publisher IDs for a store search query through StoreHelper, off the main thread.
 * getSearchResults() wraps the lookup in a Single that runs on the io scheduler and delivers on
 * the ui scheduler.
 */
package com.taltatia.zenrorix.storefinder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.taltatia.zenrorix.network.stores.StoreHelper;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class StoreFinderContainerInteractor implements StoreFinderContainerContract.Interactor {

    private final Context context;
    private final StoreHelper storeHelper;
    private final SchedulersProvider schedulersProvider;

    public StoreFinderContainerInteractor(@NonNull Context context,
                                          @NonNull StoreHelper storeHelper,
                                          @NonNull SchedulersProvider schedulersProvider) {
        this.context = context;
        this.storeHelper = storeHelper;
        this.schedulersProvider = schedulersProvider;
    }

    @NonNull
    @Override
    public Single<String> getSearchResults(@NonNull final String query) {
        // fromCallable defers the lookup until subscription and repeats it for every subscriber.
        // An exception from getPublisherIds, or a null result, arrives as onError instead of a
        // value.
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return storeHelper.getPublisherIds(context, query);
            }
        })
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui());
    }
}
