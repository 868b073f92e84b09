/*
 * Builds the suggested-publisher card's binding by mapping its card, image and favourite button
 * from the inflated tree. The two setters write to the views at once: setItem sets the image's
 * content description, and setIcon starts or clears a Glide load. As a result, executeBindings has
 * nothing to do and the binding is never reported as pending.
 */
package de.zenrorix.android.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.taltatia.zenrorix.repository.suggested_publishers.model.SuggestedPublisherItem;

import de.zenrorix.android.R;

/**
 * Binding for favourite_suggested_publisher_item: a card with the publisher's logo and a favourite
 * button. The icon variable loads the logo into the card's image; the item names it for screen
 * readers.
 */
public class FavouriteSuggestedPublisherItemBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is kept for the
        // root, which is why the constructor asks for 4 slots for these 3 ids.
        sViewsWithIds.put(R.id.itemCard, 1);
        sViewsWithIds.put(R.id.carouselItemImage, 2);
        sViewsWithIds.put(R.id.favouriteButton, 3);
    }

    @NonNull
    public final View itemCard;

    @NonNull
    public final ImageView carouselItemImage;

    @NonNull
    public final View favouriteButton;

    @Nullable
    private SuggestedPublisherItem mItem;

    @Nullable
    private String mIcon;

    public FavouriteSuggestedPublisherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FavouriteSuggestedPublisherItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemCard = (View) bindings[1];
        this.carouselItemImage = (ImageView) bindings[2];
        this.favouriteButton = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItem(@Nullable SuggestedPublisherItem item) {
        this.mItem = item;
        // A null item clears the description; otherwise the publisher name is read once when the
        // item is set, so later changes to the item are not picked up.
        carouselItemImage.setContentDescription(item == null ? null : item.getPublisherName());
    }

    @Nullable
    public SuggestedPublisherItem getItem() {
        return mItem;
    }

    /**
     * A null icon clears the image, so a recycled card never shows the previous publisher's logo.
     */
    public void setIcon(@Nullable String icon) {
        this.mIcon = icon;
        if (icon == null) {
            // Glide's clear cancels a pending load for this view and releases its image; the null
            // drawable then empties the view.
            Glide.with(carouselItemImage).clear(carouselItemImage);
            carouselItemImage.setImageDrawable(null);
        } else {
            // Glide ties the request to the view, so a new load replaces any earlier one on the
            // same card.
            Glide.with(carouselItemImage).load(icon).into(carouselItemImage);
        }
    }

    @Nullable
    public String getIcon() {
        return mIcon;
    }

    @Override
    public void invalidateAll() {
        // Only asks for a rebind; executeBindings is empty, so this has no effect on the views.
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
    public static FavouriteSuggestedPublisherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated item itself is the binding's root and root only
        // supplies layout params.
        return new FavouriteSuggestedPublisherItemBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.favourite_suggested_publisher_item, root, attachToRoot));
    }
}
