/*
 * Declares the calls made on the Adjust tracker that every handler built in AdjustEventRegisterer
 * receives: enabling it, forwarding activity resume and pause, tagging aggregated events, passing
 * opened URIs, and recording login, logout, remarketing, favorite and shelf-banner events. It
 * extends BaseSdk, so implementations must meet that contract as well.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import android.net.Uri;

import com.taltatia.common.gdpr.BaseSdk;
import com.taltatia.zenrorix.tracking.events.FavoriteAdded;
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved;
import com.taltatia.zenrorix.tracking.events.ShelfBannerClicked;
import com.taltatia.zenrorix.tracking.events.UserLogin;
import com.taltatia.zenrorix.tracking.events.UserLogout;

public interface AdjustTracker extends BaseSdk {
    void initAdjust(boolean isEnabled);
    void handleOnResume();
    void handleOnPause();
    void tagEvent(AggregatedAdjustEvent adjustEvent);
    void appWillOpenUrl(Uri uri);
    void trackUserLoginView(UserLogin loginType);
    void trackRemarketingChange(boolean isSet);
    void trackRetailerFavoriteAdded(FavoriteAdded retailerIds);
    void trackRetailerFavoriteRemoved(FavoriteRemoved event);
    void trackUserLogout(UserLogout event);
    void trackShelfBannerClicked(ShelfBannerClicked event);
}
