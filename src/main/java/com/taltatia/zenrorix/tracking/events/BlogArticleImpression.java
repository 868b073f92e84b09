/*
 * Impression tracking event for a blog article; it pairs the fixed BLOG_ARTICLE_UI_IMPRESSION type
 * with the item's list position.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.impression.scheduled.library.ImpressionTrackingData;

public final class BlogArticleImpression extends TrackingEvent implements ImpressionTrackingData {

    /**
     * Set once in the constructor and stored as given, with no range check.
     */
    private final int listPosition;

    public BlogArticleImpression(int listPosition) {
        super(TrackingEventType.BLOG_ARTICLE_UI_IMPRESSION);
        this.listPosition = listPosition;
    }

    public final int getListPosition() {
        return listPosition;
    }
}
