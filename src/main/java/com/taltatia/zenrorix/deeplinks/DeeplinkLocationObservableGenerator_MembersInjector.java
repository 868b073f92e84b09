/*
 * Dagger members injector for DeeplinkLocationObservableGenerator that fills its three
 * package-private fields: location preferences, location helper and schedulers provider. The
 * generator reads these fields when it builds the Single in load, so they must be set before load
 * is called. injectMembers reads each provider once per call and routes the value through the
 * matching static setter.
 */
package com.taltatia.zenrorix.deeplinks;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.LocationPreferences;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeeplinkLocationObservableGenerator_MembersInjector
		implements MembersInjector<DeeplinkLocationObservableGenerator> {

	private final Provider<LocationPreferences> locationPreferencesProvider;
	private final Provider<LocationHelper> locationHelperProvider;
	private final Provider<SchedulersProvider> schedulersProvider;

	/**
	 * The constructor takes preferences, helper, then schedulers, which differs from the
	 * alphabetical order of the setters below. create must pass its arguments in this constructor
	 * order.
	 */
	public DeeplinkLocationObservableGenerator_MembersInjector(
      Provider<LocationPreferences> locationPreferencesProvider, Provider<LocationHelper> locationHelperProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.locationPreferencesProvider = locationPreferencesProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.schedulersProvider = schedulersProvider;
	}

	public static MembersInjector<DeeplinkLocationObservableGenerator> create(
      Provider<LocationPreferences> locationPreferencesProvider, Provider<LocationHelper> locationHelperProvider, Provider<SchedulersProvider> schedulersProvider) {
    return new DeeplinkLocationObservableGenerator_MembersInjector(locationPreferencesProvider, locationHelperProvider, schedulersProvider);
	}

	public static void injectLocationHelper(DeeplinkLocationObservableGenerator instance, LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
	}

	public static void injectLocationPreferences(DeeplinkLocationObservableGenerator instance, LocationPreferences locationPreferences) {
    instance.locationPreferences = locationPreferences;
	}

	public static void injectSchedulersProvider(DeeplinkLocationObservableGenerator instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
	}

	/**
	 * Fields are assigned preferences first, then helper, then schedulers. No setter depends on
	 * another, so the order only matters through any side effects of the providers.
	 */
	@Override
	public void injectMembers(DeeplinkLocationObservableGenerator instance) {
    injectLocationPreferences(instance, locationPreferencesProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
	}
}
