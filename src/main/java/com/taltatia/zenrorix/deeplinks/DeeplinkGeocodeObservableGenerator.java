/*
 * Looks up a city name in the app's search content provider and turns the first matching row into
 * a manual UserLocation. Each queryCity wraps the lookup in a Single with a five-second timeout,
 * subscribed on the io scheduler. One overload runs the query itself; the other parses a cursor
 * that the caller supplies.
 */
package com.taltatia.zenrorix.deeplinks;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.taltatia.common.location.UserLocation;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.search.SearchProvider;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public class DeeplinkGeocodeObservableGenerator {

	private final Context context;

	/**
	 * Set by the injector during the constructor, and read each time queryCity builds its Single.
	 */
	SchedulersProvider schedulersProvider;

	public DeeplinkGeocodeObservableGenerator(Context context) {
		AppDependencyInjection.getComponent(context).inject(this);
		this.context = context;
	}

	public Single<UserLocation> queryCity(String cityName) {
		return fetchLocationObservable(cityName)
				.timeout(5, TimeUnit.SECONDS)
				.subscribeOn(schedulersProvider.io());
	}

	/**
	 * parseCursor closes the caller's cursor, so the caller must not reuse it afterwards.
	 */
	Single<UserLocation> queryCity(Cursor cursor, String cityName) {
		return fetchLocationObservable(cursor, cityName)
				.timeout(5, TimeUnit.SECONDS)
				.subscribeOn(schedulersProvider.io());
	}

	private Single<UserLocation> fetchLocationObservable(String cityName) {
		return Single.fromCallable(() -> {
			Cursor cursor = getSearchCursor(cityName);
			return parseCursor(cursor, cityName);
		});
	}

	private Single<UserLocation> fetchLocationObservable(Cursor cursor, String cityName) {
		return Single.fromCallable(() -> parseCursor(cursor, cityName));
	}

	private Cursor getSearchCursor(String cityName) {
		// The city name is passed as the only selection argument.
		Uri uri = Uri.parse(SearchProvider.getBaseContentUri(context) + "/location_search/search_suggest_query");
		return context.getContentResolver().query(uri, null, null, new String[]{cityName}, null);
	}

	private UserLocation parseCursor(Cursor cursor, String cityName) throws IllegalArgumentException {
		if (cursor == null || cursor.getCount() <= 0) {
			IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Location not found for: " + cityName);
			Hipster.e(illegalArgumentException).send();
			if (cursor != null) {
				cursor.close();
			}
			throw illegalArgumentException;
		}

		double longitude;
		double latitude;

		cursor.moveToFirst();

		String displayName = cursor.getString(cursor.getColumnIndex("suggest_intent_data"));
		String extraData = cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data"));
		// The extra data holds latitude, then longitude, joined by '&'. For example, "48.85&2.35"
		// gives latitude 48.85 and longitude 2.35. Any value that does not split into exactly two
		// parts falls back to 0, 0.
		String[] coordinates = extraData.split("&");

		if (coordinates.length == 2) {
			try {
				latitude = Double.parseDouble(coordinates[0]);
				longitude = Double.parseDouble(coordinates[1]);
			} catch (NumberFormatException e) {
				Hipster.e(e);
				cursor.close();
				throw e;
			}
		} else {
			longitude = 0;
			latitude = 0;
		}

		cursor.close();

		return new UserLocation.ManualUserLocation(latitude, longitude, displayName);
	}
}
