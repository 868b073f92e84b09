package com.taltatia.zenrorix.deeplinks;

import android.content.Context;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.LocationPreferences;
import com.taltatia.common.location.UserLocation;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.rx.SchedulersProvider;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * An observable that delivers location from these categories:
 * <ul>
 *     <li>Manually set location</li>
 *     <li>Automatically detected device location</li>
 * </ul>
 */
public class DeeplinkLocationObservableGenerator {

	LocationHelper locationHelper;

	LocationPreferences locationPreferences;

	SchedulersProvider schedulersProvider;

	/**
	 * Only fills the injected fields; the context is not kept.
	 */
	public DeeplinkLocationObservableGenerator(Context context) {
		AppDependencyInjection.getComponent(context).inject(this);
	}

	/**
	 * Returns the appropriate location.
	 * <ul>
	 * <li>If manual location set: Return the set location</li>
	 * <li>If manual location not set: Return device location</li>
	 * </ul>
	 */
	public Single<UserLocation> load() {
		// The preference read and the device lookup run on the io scheduler. They must finish
		// within 5 seconds or the Single fails with a TimeoutException.
		return fetchLocationObservable()
				.timeout(5, TimeUnit.SECONDS)
				.subscribeOn(schedulersProvider.io());
	}

	/**
	 * An index of -1 means no custom location is selected, so the device location is used instead.
	 * If the chosen call returns null, fromCallable fails the Single with a NullPointerException.
	 */
	private Single<UserLocation> fetchLocationObservable() {
		return Single.fromCallable(() -> {
			int selectedCustomLocationIndex = locationPreferences.getSelectedCustomLocationIndex();
			if (selectedCustomLocationIndex != -1) {
				return locationPreferences.getSelectedCustomLocation();
			} else {
				return locationHelper.getLatestDeviceLocationSync();
			}
		});
	}
}
