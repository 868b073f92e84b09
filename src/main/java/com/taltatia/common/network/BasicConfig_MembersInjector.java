package com.taltatia.common.network;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.api.portal.PortalApi;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import i.b;

import k.a.a;

/**
 * Sets the three package-private fields that BasicConfig.init() reads. If they are unset when
 * init() runs, the resulting NullPointerException surfaces as an IOException.
 */
public final class BasicConfig_MembersInjector implements b<BasicConfig> {
    private final a<InstallationManager> installationManagerProvider;

    private final a<PortalApi> portalApiProvider;

    private final a<SchedulersProvider> schedulersProvider;

    public BasicConfig_MembersInjector(a<InstallationManager> installationManagerProvider,
                                       a<PortalApi> portalApiProvider, a<SchedulersProvider> schedulersProvider) {
        this.installationManagerProvider = installationManagerProvider;
        this.portalApiProvider = portalApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Each provider is queried once per injection, in the order shown.
     */
    @Override
    public void injectMembers(BasicConfig instance) {
        injectInstallationManager(instance, installationManagerProvider.get());
        injectPortalApi(instance, portalApiProvider.get());
        injectSchedulersProvider(instance, schedulersProvider.get());
    }

    public static b<BasicConfig> create(
            a<InstallationManager> installationManagerProvider,
            a<PortalApi> portalApiProvider, a<SchedulersProvider> schedulersProvider) {
        return new BasicConfig_MembersInjector(installationManagerProvider, portalApiProvider, schedulersProvider);
    }

    /**
     * The static setters write straight to the field without any check. A single dependency can be
     * set directly this way.
     */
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
