/*
 * Builds an InitializePlacesUseCase by passing four dependencies to
 * KoinModule.providesInitializePlacesUseCase: an Android Context, a ConfigurePlacesUseCase, a
 * FeatureFlagResolver and AppSettings. The factory holds a Provider for each dependency and
 * resolves them only when get() runs. It then sends the resolved values through the static helper,
 * which callers that already hold those values can also use directly.
 */
package com.taltatia.zenrorix.dependency_injection;

import android.content.Context;

import com.taltatia.ab_test.FeatureFlagResolver;
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase;
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KoinModule_ProvidesInitializePlacesUseCaseFactory implements Factory<InitializePlacesUseCase> {
    private final KoinModule module;

    /**
     * These fields hold providers, not values, so building the factory creates no dependencies;
     * they are resolved only inside get().
     */
    private final Provider<Context> contextProvider;

    private final Provider<ConfigurePlacesUseCase> configurePlacesUseCaseProvider;

    private final Provider<FeatureFlagResolver> featureFlagResolverProvider;

    private final Provider<AppSettings> settingsProvider;

    public KoinModule_ProvidesInitializePlacesUseCaseFactory(KoinModule module,
                                                             Provider<Context> contextProvider, Provider<ConfigurePlacesUseCase> configurePlacesUseCaseProvider, Provider<FeatureFlagResolver> featureFlagResolverProvider, Provider<AppSettings> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configurePlacesUseCaseProvider = configurePlacesUseCaseProvider;
        this.featureFlagResolverProvider = featureFlagResolverProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Takes the same arguments, in the same order, as the constructor and simply forwards them to
     * it.
     */
    public static KoinModule_ProvidesInitializePlacesUseCaseFactory create(KoinModule module,
                                                                           Provider<Context> contextProvider, Provider<ConfigurePlacesUseCase> configurePlacesUseCaseProvider, Provider<FeatureFlagResolver> featureFlagResolverProvider, Provider<AppSettings> settingsProvider) {
        return new KoinModule_ProvidesInitializePlacesUseCaseFactory(module, contextProvider, configurePlacesUseCaseProvider, featureFlagResolverProvider, settingsProvider);
    }

    public static InitializePlacesUseCase providesInitializePlacesUseCase(KoinModule instance,
                                                                          Context context,
                                                                          ConfigurePlacesUseCase configurePlacesUseCase,
                                                                          FeatureFlagResolver featureFlagResolver,
                                                                          AppSettings settings) {
        // The module receives the four values in this order. A null result makes checkNotNull
        // throw a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesInitializePlacesUseCase(context,
                configurePlacesUseCase,
                featureFlagResolver,
                settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InitializePlacesUseCase get() {
        // Each get() asks all four providers again, in argument order, and builds the use case
        // through the module. Whether the dependencies are shared or newly created depends on each
        // provider.
        return providesInitializePlacesUseCase(module,
                contextProvider.get(),
                configurePlacesUseCaseProvider.get(),
                featureFlagResolverProvider.get(),
                settingsProvider.get());
    }
}
