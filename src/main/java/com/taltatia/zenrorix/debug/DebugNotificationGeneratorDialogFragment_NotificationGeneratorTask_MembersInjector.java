/*
 * Fills the three dependency fields of a NotificationGeneratorTask from Dagger providers. create
 * wraps the providers in an injector instance. injectMembers then reads each provider once per
 * call and hands the value to the matching static setter, which writes straight into the task's
 * field. The static setters can also be called on their own to set one field, which is why each
 * takes the target instance as a parameter.
 */
package com.taltatia.zenrorix.debug;

import com.taltatia.common.brochures.BrochuresManager;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.network.UrlBuilderFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugNotificationGeneratorDialogFragment_NotificationGeneratorTask_MembersInjector
		implements MembersInjector<DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask> {

	/**
	 * Each provider is read on every injectMembers call rather than cached here, so the task gets
	 * whatever the provider returns at that moment.
	 */
	private final Provider<BrochuresManager> mBrochuresManagerProvider;
	private final Provider<InstallationManager> mInstallationManagerProvider;
	private final Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider;

	public DebugNotificationGeneratorDialogFragment_NotificationGeneratorTask_MembersInjector(
      Provider<BrochuresManager> mBrochuresManagerProvider, Provider<InstallationManager> mInstallationManagerProvider, Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider) {
    this.mBrochuresManagerProvider = mBrochuresManagerProvider;
    this.mInstallationManagerProvider = mInstallationManagerProvider;
    this.mUrlBuilderFactoryProvider = mUrlBuilderFactoryProvider;
	}

	/**
	 * Static equivalent of the constructor; the arguments keep the same order as the fields.
	 */
	public static MembersInjector<DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask> create(
      Provider<BrochuresManager> mBrochuresManagerProvider, Provider<InstallationManager> mInstallationManagerProvider, Provider<UrlBuilderFactory> mUrlBuilderFactoryProvider) {
    return new DebugNotificationGeneratorDialogFragment_NotificationGeneratorTask_MembersInjector(
        mBrochuresManagerProvider, mInstallationManagerProvider, mUrlBuilderFactoryProvider);
	}

	/**
	 * Writes the task's field directly, so that field must remain accessible from this package.
	 */
	public static void injectMBrochuresManager(DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask instance, BrochuresManager mBrochuresManager) {
    instance.mBrochuresManager = mBrochuresManager;
	}

	public static void injectMInstallationManager(DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask instance,
                                                InstallationManager mInstallationManager) {
    instance.mInstallationManager = mInstallationManager;
	}

	public static void injectMUrlBuilderFactory(DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask instance,
                                              UrlBuilderFactory mUrlBuilderFactory) {
    instance.mUrlBuilderFactory = mUrlBuilderFactory;
	}

	@Override
	public void injectMembers(DebugNotificationGeneratorDialogFragment.NotificationGeneratorTask instance) {
    injectMBrochuresManager(instance, mBrochuresManagerProvider.get());
    injectMInstallationManager(instance, mInstallationManagerProvider.get());
    injectMUrlBuilderFactory(instance, mUrlBuilderFactoryProvider.get());
	}
}
