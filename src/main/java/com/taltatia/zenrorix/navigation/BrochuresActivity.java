/*
 * Shows a ResultBrochuresFragment under a toolbar and forwards the launching Intent's extras to it
 * as arguments. The toolbar title starts as a string resource and is replaced by the title extra
 * when one is present. The screen name reported for tracking depends on whether the launch came
 * from a deep link. The Up button restarts HomeActivity and closes this activity.
 */
package com.taltatia.zenrorix.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltatia.zenrorix.navigation.fragment.ResultBrochuresFragment;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.taltatia.model.R;

public class BrochuresActivity extends BaseFragmentActivity implements TrackableScreen {

    public static final String EXTRA_BROCHURE_IDS = "brochureIds";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_REFERRER = "referrer";
    public static final String EXTRA_FROM_DEEPLINK = "from_deeplink";

    private TrackableScreenData screenData;

    @Override
    public TrackableScreenData getScreenData() {
        // Computed once and cached; the Intent is read only on first use, so later changes to it
        // do not alter the tracked screen.
        if (screenData == null) {
            screenData = screen(getIntent().getBooleanExtra(EXTRA_FROM_DEEPLINK, false) ?
                    "landing_page_crm" :
                    "landing_page_favorites");
        }

        return screenData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(fr.taltatia.android.R.layout.activity_generic_toolbar);
        initToolBar();
        setToolbarTitle();
        // Built on every onCreate, but attached only when the content container is empty, as
        // checked in setFragment.
        Fragment newFragment = ResultBrochuresFragment.newInstance(getIntent().getExtras());

        if (getIntent().getStringExtra(EXTRA_TITLE) != null) {
            setToolbarTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }

        setFragment(newFragment);
    }


    private void setFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager may already hold a restored fragment in the
        // container; adding only when none is found keeps a second copy from stacking on top, and
        // the new fragment is then dropped.
        Fragment mainFragment = fragmentManager.findFragmentById(R.id.content);

        if (mainFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.content, fragment);
            fragmentTransaction.commit();
        }
    }

    private void setToolbarTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(fr.taltatia.android.R.string.header_offer);
        }
    }

    private void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes the activities above an existing HomeActivity in the task instead
            // of adding another one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

            return true;
        }

        // Other items are reported as unhandled without consulting super.
        return false;
    }
}
