/*
 * Holds typed references to a tab list, a ViewPager2, a custom floating search view and an overlay
 * inside a shopping list pager layout whose root is a ConstraintLayout. inflate builds the layout
 * and passes it to bind, and bind can also be called on a view inflated elsewhere. The root is
 * exposed twice, through getRoot and through pagerContainer. The four children are found in a
 * fixed order, and the first one missing stops bind with an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taltatia.feature.shoppinglist.floatingsearch.CustomFloatingSearchView;

import app.ui.R;

public final class ShoppingListPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout pagerContainer;

    @NonNull
    public final RecyclerView tabList;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final CustomFloatingSearchView floatingSearchView;

    @NonNull
    public final View overlay;

    private ShoppingListPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pagerContainer,
            @NonNull RecyclerView tabList, @NonNull ViewPager2 viewPager,
            @NonNull CustomFloatingSearchView floatingSearchView, @NonNull View overlay) {
        this.rootView = rootView;
        this.pagerContainer = pagerContainer;
        this.tabList = tabList;
        this.viewPager = viewPager;
        this.floatingSearchView = floatingSearchView;
        this.overlay = overlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListPagerBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here
        // with a ClassCastException even when all children exist.
        ConstraintLayout pagerContainer = (ConstraintLayout) rootView;
        // id is assigned before each lookup so the exception below names the view that was not
        // found; for example, a missing viewPager leaves R.id.viewPager here.
        id = R.id.tabList;
        RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
        if (tabList != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                id = R.id.floatingSearchView;
                CustomFloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
                if (floatingSearchView != null) {
                    id = R.id.overlay;
                    View overlay = ViewBindings.findChildViewById(rootView, id);
                    if (overlay != null) {
                        // The root is cast a second time for the rootView argument, so rootView
                        // and pagerContainer end up as the same object.
                        return new ShoppingListPagerBinding((ConstraintLayout) rootView, pagerContainer, tabList, viewPager, floatingSearchView, overlay);
                    }
                }
            }
        }
        // Only reached after a lookup returns null, and getResourceName turns the stored id into
        // its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ShoppingListPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached, which still gives it parent's layout params, and is
        // added only when requested; that requires a non-null parent.
        View root = inflater.inflate(R.layout.shopping_list_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
