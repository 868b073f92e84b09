package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindMyCardActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindMyCardActivity {
	private UiModule_BindMyCardActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyCardActivitySubcomponent.Factory builder);

	public interface MyCardActivitySubcomponent extends AndroidInjector<MyCardActivity> {
		interface Factory extends AndroidInjector.Factory<MyCardActivity> {
		}
	}
}
