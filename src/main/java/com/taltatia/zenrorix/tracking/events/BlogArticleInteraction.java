/*
 * Payload-free tracking event that passes the fixed BLOG_ARTICLE_INTERACTION type to the base
 * TrackingEvent constructor.
 */
package com.taltatia.zenrorix.tracking.events;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;

public final class BlogArticleInteraction extends TrackingEvent {

    public BlogArticleInteraction() {
        super(TrackingEventType.BLOG_ARTICLE_INTERACTION);
    }
}
