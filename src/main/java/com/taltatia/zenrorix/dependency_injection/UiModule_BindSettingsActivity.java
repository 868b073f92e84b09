package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.settings_screen.SettingsActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindSettingsActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindSettingsActivity {
	private UiModule_BindSettingsActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsActivitySubcomponent.Factory builder);

	public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {
		interface Factory extends AndroidInjector.Factory<SettingsActivity> {
		}
	}
}
