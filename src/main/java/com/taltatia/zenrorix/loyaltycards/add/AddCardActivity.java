/*
 * Runs the add-loyalty-card flow in one content frame: it starts on a program chooser and swaps in
 * a card-details fragment when the chooser calls showAddCardScreen or showAddCustomCardScreen. The
 * fragments call back through ContainerActions to set the toolbar title and to leave the flow, and
 * both exit calls finish this activity. The toolbar navigation button either closes the activity
 * or brings back a fresh chooser, depending on the tag of the fragment now in the frame.
 */
package com.taltatia.zenrorix.loyaltycards.add;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltatia.zenrorix.loyaltycards.add.enter_details.BaseNewCardFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.enter_details.EnterNewCustomCardDetailsFragment;
import com.taltatia.zenrorix.loyaltycards.add.list.ChooseNewLoyaltyProgramFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import fr.taltatia.android.R;

public class AddCardActivity extends BaseFragmentActivity implements BaseNewCardFragment.ContainerActions,
        ChooseNewLoyaltyProgramFragment.ContainerActions, TrackableScreen {

    private final TrackableScreenData screenData = screen("loyalty_cards_add_card");

    private Toolbar toolbar;
    private FragmentManager fragmentManager;

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loyalty_card);

        toolbar = initToolBar();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment that was in the frame, so the
        // chooser is added only on a first launch; adding it every time would put a second chooser
        // on top of the restored one.
        if (fragmentManager.findFragmentById(R.id.addCardContentFrame) == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment chooseNewLoyaltyProgramFragment = ChooseNewLoyaltyProgramFragment.newInstance();
            fragmentTransaction.add(R.id.addCardContentFrame,
                    chooseNewLoyaltyProgramFragment,
                    "CHOOSE_NEW_LOYALTY_PROGRAM_FRAGMENT");
            fragmentTransaction.commit();
        }
    }

    private void onNavigationClick(View view) {
        // From the chooser, or from a fragment tagged MY_CARD_FRAGMENT, the button closes the
        // activity. From any other fragment, the details fragments included, it replaces the frame
        // with a new chooser instead of popping the back stack.
        if (isNavigationOnTop()) {
            finish();
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment chooseNewLoyaltyProgramFragment = ChooseNewLoyaltyProgramFragment.newInstance();
        transaction.replace(R.id.addCardContentFrame,
                chooseNewLoyaltyProgramFragment,
                "CHOOSE_NEW_LOYALTY_PROGRAM_FRAGMENT");
        transaction.commit();
    }

    private boolean isNavigationOnTop() {
        Fragment current = fragmentManager.findFragmentById(R.id.addCardContentFrame);
        // An empty frame gives a null tag, which counts as not on top.
        String tag = current == null ? null : current.getTag();
        return "MY_CARD_FRAGMENT".equals(tag)
                || "CHOOSE_NEW_LOYALTY_PROGRAM_FRAGMENT".equals(tag);
    }

    @Override
    public void setTitleText(int stringId) {
        toolbar.setTitle(stringId);
    }

    @Override
    public void showMyCardsScreen() {
        finish();
    }

    @Override
    public void showCardDetailsScreen(String cardCode) {
        // The card screen is opened before this activity finishes, so the add flow does not remain
        // under it.
        MyCardActivity.launchWithViewCardsSnackbar(this, cardCode);
        finish();
    }

    @Override
    public void showAddCardScreen(LoyaltyProgramViewModel cardViewModel) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Arguments are evaluated left to right, so the fragment's constructor runs before
        // BaseNewCardFragment.TAG is read; for EnterNewCardDetailsFragment the tag is therefore
        // "ENTER_NEW_CARD_DETAILS_FRAGMENT".
        transaction.replace(R.id.addCardContentFrame, EnterNewCardDetailsFragment.newInstance(cardViewModel),
                BaseNewCardFragment.TAG);
        transaction.addToBackStack(BaseNewCardFragment.TAG);
        // A plain commit throws IllegalStateException once the activity state is saved; this
        // variant avoids that, but the transaction may be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showAddCustomCardScreen() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.addCardContentFrame, EnterNewCustomCardDetailsFragment.newInstance(),
                BaseNewCardFragment.TAG);
        transaction.addToBackStack(BaseNewCardFragment.TAG);
        transaction.commitAllowingStateLoss();
    }
}
