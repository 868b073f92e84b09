/*
 * Adds screen tracking to the Places autocomplete activity. It builds its TrackableScreenData once
 * per instance under the "onboarding_location_manual" key and returns it from getScreenData.
 */
package com.taltatia.zenrorix.onboarding;

import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.google.android.libraries.places.widget.AutocompleteActivity;

public final class AutocompleteScreenActivity extends AutocompleteActivity implements TrackableScreen {
    private final TrackableScreenData screenData = screen("onboarding_location_manual");

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }
}
