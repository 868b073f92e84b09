/*
 * Binds a store detail layout under a ConstraintLayout root: two guidelines, store texts, a
 * rounded card, a logo, a banner image and a map. inflate creates the layout with the parent's
 * layout params, attaches it only on request and passes the root to bind. bind resolves ten views
 * in a fixed order and fails on the first absent one, naming its resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.taltatia.images.view.TaltatiaImageView;
import com.taltatia.zenrorix.R;
import com.taltatia.zenrorix.util.RoundedConstraintLayout;
import com.google.android.gms.maps.MapView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreDetailBinding implements ViewBinding {
    /**
     * Guideline is a ConstraintLayout helper that other views constrain against; it has no visible
     * content but is bound like the others.
     */
    public final Guideline startGuide;
    public final TextView name;
    /**
     * Found among the root's descendants by R.id.card; it is a separate view from the root.
     */
    @NonNull
    public final RoundedConstraintLayout card;
    public final TextView address;
    public final TextView distance;
    public final ImageView logo;
    public final TaltatiaImageView banner;
    /**
     * Only referenced here. A Google Maps MapView expects its host to forward lifecycle calls such
     * as onCreate and onResume, and nothing in this binding does so.
     */
    public final MapView map;
    public final TextView hours;
    public final Guideline endGuide;
    private final ConstraintLayout root;

    /**
     * Four TextView parameters and two Guideline parameters share types, so a swap in the bind
     * call would compile yet mix up views.
     */
    private StoreDetailBinding(
            @NonNull ConstraintLayout root,
            @NonNull Guideline startGuide,
            @NonNull TextView name,
            @NonNull RoundedConstraintLayout card,
            @NonNull TextView address,
            @NonNull TextView distance,
            @NonNull ImageView logo,
            @NonNull TaltatiaImageView banner,
            @NonNull MapView map,
            @NonNull TextView hours,
            @NonNull Guideline endGuide
    ) {
        this.root = root;
        this.startGuide = startGuide;
        this.name = name;
        this.card = card;
        this.address = address;
        this.distance = distance;
        this.logo = logo;
        this.banner = banner;
        this.map = map;
        this.hours = hours;
        this.endGuide = endGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because false is passed, inflate returns the layout's own root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.store_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreDetailBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.start_guide;
        Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
        if (startGuide != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name != null) {
                id = R.id.card;
                RoundedConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
                if (card != null) {
                    id = R.id.address;
                    TextView address = ViewBindings.findChildViewById(rootView, id);
                    if (address != null) {
                        id = R.id.distance;
                        TextView distance = ViewBindings.findChildViewById(rootView, id);
                        if (distance != null) {
                            // The logo field is bound from store_logo, not from an id named logo.
                            id = R.id.store_logo;
                            ImageView logo = ViewBindings.findChildViewById(rootView, id);
                            if (logo != null) {
                                id = R.id.banner;
                                TaltatiaImageView banner = ViewBindings.findChildViewById(rootView, id);
                                if (banner != null) {
                                    id = R.id.map;
                                    // A layout whose map view is of a different class fails here
                                    // with ClassCastException, not with the missing-view message.
                                    MapView map = ViewBindings.findChildViewById(rootView, id);
                                    if (map != null) {
                                        id = R.id.hours;
                                        TextView hours = ViewBindings.findChildViewById(rootView, id);
                                        if (hours != null) {
                                            id = R.id.end_guide;
                                            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
                                            if (endGuide != null) {
                                                return new StoreDetailBinding((ConstraintLayout) rootView, startGuide, name, card, address, distance, logo, banner, map, hours, endGuide);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only end_guide is missing, every earlier lookup succeeds and id still holds
        // R.id.end_guide when the chain ends, so that resource is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
