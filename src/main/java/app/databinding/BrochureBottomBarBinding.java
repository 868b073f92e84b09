/*
 * Wraps the brochure bottom bar layout. inflate creates R.layout.brochure_bottom_bar and hands its
 * root to bind, which resolves a container, a bottom card, a favorite button, a list and a counter
 * below that root. The lookups run in a fixed order and stop at the first missing view, which is
 * reported by resource name in a NullPointerException. The resulting holder only keeps final
 * references; it neither observes nor updates the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.feature.brochures.ui.BrochureBottomCardView;
import com.taltatia.feature.favorites.FavoriteButton;
import com.taltatia.zenrorix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrochureBottomBarBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout container;
    public final RecyclerView list;
    public final TextView counter;
    public final BrochureBottomCardView bottomCard;
    public final FavoriteButton favoriteButton;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * positionally in this order.
     */
    private BrochureBottomBarBinding(
            @NonNull ConstraintLayout root,
            @NonNull FrameLayout container,
            @NonNull BrochureBottomCardView bottomCard,
            @NonNull FavoriteButton favoriteButton,
            @NonNull RecyclerView list,
            @NonNull TextView counter
    ) {
        this.root = root;
        this.container = container;
        this.bottomCard = bottomCard;
        this.favoriteButton = favoriteButton;
        this.list = list;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrochureBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params suited to the parent
        // while leaving the view detached. Whether the view is attached is then decided only by
        // the flag below.
        View root = inflater.inflate(R.layout.brochure_bottom_bar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrochureBottomBarBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.bottom_card;
            BrochureBottomCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
            if (bottomCard != null) {
                id = R.id.favorite_button;
                FavoriteButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
                if (favoriteButton != null) {
                    id = R.id.bottom_list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.counter;
                        TextView counter = ViewBindings.findChildViewById(rootView, id);
                        if (counter != null) {
                            return new BrochureBottomBarBinding((ConstraintLayout) rootView, container, bottomCard, favoriteButton, list, counter);
                        }
                    }
                }
            }
        }
        // Example: if the bottom card is absent, id still holds R.id.bottom_card, so the message
        // ends with that resource's full name in the form package:id/bottom_card.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
