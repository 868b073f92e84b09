/*
 * Binds the suggested-publisher carousel layout and ties the root's visibility to the view model's
 * empty state. setViewModel and setLifecycleOwner both call observeEmpty, so observation starts on
 * whichever of the two completes the pair, in either order. The binding has no generated
 * expressions: invalidateAll only requests a rebind, executeBindings does nothing, and no binding
 * is reported pending.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.favorites.suggested_publisher_carousel.SuggestedPublisherCarouselViewModel;

import de.zenrorix.android.R;

/**
 * Binding for fragment_favourite_suggested_publisher_carousel: the horizontal list of suggested
 * publishers. Once both the view model and a lifecycle owner are set, the carousel is hidden while
 * the view model reports it empty.
 */
public class FragmentFavouriteSuggestedPublisherCarouselBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the mapped array is kept for the root, so mapBindings gets 2 slots for this
        // one id.
        sViewsWithIds.put(R.id.suggestedPublisherCarousel, 1);
    }

    @NonNull
    public final RecyclerView suggestedPublisherCarousel;

    @Nullable
    private SuggestedPublisherCarouselViewModel mViewModel;

    public FragmentFavouriteSuggestedPublisherCarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentFavouriteSuggestedPublisherCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.suggestedPublisherCarousel = (RecyclerView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SuggestedPublisherCarouselViewModel viewModel) {
        this.mViewModel = viewModel;
        observeEmpty();
    }

    @Nullable
    public SuggestedPublisherCarouselViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class must store the owner first, because observeEmpty reads it back through
        // getLifecycleOwner.
        super.setLifecycleOwner(lifecycleOwner);
        observeEmpty();
    }

    private void observeEmpty() {
        LifecycleOwner owner = getLifecycleOwner();
        // Returns until both are present; for example, setting the view model before any owner
        // does nothing until setLifecycleOwner is called.
        if (mViewModel == null || owner == null) {
            return;
        }
        // The whole root is hidden, not just the RecyclerView: true gives GONE, while false or
        // null gives VISIBLE, since only Boolean.TRUE matches.
        final View root = getRoot();
        // Each call that finds both present adds an observer, which LiveData removes when the
        // owner's lifecycle is destroyed.
        mViewModel.getEmpty().observe(owner, empty ->
                root.setVisibility(Boolean.TRUE.equals(empty) ? View.GONE : View.VISIBLE));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @NonNull
    public static FragmentFavouriteSuggestedPublisherCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated layout itself is the binding's root.
        return new FragmentFavouriteSuggestedPublisherCarouselBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.fragment_favourite_suggested_publisher_carousel, root, attachToRoot));
    }
}
