/*
 * Gives typed access to a LinearLayout holding a FilterBarView and a RecyclerView. inflate builds
 * the view detached, attaches it on request and passes it to bind, which finds the filter bar
 * first and the list second.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;
import com.taltatia.zenrorix.filter.ui.FilterBarView;

/**
 * Binds solve_rio: the brochure offers' filter bar above their
 * list.
 */
public final class SolveRioBinding implements ViewBinding {
    private final LinearLayout root;
    public final FilterBarView filterBar;
    public final RecyclerView recyclerView;

    private SolveRioBinding(
            @NonNull LinearLayout root,
            @NonNull FilterBarView filterBar,
            @NonNull RecyclerView recyclerView
    ) {
        this.root = root;
        this.filterBar = filterBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SolveRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root. A null parent cannot take the view, so
        // attachToParent requires one.
        View root = inflater.inflate(R.layout.solve_rio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SolveRioBinding bind(@NonNull View rootView) {
        // Nested checks do the work of a labelled block: id is overwritten only once the filter
        // bar is found, so when control falls through to the throw it names the lookup that
        // failed. For example, it names R.id.filterBar when that view is missing and the list was
        // never searched.
        int id;
        id = R.id.filterBar;
        FilterBarView filterBar = ViewBindings.findChildViewById(rootView, id);
        if (filterBar != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new SolveRioBinding((LinearLayout) rootView, filterBar, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
