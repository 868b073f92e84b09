package com.taltatia.common.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The card view holder that shows preview image and validity.
 */
public interface CardHolderBindable {
    ImageView getPreviewImage();
    TextView getTitleView();
    /**
     * May return null. Binders skip validity for holders without this view.
     */
    TextView getValidityView();
    ImageView getReadStatus();
    ImageView getNewStatus();
    View getItemView();
}
