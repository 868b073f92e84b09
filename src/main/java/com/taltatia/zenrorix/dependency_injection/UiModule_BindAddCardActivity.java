package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindAddCardActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindAddCardActivity {
	private UiModule_BindAddCardActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddCardActivitySubcomponent.Factory builder);

	public interface AddCardActivitySubcomponent extends AndroidInjector<AddCardActivity> {
		interface Factory extends AndroidInjector.Factory<AddCardActivity> {
		}
	}
}
