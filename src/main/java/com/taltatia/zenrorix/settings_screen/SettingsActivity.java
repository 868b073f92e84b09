/*
 * Shows the settings screen: it inflates its layout, sets the toolbar title and back arrow, and
 * places one settings fragment in the content frame unless one is already there. The toolbar's
 * home button is routed to the same back handling as the system back key.
 */
package com.taltatia.zenrorix.settings_screen;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.navigation.fragment.SettingsFragment;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import fr.taltatia.android.R;

public class SettingsActivity extends BaseFragmentActivity implements TrackableScreen {

    /**
     * Created once per activity instance, so getScreenData returns the same object on every call.
     */
    private final TrackableScreenData screenData = screen("settings");

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        Toolbar toolbar = initToolBar();
        ActionBar supportActionBar = getSupportActionBar();
        // The title and navigation icon are set only when an action bar exists; with none, the
        // toolbar keeps its defaults.
        if (supportActionBar != null) {
            supportActionBar.setTitle(this.getString(R.string.slideMenuSettings));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_gray_24px);
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment existingFragment = supportFragmentManager.findFragmentById(R.id.settingsContentFrame);
        // After a configuration change or process restore, the fragment manager re-creates the
        // earlier fragment in this frame, so adding another would stack two copies; the null check
        // limits the add to the first creation.
        if (existingFragment == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.settingsContentFrame, SettingsFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the home item as handled; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
