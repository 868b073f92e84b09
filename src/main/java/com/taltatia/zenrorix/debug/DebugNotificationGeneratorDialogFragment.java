/*
 * Debug dialog that reads four notification counts, fetches popular brochures for the current
 * location on a background thread, and sends WatcherGcmListenerService a fake push message built
 * from them. The positive button parses the fields and starts NotificationGeneratorTask. Its
 * doInBackground downloads the list, and onPostExecute either shows a failure toast or calls
 * generateFakeNotifications. That method pads the list by duplication until it covers the total
 * count. It then assigns brochures to retailer, search, sector and mall entries in consecutive
 * index ranges, and starts the service with a RECEIVE intent carrying the JSON array.
 */
package com.taltatia.zenrorix.debug;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.taltatia.common.brochures.BrochuresManager;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationNotSetException;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.network.UrlBuilder;
import com.taltatia.common.network.UrlBuilderFactory;
import com.taltatia.common.network.model.Brochure;
import com.taltatia.common.network.model.Brochures;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.data.FavoriteType;
import com.taltatia.zenrorix.gcm.WatcherGcmListenerService;

import fr.taltatia.android.R;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides a dialog in order to generate some notifications.
 * <p/>
 * Popular brochures for the current location are downloaded and used to create the notifications.
 */
public class DebugNotificationGeneratorDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateDialog and read only when the positive button is clicked.
     */
    private EditText mRetailerEditText;
    private EditText mProductEditText;
    private EditText mSectorEditText;
    private EditText mMallEditText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The temporary RelativeLayout only supplies layout params for inflation; attachToRoot is
        // false, so the view is not added to it.
        final View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_debug_notification_generator_dialog, new RelativeLayout(getActivity()), false);

        mRetailerEditText = (EditText) view.findViewById(R.id.debugNotificationGeneratorRetailerEditText);
        mProductEditText = (EditText) view.findViewById(R.id.debugNotificationGeneratorProductEditText);
        mSectorEditText = (EditText) view.findViewById(R.id.debugNotificationGeneratorSectorEditText);
        mMallEditText = (EditText) view.findViewById(R.id.debugNotificationGeneratorMallEditText);

        // The negative button has no listener, so it only dismisses the dialog; the positive one
        // starts the task.
        builder.setTitle(R.string.debug_info_notification_button)
                .setView(view)
                .setNegativeButton(R.string.close, null)
                .setPositiveButton("Create", mPositiveButtonListener);

        return builder.create();
    }

    /**
     * Initialized with the fragment, before onCreateDialog runs, but the edit texts are only read
     * when a click happens.
     */
    private final DialogInterface.OnClickListener mPositiveButtonListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // get input
            int retailerCount = 0;
            int productCount = 0;
            int sectorCount = 0;
            int mallCount = 0;

            // An empty field counts as zero. Text that is not a valid int makes Integer.parseInt
            // throw NumberFormatException.
            if (!TextUtils.isEmpty(mRetailerEditText.getText())) {
                retailerCount = Integer.parseInt(mRetailerEditText.getText().toString());
            }

            if (!TextUtils.isEmpty(mProductEditText.getText())) {
                productCount = Integer.parseInt(mProductEditText.getText().toString());
            }

            if (!TextUtils.isEmpty(mSectorEditText.getText())) {
                sectorCount = Integer.parseInt(mSectorEditText.getText().toString());
            }

            if (!TextUtils.isEmpty(mMallEditText.getText())) {
                mallCount = Integer.parseInt(mMallEditText.getText().toString());
            }

            // ensure that at least one notification is generated
            if (retailerCount + productCount + sectorCount + mallCount == 0) {
                // For example, with all four fields empty (0+0+0+0), one retailer notification is
                // requested.
                retailerCount = 1;
            }

            // The activity is the task's context. The task injects its dependencies in the
            // constructor, on the calling thread, and runs on the shared thread pool instead of
            // the serial default executor.
            new NotificationGeneratorTask(getActivity(), retailerCount, productCount, sectorCount, mallCount)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    };

    /**
     * Static nested class, so it holds no reference to the dialog fragment; it keeps only the
     * context it was given.
     */
    public static class NotificationGeneratorTask extends AsyncTask<Void, Void, Brochures> {

        private final int mRetailerCount;
        private final int mProductCount;
        private final int mSectorCount;
        private final int mMallCount;

        /**
         * These three fields are filled by the app component inside the constructor, so they are
         * ready before execution starts.
         */
        @Inject
        InstallationManager mInstallationManager;

        @Inject
        BrochuresManager mBrochuresManager;

        @Inject
        UrlBuilderFactory mUrlBuilderFactory;

        final private Context mContext;

        private NotificationGeneratorTask(Context context, int retailerCount, int productCount,
                                          int sectorCount, int mallCount) {
            // Injection has to come first, because doInBackground relies on mUrlBuilderFactory and
            // mBrochuresManager being set.
            AppDependencyInjection.getComponent(context).inject(this);
            mContext = context;
            mRetailerCount = retailerCount;
            mProductCount = productCount;
            mSectorCount = sectorCount;
            mMallCount = mallCount;
        }

        /**
         * Selects the feedback text; NULL also covers JSON errors during payload building.
         */
        enum Status {
            OK,
            EMPTY,
            NULL
        }

        // load popular brochures for the current location
        protected Brochures doInBackground(Void... params) {
            Brochures brochures;
            // An IOException or LocationNotSetException from this block turns into a null result,
            // which onPostExecute reports as an error; only the location case is logged.
            try {
                // The popular-brochures request gets location and distance parameters added before
                // the URL is built.
                UrlBuilder urlBuilder = mUrlBuilderFactory.createBuilder("brochuresListPopularV2");
                urlBuilder.location().distance();

                String url = urlBuilder.buildUrl();
                brochures = mBrochuresManager.createFromRemote(url);
            } catch (IOException e) {
                return null;
            } catch (LocationNotSetException e) {
                Hipster.e(e);
                return null;
            }
            return brochures;
        }

        /**
         * Runs on the main thread, so the toast and the startService call below both happen there.
         */
        protected void onPostExecute(Brochures loadedBrochures) {
            super.onPostExecute(loadedBrochures);

            if (loadedBrochures == null) {
                // loading failed or unexpected error occurred
                showFeedbackToast(Status.NULL);
                return;
            }

            if (loadedBrochures.size() == 0) {
                // no brochures found for the current location
                showFeedbackToast(Status.EMPTY);
                return;
            }

            // The Brochures list is changed in place: generateFakeNotifications appends duplicates
            // to it.
            generateFakeNotifications(loadedBrochures);
        }

        private void generateFakeNotifications(Brochures loadedBrochures) {
            // Each index of the padded list feeds exactly one notification, so the list must reach
            // this total.
            final int requiredBrochureCount = mRetailerCount + mProductCount + mSectorCount + mMallCount;

            // Example: with 3 loaded brochures and a total of 10, the first pass appends 3 (size
            // 6), the second appends 4 (size 10), and the loop ends. The size at most doubles per
            // pass.
            while (loadedBrochures.size() < requiredBrochureCount) {
                // ensure to have enough brochures by duplicating some entries
                final int insertCount = requiredBrochureCount - loadedBrochures.size();

                final int duplicateCount;
                if (insertCount < loadedBrochures.size()) {
                    // we can insert <insertCount> items in a single step
                    duplicateCount = insertCount;
                } else {
                    // we have to duplicate at most <loadedBrochures.size()> entries
                    // at once
                    duplicateCount = loadedBrochures.size();
                }

                // Copies the first duplicateCount entries onto the end, so duplicates repeat the
                // list from its start.
                final List<Brochure> duplications = loadedBrochures.subList(0, duplicateCount);
                loadedBrochures.addAll(duplications);
            }

            try {
                // iterate over all brochures and enlarge the json array with relevant json objects until we
                // have reached all our previously indicated brochure counts.
                JSONArray brochureArray = new JSONArray();
                // One shared index walks the padded list across the four loops, giving each
                // category a consecutive range. For counts 2, 1, 0 and 3, retailer uses indexes
                // 0–1, search uses 2, sector uses none and mall uses 3–5.
                int currentIndex = 0;
                for (; currentIndex < mRetailerCount; currentIndex++) {
                    Brochure brochure = loadedBrochures.get(currentIndex);
                    JSONObject json = createJsonObject(brochure, FavoriteType.RETAILER);
                    brochureArray.put(json);
                }

                for (; currentIndex < mRetailerCount + mProductCount; currentIndex++) {
                    Brochure brochure = loadedBrochures.get(currentIndex);
                    JSONObject json = createJsonObject(brochure, FavoriteType.SEARCH);
                    brochureArray.put(json);
                }

                for (; currentIndex < mRetailerCount + mProductCount + mSectorCount; currentIndex++) {
                    Brochure brochure = loadedBrochures.get(currentIndex);
                    JSONObject json = createJsonObject(brochure, FavoriteType.SECTOR);
                    brochureArray.put(json);
                }

                for (; currentIndex < mRetailerCount + mProductCount + mSectorCount + mMallCount; currentIndex++) {
                    Brochure brochure = loadedBrochures.get(currentIndex);
                    JSONObject json = createJsonObject(brochure, FavoriteType.MALL);
                    brochureArray.put(json);
                }

                // create and fire the intent containing the required bundle
                Intent intent = new Intent(mContext, WatcherGcmListenerService.class);
                // The intent has the GCM RECEIVE action, a message_type of "gcm" and the JSON
                // array as a string, in the shape of a GCM push delivery, aimed at
                // WatcherGcmListenerService.
                intent.setAction("com.google.android.c2dm.intent.RECEIVE");
                intent.putExtra("brochures", brochureArray.toString());
                // The installation or session id from InstallationManager is sent as install_id.
                intent.putExtra("install_id", mInstallationManager.getInstallationOrSessionId());
                intent.putExtra("message_type", "gcm");
                mContext.startService(intent);
                // The success toast appears once the service start has been requested, not once a
                // notification is shown.
                showFeedbackToast(Status.OK);
            } catch (JSONException e) {
                // A JSON error stops processing before the intent is built, so nothing is sent to
                // the service.
                Hipster.e(e, "failed to create json payload due to json error. ");
                showFeedbackToast(Status.NULL);
            }
        }

        /**
         * Builds one payload entry: the category decides which name field is set, and brochure_id
         * is always added as a string.
         */
        private JSONObject createJsonObject(Brochure brochure, FavoriteType type) throws JSONException {
            JSONObject json = new JSONObject();

            // A FavoriteType not listed here matches no case and gets only brochure_id.
            switch (type) {
                case SEARCH:
                    json.put("publisher_name", brochure.getPublisherName());
                    json.put("product_name", "product_" + brochure.getPublisherName());
                    // Picks a random page index by truncation. For example, a pageCount of 8 gives
                    // 0–7, and a pageCount of 0 always gives 0.
                    json.put("product_page", String.valueOf((int) (Math.random() * brochure.getPageCount())));
                    break;

                case RETAILER:
                    json.put("publisher_name", brochure.getPublisherName());
                    break;

                case MALL:
                    json.put("mall_name", "mall_" + brochure.getPublisherName());
                    break;

                case SECTOR:
                    json.put("sector_name", "sector_" + brochure.getPublisherName());
                    break;
            }

            json.put("brochure_id", String.valueOf(brochure.getId()));

            return json;
        }

        /**
         * Any status other than OK or EMPTY, which here means NULL, gets the error text.
         */
        private void showFeedbackToast(Status status) {
            String message;
            switch (status) {
                case OK:
                    message = "notification successfully generated";
                    break;

                case EMPTY:
                    message = "no brochure available for your current location";
                    break;

                default:
                    message = "error occurred: no notification sent";
            }
            // Every status, errors included, is shown at INFORMATION level with LONG duration,
            // using the context stored when the task was created.
            StyledToastWrapper.showText(mContext, null, StyledToastWrapper.Level.INFORMATION, message, StyledToastWrapper.Duration.LONG);
        }
    }
}
