/*
 * Builds a settings menu as a list whose rows come from an in-memory cursor of id and title pairs,
 * and turns each tapped row into an activity launch. onAttach injects the device helper and
 * application info before any other callback uses them. onCreateView reads a feature flag from the
 * application info to decide whether the rate row appears, and reads the version to fill the
 * version label. onItemClick reads the row id back out of the adapter's cursor, so the ids written
 * in onCreateView and the cases in the switch must stay in step. The recommend and opinion rows
 * build their share intents in private helpers and show a chooser.
 */
package com.taltatia.zenrorix.navigation.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;

import com.taltatia.common.app.ApplicationInfo;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.util.DeviceUtils;
import com.taltatia.zenrorix.debug.DebugInfoActivity;
import com.taltatia.zenrorix.map.ReportNewStoreActivity;
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity;
import com.taltatia.zenrorix.navigation.WebActivity;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import fr.taltatia.android.R;

public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * CursorAdapter subclasses such as SimpleCursorAdapter look up a column named exactly "_id"
     * and throw if it is missing, so the cursor must keep this name.
     */
    private static final String COLUMN_ID = "_id";

    /**
     * Only this column is bound to a view in each row; the id column is read back in onItemClick.
     */
    private static final String COLUMN_TITLE = "title";

    /**
     * Row ids are written into the id column and matched in onItemClick. They must stay distinct,
     * because two rows sharing an id would run the same switch case.
     */
    private static final int ITEM_RATE = 1;

    private static final int ITEM_RECOMMEND = 2;

    private static final int ITEM_YOUR_OPINION = 3;

    private static final int ITEM_NEW_STORE = 4;

    private static final int ITEM_ABOUT_US = 5;

    private static final int ITEM_TERMS = 6;

    private static final int ITEM_PRIVACY = 7;

    private static final int ITEM_SETTINGS = 8;

    private static final int ITEM_DEBUG_INFO = 9;

    /**
     * Set by injection in onAttach and used only to build the rate intent.
     */
    @Inject
    DeviceUtils deviceUtils;

    /**
     * Supplies the version text and the feature flags. It is read in onCreateView and in the
     * opinion email, so it must be injected before either runs.
     */
    @Inject
    ApplicationInfo applicationInfo;

    /**
     * Holds the menu cursor. onItemClick reads rows from it, so it is only usable after
     * onCreateView has run.
     */
    private SimpleCursorAdapter mListAdapter;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    /**
     * Addresses a feedback email to the address in a string resource. EXTRA_EMAIL expects a String
     * array, so the single address is wrapped in one.
     */
    private void startEmailOpinionIntent() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.opinion_to)});
        // The subject is the resource text followed by the version in parentheses after "v. ", so
        // each message shows which build sent it.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.opinion_subject) + " (v. " + applicationInfo.getVersion() + ")");
        // Wrapping the intent in a chooser lets the user pick which app sends the message.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.opinion_title)));
    }

    /**
     * Shares a recommendation with no fixed recipient. The body is the recommend text, a space,
     * the store listing link built from this app's package name, a space, and the closing text.
     */
    private void startEmailRecommendIntent() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("plain/text");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.recommend_subject));
        // The parsed Uri turns back into its text when it is concatenated, so the body holds the
        // plain link.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.recommend_body) + " "
                                    + Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + requireContext().getPackageName())
                                    + " " + getString(R.string.recommend_end));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.recommend_title)));
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so both fields are already set when the fragment's
        // own creation and view callbacks run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        String[] columns = new String[] {COLUMN_ID, COLUMN_TITLE};
        // MatrixCursor keeps rows in memory in the order addRow is called, and that order is the
        // order shown on screen.
        MatrixCursor cursor = new MatrixCursor(columns);

        // The rate row is added only when the feature is on. Without it every later row moves up
        // one position, which is why onItemClick goes by id and not by position.
        if(applicationInfo.getFeatures().getHasRateUsSettingsMenu()) {
            cursor.addRow(new Object[] {ITEM_RATE, getResources().getString(R.string.rate_menu_text)});
        }

        cursor.addRow(new Object[] {ITEM_RECOMMEND, getResources().getString(R.string.more_recommend)});
        cursor.addRow(new Object[] {ITEM_YOUR_OPINION, getResources().getString(R.string.more_your_opinion)});
        cursor.addRow(new Object[] {ITEM_NEW_STORE, getResources().getString(R.string.new_store_header)});
        cursor.addRow(new Object[] {ITEM_ABOUT_US, getResources().getString(R.string.more_about_us)});
        cursor.addRow(new Object[] {ITEM_TERMS, getResources().getString(R.string.more_legal_info)});
        cursor.addRow(new Object[] {ITEM_PRIVACY, getResources().getString(R.string.more_privacy)});
        cursor.addRow(new Object[] {ITEM_SETTINGS, getResources().getString(R.string.header_settings)});

        // The list is looked up by the platform id android.R.id.list, so the layout must use that
        // id.
        ListView listView = view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        // Maps the title column onto the more_text view of each row. Flags 0 registers no content
        // observer, which is not needed for a fixed in-memory cursor.
        mListAdapter = new SimpleCursorAdapter(requireActivity(),
                                       R.layout.list_item_more,
                                       cursor,
                                       new String[] {COLUMN_TITLE},
                                       new int[] {R.id.more_text},
                                       0);
        listView.setAdapter(mListAdapter);
        // A null divider removes the lines between rows.
        listView.setDivider(null);

        ((TextView)view.findViewById(R.id.moreFragmentVersionNumber)).setText(
                        "(v. " + applicationInfo.getVersion() + ") ");

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For a cursor adapter, getItem returns the cursor moved to that row, so the next read
        // takes values from the tapped row.
        MatrixCursor cursor = (MatrixCursor) mListAdapter.getItem(position);
        // Example: with the rate flag off, position 0 is the recommend row, so this reads 2 and
        // the switch goes to ITEM_RECOMMEND.
        int cursorId = cursor.getInt(cursor.getColumnIndex(COLUMN_ID));

        Intent intent;
        switch (cursorId) {
            case ITEM_RATE:
                Intent rateIntent = deviceUtils.getRateIntent();
                // The rate intent may find no app to handle it. The exception is logged through
                // Hipster.e so the tap does nothing instead of crashing.
                try {
                    requireActivity().startActivity(rateIntent);
                } catch (ActivityNotFoundException e) {
                    Hipster.e(e, "Deeplink - No market installed ... ");
                }
                break;
            case ITEM_RECOMMEND:
                startEmailRecommendIntent();
                break;
            case ITEM_YOUR_OPINION:
                startEmailOpinionIntent();
                break;
            case ITEM_NEW_STORE:
                startActivity(new Intent(getActivity(), ReportNewStoreActivity.class));
                break;
            case ITEM_ABOUT_US:
                // The three web rows open the same WebActivity and differ only in the int sent
                // under "extraType".
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("extraType", 0);
                startActivity(intent);
                break;
            case ITEM_TERMS:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("extraType", 2);
                startActivity(intent);
                break;
            case ITEM_PRIVACY:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("extraType", 1);
                startActivity(intent);
                break;
            case ITEM_SETTINGS:
                // From Android O onward the system offers a notification settings screen for each
                // app, opened for this package. Older versions fall back to the in-app screen.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
                } else {
                    intent = new Intent(getActivity(), NotificationSettingsActivity.class);
                }
                startActivity(intent);
                break;
            case ITEM_DEBUG_INFO:
                startActivity(new Intent(getActivity(), DebugInfoActivity.class));
                break;
            // Ids with no case are ignored.
            default:
                break;
        }
    }
}
