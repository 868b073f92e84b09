/*
 * Binds four text views (title, subtitle, price and detail) under a ConstraintLayout root. inflate
 * builds the layout with the parent's layout params and attaches it only on request. bind looks
 * the views up in that order and stops at the first missing one, reporting its resource name in a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

public final class PriceInfoBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView detailText;

    /**
     * All four parameters after the root are TextView, so only the argument order in bind decides
     * which view lands in which field.
     */
    private PriceInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView detailText
    ) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PriceInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.price_info, parent, false);
        if (attachToParent) {
            // Attaching here instead of through the inflater means bind receives the layout's own
            // root rather than parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceInfoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = R.id.price_text;
                TextView priceText = ViewBindings.findChildViewById(rootView, id);
                if (priceText != null) {
                    id = R.id.detail_text;
                    TextView detailText = ViewBindings.findChildViewById(rootView, id);
                    if (detailText != null) {
                        return new PriceInfoBinding((ConstraintLayout) rootView, titleText, subtitleText, priceText, detailText);
                    }
                }
            }
        }
        // For example, a missing detail view leaves id at R.id.detail_text, and the message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
