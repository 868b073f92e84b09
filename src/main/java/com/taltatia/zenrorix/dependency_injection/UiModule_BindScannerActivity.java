package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.loyaltycards.scanner.ScannerActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindScannerActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindScannerActivity {
	private UiModule_BindScannerActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScannerActivitySubcomponent.Factory builder);

	public interface ScannerActivitySubcomponent extends AndroidInjector<ScannerActivity> {
		interface Factory extends AndroidInjector.Factory<ScannerActivity> {
		}
	}
}
