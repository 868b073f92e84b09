/*
 * Dagger factory that builds a new GlobalAccountHeaderParamsImpl from a CognitoRepository and
 * AppSettings on each get(). It holds providers rather than instances, so the dependencies are
 * resolved only when get() runs, and no result is kept between calls.
 */
package com.taltatia.zenrorix.network;

import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountHeaderParamsImpl_Factory implements Factory<GlobalAccountHeaderParamsImpl> {
    private final Provider<CognitoRepository> cognitoRepositoryProvider;
    private final Provider<AppSettings> appSettingsProvider;

    public GlobalAccountHeaderParamsImpl_Factory(Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
        this.cognitoRepositoryProvider = cognitoRepositoryProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static GlobalAccountHeaderParamsImpl_Factory create(Provider<CognitoRepository> cognitoRepositoryProvider, Provider<AppSettings> appSettingsProvider) {
        return new GlobalAccountHeaderParamsImpl_Factory(cognitoRepositoryProvider, appSettingsProvider);
    }

    /**
     * This static entry is also what get() uses. It does no checks of its own, and a null argument
     * is rejected by the constructor's Kotlin not-null checks.
     */
    public static GlobalAccountHeaderParamsImpl newInstance(CognitoRepository cognitoRepository, AppSettings appSettings) {
        return new GlobalAccountHeaderParamsImpl(cognitoRepository, appSettings);
    }

    @Override
    public GlobalAccountHeaderParamsImpl get() {
        return newInstance(cognitoRepositoryProvider.get(), appSettingsProvider.get());
    }
}
