package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.map.ReportNewStoreActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindReportNewStoreActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindReportNewStoreActivity {
	private UiModule_BindReportNewStoreActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportNewStoreActivitySubcomponent.Factory builder);

	public interface ReportNewStoreActivitySubcomponent extends AndroidInjector<ReportNewStoreActivity> {
		interface Factory extends AndroidInjector.Factory<ReportNewStoreActivity> {
		}
	}
}
