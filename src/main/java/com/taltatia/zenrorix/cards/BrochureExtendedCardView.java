package com.taltatia.zenrorix.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltatia.common.cards.BrochureSimpleCardView;
import com.taltatia.zenrorix.favorites.FavoriteButton;

import fr.taltatia.android.R;

/**
 * Extended view of the brochure card represents a base card and additional buttons.
 * <p>
 * Shelf style includes additional favorites and location button.
 */
@Deprecated
public class BrochureExtendedCardView extends BrochureSimpleCardView {

    private FavoriteButton favoriteButton;
    private TextView locationButton;
    private View progressBar;

    public BrochureExtendedCardView(Context context, View rootView, CardsStyle style) {
        super(context, rootView, style);
    }

    @Override
    protected void init(CardsStyle style) {
        super.init(style);

        // These ids must exist in the inflated layout. For non-shelf styles a missing view would
        // make the setVisibility calls below throw.
        locationButton = rootView.findViewById(R.id.gridBrochureItemLocationButton);
        favoriteButton = rootView.findViewById(R.id.gridBrochureItemFavouriteAddButton);
        progressBar = rootView.findViewById(R.id.gridBrochureItemProgress);

        // show the buttons only for the shelf style
        if (style != CardsStyle.SHELF) {
            // The progress indicator is hidden too, so no shelf control of any kind shows outside
            // the shelf style.
            favoriteButton.setVisibility(View.GONE);
            locationButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
