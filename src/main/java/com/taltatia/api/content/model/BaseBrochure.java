/*
 * Brochure model filled by Gson, inheriting HAL links and metadata from HasMetadata. Its fields
 * have only getters, so their values come solely from deserialization.
 */
package com.taltatia.api.content.model;

import com.taltatia.api.content.model.hal.HasMetadata;

import java.util.Date;
import java.util.List;

public class BaseBrochure extends HasMetadata {

    private List<BaseImage> brochureImages;
    private boolean hideValidityDate;
    /**
     * Primitive fields missing from the JSON keep their defaults: id and pageCount stay 0, and
     * hideValidityDate stays false.
     */
    private long id;
    private int pageCount;
    private Date publishedFrom;
    private Date publishedUntil;
    private PublisherNetworkModel publisher;
    private String title;
    /**
     * Gson matches enum constants by name, so an unrecognised value leaves type null.
     */
    private Type type;
    private Date validFrom;
    private Date validUntil;

    public List<BaseImage> getBrochureImages() {
        return brochureImages;
    }

    public long getId() {
        return id;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Date getPublishedFrom() {
        return publishedFrom;
    }

    public Date getPublishedUntil() {
        return publishedUntil;
    }

    public PublisherNetworkModel getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidUntil() {
        return validUntil;
    }

    public boolean isHideValidityDate() {
        return hideValidityDate;
    }

    public enum Type {
        BROCHURE,
        DYNAMIC,
        SINGLE_ITEM_OFFER
    }
}
