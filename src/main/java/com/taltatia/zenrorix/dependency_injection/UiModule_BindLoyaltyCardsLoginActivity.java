package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindLoyaltyCardsLoginActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindLoyaltyCardsLoginActivity {
	private UiModule_BindLoyaltyCardsLoginActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoyaltyCardsLoginActivitySubcomponent.Factory builder);

	public interface LoyaltyCardsLoginActivitySubcomponent extends AndroidInjector<LoyaltyCardsLoginActivity> {
		interface Factory extends AndroidInjector.Factory<LoyaltyCardsLoginActivity> {
		}
	}
}
