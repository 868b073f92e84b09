/*
 * Binds a layout whose root is itself a RecyclerView, so no child lookup happens and getRoot and
 * the list field return one and the same object. inflate builds the layout and passes it to bind,
 * which rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

public final class RecyclerListBinding implements ViewBinding {

    @NonNull
    public final RecyclerView list;

    @NonNull
    private final RecyclerView rootView;

    private RecyclerListBinding(@NonNull RecyclerView rv, @NonNull RecyclerView list) {
        this.rootView = rv;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so without this check bind would return a binding whose two
        // fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView rv = (RecyclerView) rootView;
        return new RecyclerListBinding(rv, rv);
    }
}
