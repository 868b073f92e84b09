package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.NotificationSettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindNotificationSettingsActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindNotificationSettingsActivity {
	private UiModule_BindNotificationSettingsActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationSettingsActivitySubcomponent.Factory builder);

	public interface NotificationSettingsActivitySubcomponent extends AndroidInjector<NotificationSettingsActivity> {
		interface Factory extends AndroidInjector.Factory<NotificationSettingsActivity> {
		}
	}
}
