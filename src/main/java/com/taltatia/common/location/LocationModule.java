package com.taltatia.common.location;

import android.content.Context;

import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.settings.AppSettings;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the user location of the Dagger graph: one LocationHelper on the device's location.
 */
@Module
public class LocationModule {

    @Provides
    @ApplicationScope
    LocationPreferences providesLocationPreferences(AppSettings appSettings) {
        return new LocationPreferences(appSettings);
    }

    @Provides
    @ApplicationScope
    LocationHelper providesLocationHelper(Context context,
                                          LocationPreferences locationPreferences,
                                          LocationFormatterContract locationFormatter) {
        return new GoogleLocationHelper(context, locationPreferences, locationFormatter);
    }
}
