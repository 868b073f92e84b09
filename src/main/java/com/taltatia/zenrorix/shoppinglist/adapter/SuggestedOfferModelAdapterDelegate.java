/*
 * Draws one suggested offer as a row of the nested offer list and forwards taps on the row and on
 * a favorite control to the two listeners. The delegate accepts every model of its type and builds
 * ViewHolders that keep the current item and read it only when a tap happens. Which favorite
 * control is wired depends on ZenrorixApptimizeProvider.isRedesignM4Active(). When it is false, a
 * LottieAnimationView is shown and the favorite callback waits for its animation to end; when it
 * is true, binding.y calls the listener at once. Every handler ignores a null item, so taps report
 * nothing until setItem has run.
 */
package com.taltatia.zenrorix.shoppinglist.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltatia.zenrorix.abtest.ZenrorixApptimizeProvider;
import com.taltatia.zenrorix.shoppinglist.domain.model.SuggestedOfferModel;
import com.taltatia.zenrorix.ui.adapter.AdapterDelegate;
import com.taltatia.zenrorix.ui.adapter.OnItemClickListener;

import de.zenrorix.android.c.J1;

import h.a.a.a.a;

import java.util.List;

import l.k_2;
import kotlin.jvm.internal.Intrinsics;
import l.x.c.v;

public final class SuggestedOfferModelAdapterDelegate<T extends SuggestedOfferModel> implements AdapterDelegate<T> {
    private final ZenrorixApptimizeProvider zenrorixApptimizeProvider;
    private final OnItemClickListener<T> onClickListener;
    private final OnFavoriteListener<T> onFavoriteListener;

    public SuggestedOfferModelAdapterDelegate(ZenrorixApptimizeProvider zenrorixApptimizeProvider,
                                              OnItemClickListener<T> onClickListener,
                                              OnFavoriteListener<T> onFavoriteListener) {
        Intrinsics.checkNotNullParameter(zenrorixApptimizeProvider, "zenrorixApptimizeProvider");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        Intrinsics.checkNotNullParameter(onFavoriteListener, "onFavoriteListener");
        this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
        this.onClickListener = onClickListener;
        this.onFavoriteListener = onFavoriteListener;
    }

    @Override
    public void bindViewHolder(RecyclerView.B viewHolder, T model, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Unlike the offer-list delegate, a holder of another type is ignored here instead of
        // causing an exception.
        ViewHolder<T> holder = (viewHolder instanceof ViewHolder) ? (ViewHolder<T>) viewHolder : null;
        if (holder != null) {
            holder.setItem(model);
        }
    }

    @Override
    public ViewHolder<T> createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = a.a(parent, "parent");
        J1 binding = J1.a(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ListItemSuggestedOfferBi…(inflater, parent, false)");
        return new ViewHolder<T>(binding, zenrorixApptimizeProvider, this.onClickListener, this.onFavoriteListener);
    }

    @Override
    public T getModelForViewHolder(RecyclerView.B viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ViewHolder<T> holder = (viewHolder instanceof ViewHolder) ? (ViewHolder<T>) viewHolder : null;
        return holder != null ? holder.getItem() : null;
    }

    @Override
    public boolean isForModel(T adapterModel) {
        Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
        // Always true, so this delegate takes every T handed to it; the generic bound is the only
        // filter.
        return true;
    }

    public static final class ViewHolder<T extends SuggestedOfferModel> extends RecyclerView.B {
        private final J1 binding;
        private final ZenrorixApptimizeProvider zenrorixApptimizeProvider;
        private final OnItemClickListener<T> onClickListener;
        final OnFavoriteListener<T> onFavoriteListener;
        /**
         * Null until the first setItem. The click handlers read this field when a tap happens, so
         * a recycled holder always reports the item it currently shows.
         */
        private T item;

        public ViewHolder(J1 binding, ZenrorixApptimizeProvider zenrorixApptimizeProvider,
                          OnItemClickListener<T> onClickListener,
                          OnFavoriteListener<T> onFavoriteListener) {
            super(binding.d());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(zenrorixApptimizeProvider, "zenrorixApptimizeProvider");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            Intrinsics.checkNotNullParameter(onFavoriteListener, "onFavoriteListener");

            this.binding = binding;
            this.zenrorixApptimizeProvider = zenrorixApptimizeProvider;
            this.onClickListener = onClickListener;
            this.onFavoriteListener = onFavoriteListener;

            final LottieAnimationView favoriteView = this.binding.x;
            // Sets the folder of the animation's image assets
            favoriteView.c("images/");

            // Non-redesign path: the plus layout is hidden, the Lottie view is shown, and the tap
            // is routed through the animation.
            if (!this.zenrorixApptimizeProvider.isRedesignM4Active()) {
                View favoritePlusLayout = this.binding.z;
                Intrinsics.checkNotNullExpressionValue(favoritePlusLayout, "binding.suggestedOfferFavoritePlusLayout");
                favoritePlusLayout.setVisibility(View.GONE);

                Intrinsics.checkNotNullExpressionValue(favoriteView, "binding.suggestedOfferFavorite");
                favoriteView.setVisibility(View.VISIBLE);

                favoriteView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

                    @Override
                    public void onViewAttachedToWindow(View v) { Intrinsics.checkNotNullParameter(v, "v"); }

                    @Override
                    public void onViewDetachedFromWindow(View v) { Intrinsics.checkNotNullParameter(v, "v");
                        // On detach the view is made clickable again. This undoes
                        // setClickable(false) from a tap whose animation may not have finished, so
                        // a holder that is reattached later is not left ignoring taps.
                        LottieAnimationView favoriteView = binding.x;
                        favoriteView.setClickable(true);
                        Intrinsics.checkNotNullExpressionValue(favoriteView, "binding.suggestedOfferFavorite");
                        favoriteView.b((int) favoriteView.b());
                    }
                });

