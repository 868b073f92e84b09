package com.taltatia.zenrorix.api.store_details.reponse;

import h.c.c.C.a;
import h.c.c.C.c;

import java.util.ArrayList;
import java.util.List;

public class StoreBrochure {

    @a
    @c("id")
    public long id;
    @a
    @c("title")
    public String title;
    @a
    @c("publisherId")
    public long publisherId;
    @a
    @c("publisherName")
    public String publisherName;
    @a
    @c("publisherType")
    public String publisherType;
    @a
    @c("retailerId")
    public long retailerId;
    @a
    @c("retailerName")
    public String retailerName;
    @a
    @c("sector")
    public Sector sector;
    /**
     * Lists start as empty ArrayLists, so a newly constructed instance holds no null list here.
     * The fields are not final and can still be replaced.
     */
    @a
    @c("additionalSectors")
    public List<Object> additionalSectors = new ArrayList<Object>();
    @a
    @c("hasProducts")
    public boolean hasProducts;
    @a
    @c("hasCoupons")
    public boolean hasCoupons;
    @a
    @c("hasLinkOuts")
    public boolean hasLinkOuts;
    /**
     * Kept as raw strings; nothing in this class parses or compares these dates.
     */
    @a
    @c("validFrom")
    public String validFrom;
    @a
    @c("validUntil")
    public String validUntil;
    @a
    @c("pageCount")
    public int pageCount;
    @a
    @c("previewUrls")
    public PreviewUrls previewUrls;
    @a
    @c("type")
    public String type;
    @a
    @c("hideValidity")
    public boolean hideValidity;
    /**
     * Typed as Object, so this class does not fix the shape of pages.
     */
    @a
    @c("pages")
    public Object pages;
    @a
    @c("couponIds")
    public List<Object> couponIds = new ArrayList<Object>();
    @a
    @c("highlights")
    public List<Object> highlights = new ArrayList<Object>();
    @a
    @c("directBrochureUrl")
    public String directBrochureUrl;
    @a
    @c("publisherIconUrls")
    public PublisherIconUrls publisherIconUrls;
    @a
    @c("mallId")
    public Object mallId;
    @a
    @c("brochureDataUrl")
    public String brochureDataUrl;
    @a
    @c("publishedFrom")
    public String publishedFrom;
}
