/*
 * Hosts the loyalty card list screen. onCreate inflates the layout, wires the floating button to
 * open AddCardActivity and, when a support action bar exists, sets the title and a back arrow that
 * finishes the activity. It implements MyCardsFragment.ViewContainerActions, so the fragment calls
 * back into it to show or hide the empty-list arrow and the toolbar progress bar during
 * synchronization. toolbarProgress is only assigned in onCreate, so the synchronizing callbacks
 * depend on onCreate having run first.
 */
package com.taltatia.zenrorix.loyaltycards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.taltatia.zenrorix.loyaltycards.add.AddCardActivity;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardsFragment;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import fr.taltatia.android.R;

/**
 * Activity class for the loyalty cards list screen.
 */
public class LoyaltyCardsActivity extends BaseFragmentActivity
        implements MyCardsFragment.ViewContainerActions, TrackableScreen {

    /**
     * Tracking data for this screen under the name loyalty_cards, built once per instance and
     * handed out by getScreenData.
     */
    private final TrackableScreenData screenData = screen("loyalty_cards");

    protected ProgressBar toolbarProgress;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loyalty_card);
        toolbarProgress = (ProgressBar) findViewById(R.id.toolbarProgress);

        findViewById(R.id.fab).setOnClickListener(this::onFabClicked);

        final Toolbar toolbar = initToolBar();
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar both the title and the back icon are skipped, leaving the
        // toolbar bare.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.loyalty_cards_title));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar navigation button; consuming it here closes this screen
        // instead of passing it to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onFabClicked(View view) {
        addNewCard();
    }

    private void addNewCard() {
        Intent intent = new Intent(this, AddCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.emptyArrow).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        findViewById(R.id.emptyArrow).setVisibility(View.GONE);
    }

    /**
     * Static entry point, so callers need only a Context to open this screen.
     */
    public static void startActivity(final Context context) {
        final Intent intent = new Intent(context, LoyaltyCardsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    public void showSynchronizing() {
        // Checking the current visibility first avoids a redundant setVisibility call when
        // synchronization events repeat.
        if (toolbarProgress.getVisibility() != View.VISIBLE) {
            toolbarProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSynchronizing() {
        if (toolbarProgress.getVisibility() != View.GONE) {
            toolbarProgress.setVisibility(View.GONE);
        }
    }

}
