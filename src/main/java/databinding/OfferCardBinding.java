/*
 * Binds one inflated offer_card layout to ten typed fields: the root frame plus nine children
 * found by id. Unlike the other bindings here it offers only the three-argument inflate, so
 * callers must always supply a parent argument and an attach flag. bind walks the nine ids in
 * alphabetical field order and stops at the first one that is missing, reporting it by resource
 * name. A binding is constructed only when all nine are present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;

/**
 * Binds offer_card: the card, its image, name, retailer,
 * prices, display name, the add button and the guideline above the text block.
 */
public final class OfferCardBinding implements ViewBinding {
    /**
     * Root FrameLayout returned by getRoot; the card and every other field are views found under
     * it by id.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView displayNameView;
    /**
     * Typed as the library's custom image view, so a plain ImageView under this id would make the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TaltatiaImageView imageView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final CheckBox offerCardFavoritePlus;
    @NonNull
    public final TextView offerCardOldPrice;
    @NonNull
    public final TextView offerCardPrice;
    @NonNull
    public final TextView offerCardRetailer;
    /**
     * A Guideline is a ConstraintLayout helper, but it is still a View and is looked up by id like
     * the others, so removing it from the layout breaks bind.
     */
    @NonNull
    public final Guideline textGuideline;

    private OfferCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
            @NonNull TextView displayNameView, @NonNull TaltatiaImageView imageView,
            @NonNull TextView nameView, @NonNull CheckBox offerCardFavoritePlus,
            @NonNull TextView offerCardOldPrice, @NonNull TextView offerCardPrice,
            @NonNull TextView offerCardRetailer, @NonNull Guideline textGuideline) {
        this.rootView = rootView;
        this.card = card;
        this.displayNameView = displayNameView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.offerCardFavoritePlus = offerCardFavoritePlus;
        this.offerCardOldPrice = offerCardOldPrice;
        this.offerCardPrice = offerCardPrice;
        this.offerCardRetailer = offerCardRetailer;
        this.textGuideline = textGuideline;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always passed as false here, so the returned view is the layout root that bind
        // expects. A true attachToParent needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.offer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfferCardBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, and on a miss the break carries that value to the
        // error path. For example, a layout lacking both offerCardPrice and offerCardRetailer
        // reports only offerCardPrice, because the retailer lookup never runs.
        missingId: {
            id = R.id.card;
            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            id = R.id.displayNameView;
            TextView displayNameView = ViewBindings.findChildViewById(rootView, id);
            if (displayNameView == null) {
                break missingId;
            }
            id = R.id.imageView;
            TaltatiaImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.offerCardFavoritePlus;
            CheckBox offerCardFavoritePlus = ViewBindings.findChildViewById(rootView, id);
            if (offerCardFavoritePlus == null) {
                break missingId;
            }
            id = R.id.offerCardOldPrice;
            TextView offerCardOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (offerCardOldPrice == null) {
                break missingId;
            }
            id = R.id.offerCardPrice;
            TextView offerCardPrice = ViewBindings.findChildViewById(rootView, id);
            if (offerCardPrice == null) {
                break missingId;
            }
            id = R.id.offerCardRetailer;
            TextView offerCardRetailer = ViewBindings.findChildViewById(rootView, id);
            if (offerCardRetailer == null) {
                break missingId;
            }
            id = R.id.textGuideline;
            Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
            if (textGuideline == null) {
                break missingId;
            }
            // Arguments follow constructor parameter order, which matches field order; the root is
            // cast to FrameLayout only here.
            return new OfferCardBinding((FrameLayout) rootView, card, displayNameView, imageView,
                    nameView, offerCardFavoritePlus, offerCardOldPrice, offerCardPrice,
                    offerCardRetailer, textGuideline);
        }
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
