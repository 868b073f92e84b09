/*
 * Works out, when subscribed, whether a GDPR remarketing dialog may be shown. A build flag and a
 * stored tracking setting decide the answer. That answer is emitted only once the third-party
 * opt-in states have loaded, and it passes through their mapping unchanged. The whole chain is
 * subscribed on the io scheduler.
 */
package com.taltatia.zenrorix.navigation.homev2.usecase;

import com.taltatia.zenrorix.onboarding.gdpr.ThirdPartyOptInStateRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.util.BuildConfigWrapper;
import com.taltatia.settings.AppSettings;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class GDPRDialogAvailabilityUseCase {
    private final SchedulersProvider schedulersProvider;

    private final AppSettings appSettings;

    private final BuildConfigWrapper buildConfigWrapper;

    private final ThirdPartyOptInStateRepository stateRepository;

    public GDPRDialogAvailabilityUseCase(SchedulersProvider schedulersProvider, AppSettings appSettings,
                                         BuildConfigWrapper buildConfigWrapper,
                                         ThirdPartyOptInStateRepository stateRepository) {
        // Each dependency is checked for null here, so a missing one fails when the use case is
        // built rather than later inside run.
        Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Intrinsics.checkNotNullParameter(appSettings,"appSettings");
        Intrinsics.checkNotNullParameter(buildConfigWrapper, "buildConfigWrapper");
        Intrinsics.checkNotNullParameter(stateRepository, "stateRepository");

        this.schedulersProvider = schedulersProvider;
        this.appSettings = appSettings;
        this.buildConfigWrapper = buildConfigWrapper;
        this.stateRepository = stateRepository;
    }

    /**
     * Builds a new cold Single on every call, and nothing is read until it is subscribed. Each
     * subscription reads the settings afresh and queries the repository again.
     */
    public final Single<Boolean> run() {
        Single<Boolean> single = Single.fromCallable( new Callable<Boolean>() {
            public final boolean isAvailable() {
                // For example, onboarding disabled and remarketing not yet seen gives true. If
                // onboarding is enabled, or remarketing has already been seen, the result is
                // false.
                return !buildConfigWrapper.isGDPROnboardingEnabled() &&
                        appSettings.getTracking().getHasSeenGdprRemarketing() == false;
            }

            @Override
            public Boolean call() {
                return Boolean.valueOf(this.isAvailable());
            }
        }).flatMap(new Function<Boolean, SingleSource<? extends Boolean>>() {
            @Override
            public SingleSource<? extends Boolean> apply(Boolean check) {
                Intrinsics.checkNotNullParameter(check, "check");
                // The opt-in states only delay the result, and CheckResultMapper returns check
                // whatever they hold. An error from the repository fails the whole Single instead
                // of yielding false.
                return stateRepository.getThirdPartyOptInStatesRx().map(new CheckResultMapper(check));
            }
        });
        // subscribeOn moves the callable and the repository subscription onto the io scheduler.
        // The thread that receives the result is not chosen here.
        Single<Boolean> subscribed = single.subscribeOn(schedulersProvider.io());
        // The string is only the message used if subscribeOn returns null, and the same Single is
        // returned.
        Intrinsics.checkNotNullExpressionValue(subscribed, "Single.fromCallable {\n  …(schedulersProvider.io())");
        return subscribed;
    }
}
