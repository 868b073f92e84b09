package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.user_support.HelpActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindHelpActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindHelpActivity {
	private UiModule_BindHelpActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpActivitySubcomponent.Factory builder);

	public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
		interface Factory extends AndroidInjector.Factory<HelpActivity> {
		}
	}
}
