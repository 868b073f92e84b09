/*
 * Contract for filling a multiple-previews card holder from a brochure model. The nested model
 * type adds a publisher icon URL.
 */
package com.taltatia.common.cards;

import com.taltatia.common.cards.BrochureCardBinder.BrochureCardModel;

public interface MultiplePreviewsBrochureCardBinder {
    void bind(MultiplePreviewsCardHolderBindable multiplePreviewsCardHolderBindable, BrochureCardModel brochureCardModel, boolean mallHighlighting);

    interface MultiplePreviewsBrochureCardModel extends BrochureCardModel {
        String getPublisherIconUrl();
    }
}
