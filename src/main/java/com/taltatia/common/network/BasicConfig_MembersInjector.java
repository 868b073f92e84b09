/*
 * Assigns BasicConfig's three package-private dependency fields from Dagger providers.
 * injectMembers pulls one value from each provider per call and sets installationManager,
 * portalApi and schedulersProvider, while the static inject methods set a single field directly.
 * BasicConfig.init uses all three fields, so they must be assigned before init runs; a field left
 * unset would make the config fetch throw and surface as an IOException.
 */
package com.taltatia.common.network;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.api.portal.PortalApi;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasicConfig_MembersInjector implements MembersInjector<BasicConfig> {
    private final Provider<InstallationManager> installationManagerProvider;

    private final Provider<PortalApi> portalApiProvider;

    /**
     * Holds a provider of SchedulersProvider, not the scheduler source itself, despite sharing its
     * name with BasicConfig's field.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    public BasicConfig_MembersInjector(Provider<InstallationManager> installationManagerProvider,
                                       Provider<PortalApi> portalApiProvider, Provider<SchedulersProvider> schedulersProvider) {
        this.installationManagerProvider = installationManagerProvider;
        this.portalApiProvider = portalApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public void injectMembers(BasicConfig instance) {
        // The three assignments are independent, so their order does not matter; each get() may
        // hand out a new object depending on the provider.
        injectInstallationManager(instance, installationManagerProvider.get());
        injectPortalApi(instance, portalApiProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    public static MembersInjector<BasicConfig> create(
            Provider<InstallationManager> installationManagerProvider,
            Provider<PortalApi> portalApiProvider, Provider<SchedulersProvider> schedulersProvider) {
        // Wraps the providers without calling them; values are fetched only when injectMembers
        // runs.
        return new BasicConfig_MembersInjector(installationManagerProvider, portalApiProvider, schedulersProvider);
    }

    public static void injectInstallationManager(BasicConfig instance, InstallationManager installationManager) {
        instance.installationManager = installationManager;
    }

    public static void injectPortalApi(BasicConfig instance, PortalApi portalApi) {
        instance.portalApi = portalApi;
    }

    public static void injectSchedulersProvider(BasicConfig instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
