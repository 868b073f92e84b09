package com.taltatia.common.cards;

import com.taltatia.common.network.model.Brochure;

/**
 * Represents a collection of brochure card items. The underlying collection can be either normal
 * or a filtered one.
 */
public interface BrochureCardCollection {

    /**
     * Gets the brochure from the underlying collection.
     *
     * @param position The position of the brochure to get in the underlying collection.
     * @return the brochure at position index in the underlying collection.
     */
    Brochure getBrochure(int position);

    /**
     * @return The size of the underlying collection.
     */
    int size();
}
