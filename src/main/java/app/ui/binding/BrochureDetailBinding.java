/*
 * Wraps the views of the brochure detail layout in one object, so callers reach each child through
 * a typed final field instead of repeated lookups. inflate builds the layout and hands the new
 * view to bind, and bind can also take a view inflated elsewhere. bind resolves seven required
 * children by id in a fixed order and throws as soon as one is absent, so a returned instance has
 * every field set. The root scroll view is reachable twice, through getRoot and through the
 * scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltatia.feature.common.viewpagerindicator.CirclePageIndicator;
import com.google.android.material.button.MaterialButton;

import app.ui.R;

public final class BrochureDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView headerImage;

    /**
     * Holds the very same object as rootView, because bind takes it by casting the root instead of
     * looking it up.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final RecyclerView detailList;

    @NonNull
    public final TextView detailTitle;

    @NonNull
    public final TextView detailSubtitle;

    private BrochureDetailBinding(@NonNull NestedScrollView rootView, @NonNull CirclePageIndicator pageIndicator,
            @NonNull MaterialButton actionButton, @NonNull ImageView headerImage, @NonNull NestedScrollView scrollView,
            @NonNull FrameLayout contentContainer, @NonNull RecyclerView detailList, @NonNull TextView detailTitle,
            @NonNull TextView detailSubtitle) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.detailList = detailList;
        this.detailTitle = detailTitle;
        this.detailSubtitle = detailSubtitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BrochureDetailBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a lookup yields null the id left here is that of the
        // missing view, which the exception below reports.
        int id;
        id = R.id.pageIndicator;
        CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
        if (pageIndicator != null) {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.headerImage;
                ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
                if (headerImage != null) {
                    // The root itself serves as this field, so there is no lookup or null check; a
                    // root of any other type fails here with a ClassCastException.
                    NestedScrollView scrollView = (NestedScrollView) rootView;
                    id = R.id.contentContainer;
                    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = R.id.detailList;
                        RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
                        if (detailList != null) {
                            id = R.id.detailTitle;
                            TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
                            if (detailTitle != null) {
                                id = R.id.detailSubtitle;
                                TextView detailSubtitle = ViewBindings.findChildViewById(rootView, id);
                                if (detailSubtitle != null) {
                                    return new BrochureDetailBinding((NestedScrollView) rootView, pageIndicator, actionButton, headerImage, scrollView, contentContainer, detailList, detailTitle, detailSubtitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if pageIndicator and
        // actionButton are found but headerImage is not, id still holds R.id.headerImage and the
        // message ends with that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static BrochureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // and adding it to parent is left to the step below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.brochure_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
