package com.taltatia.zenrorix.dependency_injection;

import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity;

import dagger.android.AndroidInjector;

/**
 * Declaration only, as dagger-android generates it for UiModule.bindLoyaltyCardsActivity: the private
 * constructor blocks instances, and the binding method stays abstract.
 */
public abstract class UiModule_BindLoyaltyCardsActivity {
	private UiModule_BindLoyaltyCardsActivity() {}

	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoyaltyCardsActivitySubcomponent.Factory builder);

	public interface LoyaltyCardsActivitySubcomponent extends AndroidInjector<LoyaltyCardsActivity> {
		interface Factory extends AndroidInjector.Factory<LoyaltyCardsActivity> {
		}
	}
}
