package com.taltatia.zenrorix.user_support;

import android.content.Context;
import android.content.Intent;

import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.zendesk.sdk.b.c;
import com.zendesk.sdk.b.d;
import com.zendesk.sdk.feedback.ui.ContactZendeskActivity;

/**
 * Subclass of the pre-built Zendesk activity ContactZendeskActivity in order to be able to directly
 * track it with implementing {@link TrackableScreen}.
 */
public final class ZendeskContactActivity extends ContactZendeskActivity implements TrackableScreen {

    /**
     * Lets callers write ZendeskContactActivity.Companion.startActivity(...) as the static entry
     * point.
     */
    public static final Companion Companion = new Companion();

    //region TrackableScreen implementation

    private final TrackableScreenData screenData = screen("contact");

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    //endregion

    public static final class Companion {

        private Companion() {
        }

        public final void startActivity(Context context, d config) {
            // With a null context nothing is started and no error is raised.
            if (context == null) {
                return;
            }

            // wrap the configuration unless it is already wrapped
            if (config != null && !(config instanceof c)) {
                // A null config skips wrapping and is put into the intent as null.
                config = new c(config);
            }

            // Explicit intent, so only this subclass is launched and it is tracked as the
            // "contact" screen.
            Intent intent = new Intent(context, ZendeskContactActivity.class);
            intent.putExtra("extra_contact_configuration", config);

            context.startActivity(intent);
        }

    }

}
