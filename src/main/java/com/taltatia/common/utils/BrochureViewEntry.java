/*
 * Holds one brochure read: the brochure id, its publisher id and the time of the read.
 */
package com.taltatia.common.utils;

import java.util.Calendar;
import java.util.Date;

public class BrochureViewEntry {

    private long brochureId;
    private long publisherId;

    private Date date;

    /**
     * Leaves both ids at 0 and the date null until the setters run.
     */
    BrochureViewEntry() {
    }

    public BrochureViewEntry(final long brochureId, final long publisherId) {
        // Without a date, the entry is stamped with the current time from the default calendar.
        this(brochureId, publisherId, Calendar.getInstance().getTime());
    }

    public BrochureViewEntry(final long brochureId, final long publisherId, final Date date) {
        this.brochureId = brochureId;
        this.publisherId = publisherId;
        this.date = date;
    }

    public long getBrochureId() {
        return brochureId;
    }

    public Date getDate() {
        return date;
    }

    public long getPublisherId() {
        return publisherId;
    }

    public void setBrochureId(final long brochureId) {
        this.brochureId = brochureId;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public void setPublisherId(final long publisherId) {
        this.publisherId = publisherId;
    }
}
