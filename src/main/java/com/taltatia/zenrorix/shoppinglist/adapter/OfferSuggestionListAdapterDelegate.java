/*
 * Shows a row of suggested offers inside the shopping list as a nested horizontal list. The
 * delegate accepts only OfferSuggestionsItemModel entries. For each row it creates a ViewHolder
 * whose inner DelegateRecyclerViewAdapter is driven by a single
 * SuggestedOfferModelAdapterDelegate, and it passes the A/B provider and both listeners straight
 * through to it. Binding stores the model in the holder and submits the model's offer list to the
 * inner adapter. A static field holds the inner list's last idle scroll state: a scroll listener
 * writes it and every bind reads it back, so all holders of this type share one saved position.
 */
package com.taltatia.zenrorix.shoppinglist.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.D;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel;
import com.taltatia.zenrorix.shoppinglist.domain.model.ShoppingListItemModel.OfferSuggestionsItemModel;
import com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegateManager;
import com.taltatia.zenrorix.ui.adapter.DelegateRecyclerViewAdapter;
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener;

import de.zenrorix.android.c.F1;

import h.a.a.a.a;

import java.util.List;

import l.x.c.g_2;
import kotlin.jvm.internal.Intrinsics;

public final class OfferSuggestionListAdapterDelegate implements AdapterDelegate<ShoppingListItemModel> {
    /**
     * These three are not used by the delegate itself; each one is handed unchanged to every
     * ViewHolder built in createViewHolder.
     */
    private final ZenrorixApptimizeProvider zenrorixApptimizeProvider;
    private final OnItemClickListener<SuggestedOfferModel> onClickListener;
    private final OnFavoriteListener<SuggestedOfferModel> onFavoriteListener;

    public OfferSuggestionListAdapterDelegate(ZenrorixApptimizeProvider zenrorixApptimizeProvider,
                                              OnItemClickListener<SuggestedOfferModel> onClickListener,
                                              OnFavoriteListener<SuggestedOfferModel> onFavoriteListener) {
        Intrinsics.checkNotNullParameter(zenrorixApptimizeProvider, "zenrorixApptimizeProvider");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onFavoriteListener, "onFavoriteListener");
        this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
        this.onClickListener = onClickListener;
        this.onFavoriteListener = onFavoriteListener;
    }

    @Override
    public void bindViewHolder(RecyclerView.B viewHolder, ShoppingListItemModel model, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Any other holder type fails with IllegalArgumentException. The cast to
        // OfferSuggestionsItemModel on the next line relies on isForModel having routed only that
        // model type here.
        if (!(viewHolder instanceof ViewHolder)) throw new IllegalArgumentException("Failed requirement.".toString());
        ((ViewHolder) viewHolder).setItem(((OfferSuggestionsItemModel)model));
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = a.a(parent, "parent");

        F1 binding = F1.a(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemSlOfferSuggestio…(inflater, parent, false)");
        // Each new holder builds its own inner manager and adapter, so no two offer rows share an
        // inner adapter.
        return new ViewHolder(binding, zenrorixApptimizeProvider, onClickListener, onFavoriteListener);
    }

    @Override
    public ShoppingListItemModel getModelForViewHolder(RecyclerView.B viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Returns null instead of throwing when given a foreign holder or a holder that has not
        // been bound yet.
        ViewHolder holder = (viewHolder instanceof ViewHolder) ? (ViewHolder) viewHolder : null;
        return (holder != null) ? holder.getItem() : null;
    }

    @Override
    public boolean isForModel(ShoppingListItemModel adapterModel) {
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        // Returns false for every other ShoppingListItemModel subtype.
        return adapterModel instanceof OfferSuggestionsItemModel;
    }

    public static final class ViewHolder extends RecyclerView.B {
        public static final Companion Companion = new Companion(null);
        private final F1 binding;
        /**
         * Static, so one saved scroll state is shared by every ViewHolder of this class, and
         * whichever row last stopped scrolling decides what all later binds restore. It starts as
         * null, and in that case setItem skips the restore.
         */
        static Parcelable lastSavedState;
        private final DelegateRecyclerViewAdapter<SuggestedOfferModel> adapter;
        private OfferSuggestionsItemModel item;

        public ViewHolder(final F1 binding, ZenrorixApptimizeProvider zenrorixApptimizeProvider,
                          OnItemClickListener<SuggestedOfferModel> onClickListener,
                          OnFavoriteListener<SuggestedOfferModel> onFavoriteListener) {
            super(binding.d());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(zenrorixApptimizeProvider, "zenrorixApptimizeProvider");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            Intrinsics.checkNotNullParameter(onFavoriteListener, "onFavoriteListener");

            this.binding = binding;
            // The inner manager has one delegate, and its isForModel accepts any
            // SuggestedOfferModel, so every offer in the submitted list gets the same row layout.
            AdapterDelegateManager<SuggestedOfferModel> manager = new AdapterDelegateManager<>(
                    new SuggestedOfferModelAdapterDelegate(zenrorixApptimizeProvider,
                            onClickListener,
                            onFavoriteListener)
            );
            this.adapter = new DelegateRecyclerViewAdapter<>(manager);

            final RecyclerView offerList = binding.w;
            // Change animations are turned off only when the list's animator is of type D; for any
            // other animator, or none, this step is skipped.
            RecyclerView.k_2 itemAnimator = offerList.l();
            D animator = (itemAnimator instanceof D) ? (D) itemAnimator : null;
            if (animator != null) {
                animator.setSupportsChangeAnimations(false);
            }

            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            Context context = itemView.getContext();
            // 0 is LinearLayoutManager.HORIZONTAL and false keeps normal item order, so offers
            // scroll sideways inside the shopping-list row.
            offerList.a(new LinearLayoutManager(context, 0, false));
            offerList.a(adapter);
            // Remembers the scroll position once scrolling has stopped
            offerList.a(new RecyclerView.s() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so the state is saved only after a
                    // scroll or fling has fully stopped. If no layout manager is set, null is
                    // stored, which turns off restoring for all holders.
                    if (newState == 0) {
                        RecyclerView.n_2 layoutManager = offerList.m();
                        lastSavedState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                    }
                }
            });
        }

        public final DelegateRecyclerViewAdapter<SuggestedOfferModel> getAdapter() {
            return adapter;
        }

        public final OfferSuggestionsItemModel getItem() {
            return item;
        }

        public final void setItem(OfferSuggestionsItemModel item) {
            this.item = item;
            // A null item is stored, but the inner list and its scroll position are left as they
            // were, so the previous offers stay on screen.
            if (item != null) {
                adapter.submitList(item.getList());
                // The saved state is applied on every bind, after the new list is submitted. As a
                // result, a freshly bound row opens at the last idle position of whichever offer
                // row stopped scrolling most recently, not at the first offer.
                Parcelable lastSavedState = ViewHolder.lastSavedState;
                if (lastSavedState != null) {
                    RecyclerView offerList = binding.w;
                    Intrinsics.checkNotNullExpressionValue(offerList, "binding.shoppingListOfferList");
                    RecyclerView.n_2 layoutManager = offerList.m();
                    if (layoutManager != null) {
                        layoutManager.onRestoreInstanceState(lastSavedState);
                    }
                }
            }
        }

        public static final class Companion {
            private Companion() { }

            public Companion(g_2 defaultConstructorMarker) {
                this();
            }
        }
    }
}
