package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.storefinder.StoreFinderActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindStoreFinderActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindStoreFinderActivity {
	private UiModule_BindStoreFinderActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreFinderActivitySubcomponent.Factory builder);

	public interface StoreFinderActivitySubcomponent extends AndroidInjector<StoreFinderActivity> {
		interface Factory extends AndroidInjector.Factory<StoreFinderActivity> {
		}
	}
}
