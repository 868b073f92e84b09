package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindSettingsFragment: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindSettingsFragment {
	private UiModule_BindSettingsFragment() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Factory builder);

	public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
		interface Factory extends AndroidInjector.Factory<SettingsFragment> {
		}
	}
}
