/*
 * Loads a list of brochures in the background for one sort option and keeps the last result so a
 * restarted loader can reuse it. The constructor asks the app component to fill the three injected
 * fields, and getBrochures needs all of them. onStartLoading hands back the cached list unless it
 * is stale for the current location; otherwise forceLoad runs loadInBackground. That method builds
 * the request URL through the factory, fetches the list through the manager, and sorts it by
 * publisher name for the alphabetical option.
 */
package com.taltatia.common.network.loader;

import android.content.Context;

import com.taltatia.common.brochures.BrochuresManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.UrlBuilder;
import com.taltatia.common.network.UrlBuilderFactory;
import com.taltatia.common.network.model.Brochures;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;

import java.io.IOException;
import java.util.Collections;

public class BrochuresLoader extends androidx.loader.b.a<Brochures> {

    public static final int OPTION_NEW = 0;
    public static final int OPTION_NEAR = 1;
    public static final int OPTION_POPULAR = 2;
    /**
     * No switch case matches -1, so the alphabetical option fetches from the popular endpoint and
     * is then sorted locally.
     */
    public static final int OPTION_ALPHABETICALLY = -1;

    BrochuresManager mBrochuresManager;
    UrlBuilderFactory mUrlBuilderFactory;
    LocationHelper mLocationHelper;

    private Brochures mBrochures;
    private final int mSortOption;

    public BrochuresLoader(Context context, int sortOption) {
        super(context);

        // Injection has to finish before loading starts, because getBrochures and onStartLoading
        // read these fields.
        AppDependencyInjection.getComponent(context).inject(this);

        mSortOption = sortOption;
    }

    private Brochures getBrochures(int option) throws IOException {
        // This is also the endpoint for any option the switch does not match, such as
        // OPTION_ALPHABETICALLY.
        String apiUrl = "brochuresListPopularV2";
        switch (option) {
            case OPTION_NEW:
                apiUrl = "brochuresListNewV2";
                break;
            case OPTION_NEAR:
                apiUrl = "brochuresListNearV2";
                break;
            case OPTION_POPULAR:
                apiUrl = "brochuresListPopularV2";
                break;
        }

        UrlBuilder builder = mUrlBuilderFactory.createBuilder(apiUrl);
        try {
            // If no location is set, this method logs the error and returns null instead of a
            // list, so the loader may deliver null.
            builder.location().distance();
        } catch (LocationNotSetException e) {
            Hipster.e(e);
            return null;
        }

        // The request asks for at most 200 brochures.
        builder.limit(200);
        return mBrochuresManager.createFromRemote(builder.buildUrl());
    }

    private void sortBrochuresAlphabetically() {
        // Sorts the cached list in place and ignores case, so "apple" comes before "Banana".
        // Callers must check that mBrochures is not null first.
        Collections.sort(mBrochures, (brochure1, brochure2) ->
                brochure1.getPublisherName().compareToIgnoreCase(brochure2.getPublisherName())
        );
    }

    @Override
    protected void onStartLoading() {
        // The cache is stale if its location differs from the current location params or if it is
        // older than the Brochures timeout. If the location cannot be read, the cache also counts
        // as stale.
        if (mBrochures != null) {
            boolean isBrochureOld;

            try {
                isBrochureOld = mBrochures.isOld(mLocationHelper.getLocationParams());
            } catch (LocationNotSetException e) {
                isBrochureOld = true;
                Hipster.e(e, "failed to determine if brochure is old because location isn't set. ");
            }

            if (!isBrochureOld) {
                deliverResult(mBrochures);
            } else {
                forceLoad();
            }
        } else {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    public Brochures loadInBackground() {
        try {
            // If an IOException is thrown, this assignment is skipped, so the previously cached
            // list (or null) is returned.
            mBrochures = getBrochures(mSortOption);
            if (mSortOption == OPTION_ALPHABETICALLY && mBrochures != null) {
                sortBrochuresAlphabetically();
            }
        } catch (IOException e) {
            Hipster.e(e, "Could not load brochures");
        }

        return mBrochures;
    }
}
