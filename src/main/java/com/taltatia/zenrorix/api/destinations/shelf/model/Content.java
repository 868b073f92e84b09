package com.taltatia.zenrorix.api.destinations.shelf.model;

public interface Content {
    String getTitle();

    /**
     * The id is a long, so values beyond int range fit.
     */
    long getId();
}
