/*
 * Builds, on subscription, one GdprSdkListModel per Sdks constant, with its display name, its id
 * and a checked flag of true, and gathers them into a single list. fromCallable defers the work
 * until subscription, flatMapObservable spreads the list into single items, map turns each item
 * into a model, and toList collects the models back; an enum with no constants would give an empty
 * list. The chain is then passed with schedulersProvider to a.a, and its result is what callers
 * receive.
 */
package com.taltatia.zenrorix.onboarding.gdpr.domain.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.GdprSdkListModel;
import com.taltatia.zenrorix.onboarding.gdpr.Sdks;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import h.a.a.a.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.Callable;

import l.t.f_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * UseCase which checks all sdk's contained in {@link Sdks} enum class.
 */
public final class CheckAllSdkListUseCase {

    private final SchedulersProvider schedulersProvider;

    public CheckAllSdkListUseCase(SchedulersProvider schedulersProvider) {
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        this.schedulersProvider = schedulersProvider;
    }

    public final Single<List<GdprSdkListModel>> run() {
        Single<List<GdprSdkListModel>> current = Single
                .fromCallable(new Callable<List<? extends Sdks>>() {
                    @Override
                    public final List<Sdks> call() {
                        // The Callable returns a List<Sdks> obtained from Sdks.values(), evaluated
                        // anew on each subscription.
                        return f_2.f(Sdks.values());
                    }
                })
                .flatMapObservable(new Function<List<? extends Sdks>, ObservableSource<? extends Sdks>>() {
                    @Override
                    public final Observable<Sdks> apply(List<? extends Sdks> it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        return Observable.fromIterable(it);
                    }
                })
                .map(new Function<Sdks, GdprSdkListModel>() {
                    @Override
                    public final GdprSdkListModel apply(Sdks it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The third argument is always true, so every SDK starts selected; for
                        // example, two constants give two models, both checked.
                        return new GdprSdkListModel(it.getDisplayName(), it.getId(), true);
                    }
                }).toList();

        return a.a(schedulersProvider, current, "Single.fromCallable { Sd\u2026(schedulersProvider.io())");
    }
}