                favoriteView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        LottieAnimationView clickedFavorite = favoriteView;
                        Intrinsics.checkNotNullExpressionValue(clickedFavorite, "this");
                        // The end-of-animation listener is registered before g() is called on the
                        // view. The view is then made unclickable, so further taps are ignored
                        // until setItem or a detach makes it clickable again.
                        sendFavoriteCallbackAfterAnimationEnd(clickedFavorite);
                        favoriteView.g();
                        favoriteView.setClickable(false);
                    }
                });
            }

            // Redesign path: a tap on binding.y reports the favorite at once, without waiting for
            // an animation. The provider is queried again here rather than reusing the first
            // answer, and setItem queries it a third time.
            if (this.zenrorixApptimizeProvider.isRedesignM4Active()) {
                this.binding.y.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public final void onClick(View view) {
                        T item = ViewHolder.this.getItem();
                        if (item != null) {
                            onFavoriteListener.onFavoriteClick(item);
                        }
                    }
                });
            }

            // Row taps are wired in both paths and pass the current item, if any, to
            // onClickListener.
            this.binding.w.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    T item = ViewHolder.this.getItem();
                    if (item != null) {
                        onClickListener.onItemClick(item);
                    }
                }
            });
        }

        /**
         * The listener is kept in the holder object animatorUpdateListenerRef so that its own
         * onAnimationEnd can pass itself to view.b. The item is read when the animation ends, not
         * when the tap happened. If the holder is rebound in between, the newer item is reported,
         * and a null item at that moment sends nothing.
         */
        final void sendFavoriteCallbackAfterAnimationEnd(final LottieAnimationView view) {
            v animatorUpdateListenerRef = new v<Animator.AnimatorListener>();
            animatorUpdateListenerRef.a = null;
            animatorUpdateListenerRef.a = new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animator) {
                    Object listener = animatorUpdateListenerRef.a;
                    if (listener != null) {
                        view.b((Animator.AnimatorListener) listener);
                        T item = ViewHolder.this.getItem();
                        if (item != null) {
                            onFavoriteListener.onFavoriteClick(item);
                        }
                    } else {
                        Intrinsics.checkNotNullParameter("animatorUpdateListener");
                        throw null;
                    }
                }
            };
            Object listener = animatorUpdateListenerRef.a;
            if (listener != null) {
                view.a((Animator.AnimatorListener) listener);
            } else {
                Intrinsics.checkNotNullParameter("animatorUpdateListener");
                throw null;
            }
        }

        public final T getItem() {
            return item;
        }

        /**
         * A null item only clears the field; the binding keeps showing the previous offer's data.
         */
        public final void setItem(T item) {
            this.item = item;
            if (item != null) {
                binding.a(item);
                k_2 alphaRange;
                // Favorites get the pair 0.5 to 1.0 and other offers 0.0 to 0.5. For example,
                // isFavorite() true gives startValue 0.5 and endValue 1.0, and false gives 0.0 and
                // 0.5; both values are passed to favoriteView below.
                if (item.isFavorite()) {
                    Float startAlpha = Float.valueOf(0.5F);
                    Float endAlpha = Float.valueOf(1.0F);
                    alphaRange = new k_2<Float, Float>(startAlpha, endAlpha);
                } else {
                    Float startAlpha = Float.valueOf(0.0F);
                    Float endAlpha = Float.valueOf(0.5F);
                    alphaRange = new k_2<Float, Float>(startAlpha, endAlpha);
                }
                float startValue = ((Number) alphaRange.a()).floatValue();
                float endValue = ((Number)alphaRange.b()).floatValue();
                // Only the non-redesign path touches the Lottie view. Each bind there also makes
                // it clickable again, which re-enables it after an earlier tap set it unclickable.
                if (!zenrorixApptimizeProvider.isRedesignM4Active()) {
                    LottieAnimationView favoriteView = binding.x;
                    favoriteView.a(startValue, endValue);
                    favoriteView.a(startValue);
                    favoriteView.setClickable(true);
                }
            }
        }
    }
}
