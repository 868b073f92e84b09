/*
 * Shows a single footer row whose button runs a callback supplied from outside. The delegate
 * matches FooterModel items, inflates the footer binding and gives each holder the same callback.
 * Binding only stores the model, so that getModelForViewHolder can return it later.
 */
package com.taltatia.zenrorix.themedlanding.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.themedlanding.domain.model.CustomShelfListModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;

import de.zenrorix.android.databinding.BackToShelfItemBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Adapter delegate to adapt CustomShelfListModel.FooterModel elements to BackToShelfItemBinding.
 */
public final class FooterAdapterDelegate implements AdapterDelegate<CustomShelfListModel> {

    /**
     * A Kotlin callback with no arguments. It runs on a button click, and its Unit result is
     * discarded.
     */
    private final Function0<kotlin.Unit> footerListener;

    public FooterAdapterDelegate(Function0<kotlin.Unit> footerListener) {
        this.footerListener = footerListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BackToShelfItemBinding binding = BackToShelfItemBinding.inflate(
                inflater, parent, false
        );
        return new ViewHolder(binding, footerListener);
    }

    @Override
    public void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, CustomShelfListModel model, @NonNull List<?> payloads) {
        // A holder of another type is skipped rather than failing a cast.
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;

        if (childViewHolder != null) {
            // Checks the type before casting, so a non-footer model is stored as null instead of
            // throwing ClassCastException.
            CustomShelfListModel.FooterModel footerModel = model instanceof CustomShelfListModel.FooterModel ? (CustomShelfListModel.FooterModel) model : null;
            childViewHolder.setModel(footerModel);
        }
    }

    @Override
    public CustomShelfListModel getModelForViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder childViewHolder = viewHolder instanceof ViewHolder ? (ViewHolder) viewHolder : null;
        // Returns null for holders of another type or before the first bind.
        return childViewHolder != null ? childViewHolder.getModel() : null;
    }

    @Override
    public boolean isForModel(@NonNull CustomShelfListModel adapterModel) {
        return adapterModel instanceof CustomShelfListModel.FooterModel;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private CustomShelfListModel.FooterModel model;
        private final Function0<kotlin.Unit> footerListener;

        public ViewHolder(
                BackToShelfItemBinding binding,
                Function0<kotlin.Unit> footerListener
        ) {
            super(binding.getRoot());

            this.footerListener = footerListener;

            // The button runs the callback whatever model is bound, even none. The binding is not
            // stored, because nothing else in the holder touches the views.
            binding.showAllBrochuresButton.setOnClickListener(view -> getFooterListener().invoke());
        }

        public CustomShelfListModel.FooterModel getModel() {
            return model;
        }

        public void setModel(CustomShelfListModel.FooterModel model) {
            // Kept only for getModelForViewHolder, since no view content depends on it.
            this.model = model;
        }

        public Function0<kotlin.Unit> getFooterListener() {
            return footerListener;
        }
    }
}
