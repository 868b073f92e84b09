/*
 * Binds a layout whose ConstraintLayout root holds a RecyclerView and a text view. inflate creates
 * the layout and optionally attaches it. bind then looks up the list and the text and returns them
 * with the root, which is also exposed as container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.zenrorix.R;

public final class ListContainerBinding implements ViewBinding {
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView list;

    private ListContainerBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
                                                 @NonNull TextView emptyText, @NonNull RecyclerView list) {
        this.root = root;
        this.container = container;
        this.emptyText = emptyText;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListContainerBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces nested ifs: each missing view breaks out to the shared error
        // code below with id already set. The label shares a name with a later local variable,
        // which Java allows because labels and variables are separate namespaces.
        missingId:
        {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A missing list is therefore reported before a
            // wrongly typed root, but a wrongly typed root is reported before a missing text.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new ListContainerBinding((ConstraintLayout) rootView, container, emptyText, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
