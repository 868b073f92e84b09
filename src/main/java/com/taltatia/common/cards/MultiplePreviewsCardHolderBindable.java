/*
 * Gives binders the views of a card with three preview images (left, middle and right), a
 * publisher icon, title, validity text, read and new badges, and its root item view.
 */
package com.taltatia.common.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface MultiplePreviewsCardHolderBindable {

    ImageView getPublisherIcon();

    ImageView getPreviewImageLeft();

    ImageView getPreviewImageMiddle();

    ImageView getPreviewImageRight();

    TextView getTitleView();

    TextView getValidityView();

    ImageView getReadStatus();

    ImageView getNewStatus();

    View getItemView();
}
