package com.taltatia.common.ui_common;

import android.content.Context;
import android.view.View;

import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.settings.AppSettings;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Generic {@link View.OnClickListener} which handles clicks on View that are used as favorite
 * toggles.
 * <p/>
 */
public class FavoriteButtonListener implements View.OnClickListener {

    /**
     * Filled by the injection call in the constructor. It must be set before onClick reads it.
     */
    @Inject
    AppSettings appSettings;

    /**
     * This is the favorite state when the listener was built. It is not read again on click.
     */
    private final boolean mIsInFavorite;
    /**
     * Weak references keep this listener from holding the callback owner or the progress bar in
     * memory.
     */
    private final WeakReference<CardButtonListener> mListener;
    private final WeakReference<View> mProgressBar;
    private final int mPosition;

    /**
     * Constructor
     *
     * @param context      the current context
     * @param listener     the actual listener callback
     * @param position     the position of the view clicked
     * @param isInFavorite true, if the view was in favorite before. False otherwise.
     * @param progressBar  the progress bar, that will be shown while adding the offer to
     *                     favorites
     */
    public FavoriteButtonListener(Context context, CardButtonListener listener, int position, boolean isInFavorite, View progressBar) {
        AppDependencyInjection.getComponent(context).inject(this);
        mListener = new WeakReference<>(listener);
        mProgressBar = new WeakReference<>(progressBar);
        mIsInFavorite = isInFavorite;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        // The button is swapped for the progress bar only when tracking is not opted out. The
        // callback fires either way.
        if (!appSettings.getTracking().isTrackingOptOut()) {
            v.setVisibility(View.GONE);
            mProgressBar.get().setVisibility(View.VISIBLE);
        }
        // The referent may already have been collected, in which case the click is dropped.
        if (mListener.get() != null) {
            mListener.get().onCardFavoriteClick(mPosition, mIsInFavorite);
        }
    }
}
