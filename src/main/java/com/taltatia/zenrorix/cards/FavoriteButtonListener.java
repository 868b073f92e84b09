/*
 * Click handler for a card's favorite button. Unless the listener reports it is opted out, a click
 * hides the button and shows a progress view. The brochure is then passed to the listener; once
 * the listener has been garbage-collected, the click does nothing.
 */
package com.taltatia.zenrorix.cards;

import android.view.View;

import com.taltatia.zenrorix.shelf.ShelfBrochureViewModel;
import com.taltatia.zenrorix.shelf.ShelfItemClickListener;

import java.lang.ref.WeakReference;

public class FavoriteButtonListener implements View.OnClickListener {

    /**
     * Weak references stop this handler from keeping the listener or the progress view reachable.
     */
    private final WeakReference<ShelfItemClickListener> listener;
    private final ShelfBrochureViewModel brochure;
    private final WeakReference<View> progressBar;

    public FavoriteButtonListener(ShelfItemClickListener listener, ShelfBrochureViewModel brochure, View progressBar) {
        this.listener = new WeakReference<>(listener);
        this.brochure = brochure;
        this.progressBar = new WeakReference<>(progressBar);
    }

    @Override
    public void onClick(View view) {
        if (listener.get() != null) {
            if (!listener.get().isOptedOut()) {
                view.setVisibility(View.INVISIBLE);
                progressBar.get().setVisibility(View.VISIBLE);
            }
            // The brochure is forwarded even when opted out; only the button swap is skipped.
            listener.get().onCardFavoriteClick(brochure);
        }
    }
}
