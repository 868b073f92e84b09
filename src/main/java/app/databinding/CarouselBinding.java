/*
 * Wraps the carousel layout with references to its list, page indicator and divider; bind finds
 * the three views under the root and throws, naming the first one that is absent. It offers no
 * one-argument inflate, so callers always pass a parent or null along with the attach flag.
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

import me.relex.circleindicator.CircleIndicator2;

/**
 * Binds carousel: a horizontal list, its page indicator and the
 * divider shown in the indicator's place.
 */
public final class CarouselBinding implements ViewBinding {
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final CircleIndicator2 pageIndicator;
    public final View divider;

    private CarouselBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull CircleIndicator2 pageIndicator,
            @NonNull View divider
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.pageIndicator = pageIndicator;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so bind gets the carousel's own LinearLayout root;
        // a given parent still supplies layout params, and attachToParent true with a null parent
        // throws.
        View root = inflater.inflate(R.layout.carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarouselBinding bind(@NonNull View rootView) {
        int id;
        // The nested checks work like a labeled break: each id is assigned before its lookup, so
        // falling out at any level leaves id naming the view that was not found, e.g.
        // R.id.pageIndicator when the list exists but the indicator does not.
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.pageIndicator;
            CircleIndicator2 pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new CarouselBinding((LinearLayout) rootView, recyclerView, pageIndicator, divider);
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
