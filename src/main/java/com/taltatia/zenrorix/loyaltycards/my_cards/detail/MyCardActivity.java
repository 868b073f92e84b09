/*
 * Hosts the detail screen for one loyalty card and swaps its content frame between a detail
 * fragment tagged "MY_CARD_FRAGMENT" and an edit fragment tagged BaseEditCardFragment.TAG. It is
 * opened through launch, which passes the full view model, or launchWithViewCardsSnackbar, which
 * passes a record ID and a snackbar flag. onCreate hands those extras to the injected presenter.
 * When only a card number and a loyalty program ID are present, it adds the detail fragment itself
 * and hides the edit action. The presenter drives the screen through the MyCardContract.View
 * callbacks: progress, edit and close icons, and which fragment is shown.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.loyaltycards.my_cards.MyCardViewModel;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.BaseEditCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCardFragment;
import com.taltatia.zenrorix.loyaltycards.my_cards.edit.EditMyCustomCardFragment;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import fr.taltatia.android.R;

public class MyCardActivity extends BaseFragmentActivity implements MyCardContract.View,
        BaseEditCardFragment.ContainerActions, MyCardFragment.ContainerActions,
        Toolbar.OnMenuItemClickListener, TrackableScreen {

    /**
     * Parcels the whole card into the extras and slides the new screen up from the bottom while
     * the calling screen stays still.
     */
    public static void launch(final Activity activity, final MyCardViewModel myCard) {
        final Bundle extras = new Bundle();
        extras.putParcelable(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL, myCard);
        final Intent intent = new Intent(activity, MyCardActivity.class).putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
    }

    /**
     * Passes only the card's record ID plus the flag that shows the "card added" snackbar;
     * onCreate then gives the presenter a null view model and this ID.
     */
    public static void launchWithViewCardsSnackbar(final Activity activity,
                                                   final String myCardViewModelId) {

        Bundle extras = new Bundle();
        extras.putString(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL_ID, myCardViewModelId);
        extras.putBoolean(MyCardContract.View.KEY_MY_CARD_VIEW_SHOW_CARDS_LIST_SNACKBAR, true);
        final Intent intent = new Intent(activity, MyCardActivity.class).putExtras(extras);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.nothing);
    }

    @Inject
    MyCardContract.Presenter presenter;

    private Toolbar toolbar;
    private ProgressBar progress;
    /**
     * Read only when the options menu is created; the card-number path in onCreate clears it so
     * the menu starts without the edit action.
     */
    private boolean editCardIsVisible = true;

    /**
     * Returned by getScreenData so the screen is tracked as "loyalty_cards_details".
     */
    private final TrackableScreenData screenData = screen("loyalty_cards_details");

    /**
     * The toolbar's up arrow closes the screen through finish, so the slide-down exit plays.
     */
    private void onNavigateUpClicked(View view) {
        finish();
    }

    /**
     * The snackbar's show-cards action also just closes this screen.
     */
    private void onShowCardsClicked(View view) {
        finish();
    }

    /**
     * Removes the detail fragment and adds the edit fragment in the same fade-animated
     * transaction, so both changes apply together.
     */
    private void openEditFragment(final Fragment fragment, final String fragmentTag) {
        final FragmentTransaction transaction =
                removeFragments(getSupportFragmentManager(), "MY_CARD_FRAGMENT");
        transaction.add(R.id.myCardContentFrame, fragment, fragmentTag);
        transaction.commit();
    }

    /**
     * Starts a fade-animated transaction that removes each fragment found under the given tags and
     * skips tags with no fragment. The transaction is returned uncommitted so the caller can add a
     * fragment before committing.
     */
    private FragmentTransaction removeFragments(
            @NonNull final FragmentManager fragmentManager,
            @NonNull final String... fragmentsTags) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        for (String fragmentTag : fragmentsTags) {
            final Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        return transaction;
    }

    /**
     * Only ever shows an item, and hiding happens in onMenuItemClick. An id not found in the menu
     * is ignored.
     */
    private void setMenuItemVisible(@IdRes final int itemId) {
        final MenuItem menuItem = toolbar.getMenu().findItem(itemId);
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    @Override
    public void clearTitleText() {
        toolbar.setTitle("");
    }

    /**
     * Plays the slide-down exit that mirrors the slide-up entry of both launch methods. It runs on
     * every call to finish, including from onCardDeleted and both click handlers.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_down);
    }

    @Override
    public TrackableScreenData getScreenData() {
        return screenData;
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onCardDeleted() {
        finish();
    }

    /**
     * Goes through the same path as a tap on the close-edit item: the presenter gets
     * onCloseEditCardClicked and the item is hidden.
     */
    @Override
    public void onCardUpdated() {
        onMenuItemClick(toolbar.getMenu().findItem(R.id.close_edit_card));
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);

        toolbar = findViewById(R.id.toolbar);
        progress = findViewById(android.R.id.progress);

        toolbar = initToolBar();
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationOnClickListener(this::onNavigateUpClicked);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        Bundle extras = getIntent().getExtras();
        // Without extras the error is logged and onCreate returns early, so the content frame
        // stays empty and the presenter is never called.
        if (extras == null) {
            Hipster.e("Extras null").send();
            return;
        }

        // An indefinite snackbar stays until it is dismissed or its action is tapped.
        if (extras.getBoolean(MyCardContract.View.KEY_MY_CARD_VIEW_SHOW_CARDS_LIST_SNACKBAR)) {
            final Snackbar snackbar = Snackbar.make(findViewById(com.taltatia.common.R.id.container),
                    R.string.loyalty_cards_card_added_message,
                    Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.loyalty_cards_card_added_show_cards_action,
                    this::onShowCardsClicked);
            snackbar.show();
        }

        // True when the activity is being recreated, for example after a rotation.
        final boolean rotation = (savedInstanceState != null);

        // A card view model or its ID is handed to the presenter; otherwise a card number and
        // loyalty program ID open the detail fragment directly.
        if (extras.containsKey(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL) ||
                extras.containsKey(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL_ID)) {
            // Either value may be null, because launch supplies only the view model and
            // launchWithViewCardsSnackbar only the ID; the presenter also gets showEditIcon set to
            // true.
            MyCardViewModel viewModel = extras.getParcelable(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL);
            String id = extras.getString(MyCardContract.View.KEY_MY_CARD_VIEW_MODEL_ID);
            presenter.onViewCreated(this, viewModel, id, rotation, true);
        } else if (extras.containsKey(MyCardContract.View.KEY_MY_CARD_VIEW_CARD_NUMBER) &&
                extras.containsKey(MyCardContract.View.KEY_MY_CARD_VIEW_LOYALTY_PROGRAM_ID)) {
            // Set before the options menu is created, so onCreateOptionsMenu hides the edit action
            // for this path.
            editCardIsVisible = false;
            // Clears any fragment still under the edit or detail tag, for example one restored
            // after recreation, before a fresh detail fragment is added.
            final FragmentTransaction transaction =
                    removeFragments(getSupportFragmentManager(),
                            BaseEditCardFragment.TAG,
                            BaseEditCardFragment.TAG,
                            "MY_CARD_FRAGMENT");
            String cardNumber = extras.getString(MyCardContract.View.KEY_MY_CARD_VIEW_CARD_NUMBER);
            String loyaltyProgramId = extras.getString(MyCardContract.View.KEY_MY_CARD_VIEW_LOYALTY_PROGRAM_ID);
            // containsKey doesn't ensure a non-null value. If either value is null, the
            // transaction still commits but only removes fragments.
            if (cardNumber != null && loyaltyProgramId != null) {
                transaction.add(R.id.myCardContentFrame, MyCardFragment.newInstance(
                        cardNumber, loyaltyProgramId),
                        "MY_CARD_FRAGMENT");
            } else {
                Hipster.e("Card number or loyalty program id is null").send();
            }

            // commitAllowingStateLoss lets the commit go ahead even after state has been saved;
            // the change is then not kept if that state is restored.
            transaction.commitAllowingStateLoss();
        } else {
            // Extras without either key combination are only logged, and the screen stays empty.
            Hipster.e("Keys are missing").send();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_card, menu);
        // The edit action follows editCardIsVisible each time the menu is created; the close item
        // keeps the visibility set in menu_my_card.
        menu.findItem(R.id.edit_card).setVisible(editCardIsVisible);
        return true;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // After forwarding, the tapped item is hidden. It comes back only through showEditIcon or
        // showCloseEditIcon. Returning false reports the event as not consumed.
        if (item.getItemId() == R.id.edit_card) {
            presenter.onEditCardClicked();
        } else if (item.getItemId() == R.id.close_edit_card) {
            presenter.onCloseEditCardClicked();
        }
        item.setVisible(false);
        return false;
    }

    @Override
    protected void onStop() {
        // The presenter is told before the base class runs its own onStop.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void openEditCardScreen(final MyCardViewModel viewModel) {
        // Standard and custom cards open different edit fragments under the same
        // BaseEditCardFragment.TAG, so showMyCardDetail can remove either one.
        openEditFragment(EditMyCardFragment.newInstance(viewModel), BaseEditCardFragment.TAG);
    }

    @Override
    public void openEditCustomCardScreen(final MyCardViewModel viewModel) {
        openEditFragment(EditMyCustomCardFragment.newInstance(viewModel), BaseEditCardFragment.TAG);
    }

    @Override
    public void setTitleText(@StringRes final int titleResId) {
        toolbar.setTitle(titleResId);
    }

    @Override
    public void showCloseEditIcon() {
        setMenuItemVisible(R.id.close_edit_card);
    }

    @Override
    public void showEditIcon() {
        setMenuItemVisible(R.id.edit_card);
    }

    @Override
    public void showMyCardDetail(final MyCardViewModel viewModel) {
        toolbar.setTitle(viewModel.getName());
        // Removes the edit fragment and the old detail fragment, then adds a new detail fragment
        // built from the record ID alone; the toolbar title becomes the card name.
        final FragmentTransaction transaction =
                removeFragments(getSupportFragmentManager(),
                        BaseEditCardFragment.TAG, BaseEditCardFragment.TAG,
                        "MY_CARD_FRAGMENT");
        // Load the detail fragment with the card's record ID
        transaction.add(R.id.myCardContentFrame, MyCardFragment.newInstance(viewModel.getRecordId()),
                "MY_CARD_FRAGMENT");
        // A plain commit throws IllegalStateException if state has already been saved, unlike the
        // commitAllowingStateLoss used in onCreate.
        transaction.commit();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }
}
