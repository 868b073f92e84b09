/*
 * Gives typed access to a shelf brochure card's title text, preview image and publisher name, and
 * holds the SeasonalShelfItem.BrochureItem that feeds them. A subclass implements setBrochure and
 * copies values from the item into the views on rebind. The static inflate methods ask
 * DataBindingUtil to inflate the seasonality_shelf_item_brochure layout and return the binding
 * registered for it.
 */
package de.zenrorix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltatia.zenrorix.shelf.premium_experience.domain.model.SeasonalShelfItem;

public abstract class SeasonalityShelfItemBrochureBinding extends ViewDataBinding {
    @NonNull
    public final TextView seasonalBrochureTitle;
    @NonNull
    public final ImageView seasonalBrochureView;
    @NonNull
    public final TextView seasonalPublisherName;
    /**
     * Stored by the subclass setter and read when the views are rebound; no getter exposes it.
     */
    @Bindable
    protected SeasonalShelfItem.BrochureItem mBrochure;

    /**
     * Takes views the subclass has already located; each public field is final and is set once
     * here.
     */
    protected SeasonalityShelfItemBrochureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView seasonalBrochureTitle
        , ImageView seasonalBrochureView
        , TextView seasonalPublisherName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonalBrochureTitle = seasonalBrochureTitle;
        this.seasonalBrochureView = seasonalBrochureView;
        this.seasonalPublisherName = seasonalPublisherName;
    }

    public abstract void setBrochure(@Nullable SeasonalShelfItem.BrochureItem brochure);

    /**
     * Uses the default DataBindingComponent, whose image adapter the subclass calls to load the
     * preview image.
     */
    @NonNull
    public static SeasonalityShelfItemBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeasonalityShelfItemBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SeasonalityShelfItemBrochureBinding>inflate(inflater, de.zenrorix.android.R.layout.seasonality_shelf_item_brochure, root, attachToRoot, bindingComponent);
    }

}
