package com.taltatia.zenrorix.user_support;

import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.zendesk.sdk.support.SupportActivity;

/**
 * Subclass of the pre-built Zendesk activity SupportActivity in order to be able to directly track
 * it with implementing {@link TrackableScreen}.
 */
public final class ZendeskSupportActivity extends SupportActivity implements TrackableScreen {

    //region TrackableScreen implementation

    private final TrackableScreenData screenData = screen("faq");

    /**
     * The "faq" screen data is built once per activity instance and the same object is returned on
     * every call.
     */
    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    //endregion

}
