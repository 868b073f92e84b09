package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.installation.in_app_message.BlockingScreenActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindBlockingScreenActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindBlockingScreenActivity {
	private UiModule_BindBlockingScreenActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BlockingScreenActivitySubcomponent.Factory builder);

	public interface BlockingScreenActivitySubcomponent extends AndroidInjector<BlockingScreenActivity> {
		interface Factory extends AndroidInjector.Factory<BlockingScreenActivity> {
		}
	}
}
