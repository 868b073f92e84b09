package com.taltatia.common.utils;

import com.taltatia.common.network.model.Brochure;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All tasks concerning storing and counting, how often a brochure was read, are bundled in this
 * interface.
 * <p/>
 */
public interface BrochureViewStatsSettings {

    /**
     * Checks for a set of brochure ids if they are read
     * @param brochureIds set of brochureIds
     * @return map with brochureIds as key and the read state as value
     */
    Map<Long, Boolean> areReadBrochures(final Set<Long> brochureIds);

    /**
     * Deletes all stored brochure and publisher entries.
     */
    void dropDb();

    /**
     * Get a List of all read brochure ids
     * @return List of brochureIds
     */
    List<Long> getReadBrochureIds();

    /**
     * Storing single publisher information
     * @param publisherId id to insert
     */
    void insertPublisher(final long publisherId);

    /**
     * Inserting one entry to DB
     * @param entry object that will be inserted.
     */
    void insertReadBrochure(final BrochureViewEntry entry);

    /**
     * Check, if the brochure with <b>brochureId</b> has been read.
     *
     * @param brochureId the ID of the brochure to check
     * @return true, if the brochure was read before. False otherwise
     */
    boolean isReadBrochure(final long brochureId);

    /**
     * Check, if the <b>brochure</b> has been read.
     *
     * @param brochure the brochure to check
     * @return true, if the brochure was read before. False otherwise
     */
    boolean isReadBrochure(final Brochure brochure);
}
