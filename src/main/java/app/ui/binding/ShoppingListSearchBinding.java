/*
 * Holds typed references to the parts of a floating search layout: a search button, background and
 * divider views, a custom search input, an input container, a search bar, a suggestion list and
 * the card around it. inflate builds the layout and passes it to bind, and bind can also wrap a
 * view inflated elsewhere. The root ConstraintLayout is exposed twice, through getRoot and through
 * searchContainer. bind finds eight children in a fixed order and throws, naming the first missing
 * one, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.shoppinglist.floatingsearch.CustomFloatingSearchInput;
import com.google.android.material.card.MaterialCardView;

import app.ui.R;

public final class ShoppingListSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton searchButton;

    /**
     * The same object as rootView, because bind takes it by casting the root; it is distinct from
     * searchInputContainer, which is a child found by id.
     */
    @NonNull
    public final ConstraintLayout searchContainer;

    @NonNull
    public final View searchBackground;

    @NonNull
    public final CustomFloatingSearchInput searchInput;

    @NonNull
    public final View searchDivider;

    @NonNull
    public final ConstraintLayout searchInputContainer;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final RecyclerView suggestionList;

    @NonNull
    public final MaterialCardView suggestionCard;

    private ShoppingListSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton searchButton,
            @NonNull ConstraintLayout searchContainer, @NonNull View searchBackground,
            @NonNull CustomFloatingSearchInput searchInput, @NonNull View searchDivider,
            @NonNull ConstraintLayout searchInputContainer, @NonNull RelativeLayout searchBar,
            @NonNull RecyclerView suggestionList, @NonNull MaterialCardView suggestionCard) {
        this.rootView = rootView;
        this.searchButton = searchButton;
        this.searchContainer = searchContainer;
        this.searchBackground = searchBackground;
        this.searchInput = searchInput;
        this.searchDivider = searchDivider;
        this.searchInputContainer = searchInputContainer;
        this.searchBar = searchBar;
        this.suggestionList = suggestionList;
        this.suggestionCard = suggestionCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListSearchBinding bind(@NonNull View rootView) {
        // Reassigned before each of the eight lookups, so the failure message names whichever view
        // was not found first; for example, R.id.searchDivider if everything before it exists.
        int id;
        id = R.id.searchButton;
        ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
        if (searchButton != null) {
            // The cast runs only after searchButton is found. A root of another type without that
            // button gets the missing-view exception, while one with the button fails here with a
            // ClassCastException.
            ConstraintLayout searchContainer = (ConstraintLayout) rootView;
            id = R.id.searchBackground;
            View searchBackground = ViewBindings.findChildViewById(rootView, id);
            if (searchBackground != null) {
                id = R.id.searchInput;
                CustomFloatingSearchInput searchInput = ViewBindings.findChildViewById(rootView, id);
                if (searchInput != null) {
                    id = R.id.searchDivider;
                    View searchDivider = ViewBindings.findChildViewById(rootView, id);
                    if (searchDivider != null) {
                        id = R.id.searchInputContainer;
                        // This ConstraintLayout is a separate child found by id, unlike
                        // searchContainer, which is the root itself.
                        ConstraintLayout searchInputContainer = ViewBindings.findChildViewById(rootView, id);
                        if (searchInputContainer != null) {
                            id = R.id.searchBar;
                            RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
                            if (searchBar != null) {
                                id = R.id.suggestionList;
                                RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
                                if (suggestionList != null) {
                                    id = R.id.suggestionCard;
                                    MaterialCardView suggestionCard = ViewBindings.findChildViewById(rootView, id);
                                    if (suggestionCard != null) {
                                        // The arguments follow the constructor's parameter order;
                                        // several share the View or ConstraintLayout type, so
                                        // swapping them would still compile but would bind the
                                        // wrong views.
                                        return new ShoppingListSearchBinding((ConstraintLayout) rootView, searchButton, searchContainer, searchBackground, searchInput, searchDivider, searchInputContainer, searchBar, suggestionList, suggestionCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last stored id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShoppingListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Created unattached so parent can still set the root's layout params, then added to
        // parent only on request; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.shopping_list_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
