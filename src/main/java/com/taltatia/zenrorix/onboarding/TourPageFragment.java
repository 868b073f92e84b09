package com.taltatia.zenrorix.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import fr.taltatia.android.R;

/**
 * Fragment for one page of the app tour
 */
public class TourPageFragment extends Fragment {

    private static final String TAG = TourPageFragment.class.getSimpleName();
    public static final String ARG_PAGE = "page";
    public static final String ARG_TITLE = "title";
    public static final String ARG_SUBTITLE = "subtitle";

    /**
     * @param page     page number of this page
     * @param title    string resource for page title
     * @param subtitle string resource for page subtitle
     * @return      new instance of TourPageFragment
     */
    public static TourPageFragment newInstance(int page, @StringRes int title,
                                               @StringRes int subtitle) {
        // Values go into the arguments Bundle, not fields. Android recreates fragments through the
        // no-argument constructor and restores only the arguments.
        TourPageFragment fragment = new TourPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(ARG_TITLE, title);
        args.putInt(ARG_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called when the fragment's activity has been created
     *
     * @param savedInstanceState    the saved instance state
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Creates the view of this fragment
     *
     * @param inflater              the layout inflater
     * @param container             the container the inflated view is inserted in
     * @param savedInstanceState    the saved instance state
     *
     * @return                      the generated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_tour_page, container, false);

        // Without arguments, the view keeps the layout's default texts and gets no tag.
        if (getArguments() != null) {
            // The root is tagged with "page" plus the page number; page 2 gives the tag "page2".
            view.setTag(ARG_PAGE + getArguments().getInt(ARG_PAGE));

            // A missing key or the value -1 hides the title. newInstance always stores both keys,
            // so through it only -1 hides a text view.
            if (getArguments().containsKey(ARG_TITLE) && getArguments().getInt(ARG_TITLE) != -1) {
                TextView title = (TextView) view.findViewById(R.id.tourPageTitle);
                title.setText(getArguments().getInt(ARG_TITLE));
            } else {
                view.findViewById(R.id.tourPageTitle).setVisibility(View.GONE);
            }

            // Same rule as the title: a missing key or -1 hides the subtitle.
            if (getArguments().containsKey(ARG_SUBTITLE) && getArguments().getInt(ARG_SUBTITLE) != -1) {
                TextView subtitle = view.findViewById(R.id.tourPageSubtitle);
                subtitle.setText(getArguments().getInt(ARG_SUBTITLE));
            } else {
                view.findViewById(R.id.tourPageSubtitle).setVisibility(View.GONE);
            }
        }

        return view;
    }
}
