/*
 * Shows the user's loyalty cards in a RecyclerView and acts as the passive View for the injected
 * presenter, passing lifecycle and click events on to it. The presenter and adapter fields are
 * filled by injection in onCreate, and views are looked up in onCreateView. The fragment registers
 * itself with the presenter at the end of onViewCreated, and data loading starts from onResume.
 * The host activity must implement ViewContainerActions, which mirrors the empty and synchronizing
 * states. A long press opens a confirm dialog whose positive button asks the presenter to delete
 * that card.
 */
package com.taltatia.zenrorix.loyaltycards.my_cards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.DividerItemDecoration;
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity;
import com.google.android.material.snackbar.Snackbar;

import fr.taltatia.android.R;

import java.util.List;

/**
 * <p>Fragment showing list of all my loyalty cards</p>
 */
public class MyCardsFragment extends Fragment implements MyCardsContract.View, MyLoyaltyCardsAdapter.OnClickListener {
    /**
     * Set by injection in onCreate; every lifecycle forward below dereferences it without a null
     * check.
     */
    MyCardsContract.Presenter presenter;
    MyLoyaltyCardsAdapter myLoyaltyCardsAdapter;

    private RecyclerView myCards;
    private ProgressBar progress;

    /**
     * Holds the attached context after the cast in onAttach; the cast throws ClassCastException
     * when the host does not implement ViewContainerActions.
     */
    private ViewContainerActions viewContainerActions;

    /**
     * Callbacks the host activity implements so its own UI can follow the fragment's empty and
     * synchronizing states.
     */
    public interface ViewContainerActions {
        void showEmptyView();

        void hideEmptyView();

        void showSynchronizing();

        void hideSynchronizing();
    }

    public MyCardsFragment() {
    }

    public static MyCardsFragment newInstance() {
        return new MyCardsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onViewCreated, which reads both presenter and
        // myLoyaltyCardsAdapter.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_cards_mycards, container, false);
        myCards = (RecyclerView) view.findViewById(R.id.rvMyCards);
        // The progress bar is found under the framework id android.R.id.progress, not an
        // app-defined id.
        progress = (ProgressBar) view.findViewById(android.R.id.progress);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        viewContainerActions = (ViewContainerActions) context;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told first so it disposes its load, sync and delete subscriptions while
        // the views still exist.
        presenter.onViewDestroyed();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myCards.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCards.setHasFixedSize(true);

        Resources resources = requireActivity().getResources();
        Drawable divider = ResourcesCompat.getDrawable(resources, R.drawable.list_item_my_cards_divider, null);
        myCards.addItemDecoration(new DividerItemDecoration(divider));

        myCards.setAdapter(myLoyaltyCardsAdapter);
        myLoyaltyCardsAdapter.setOnClickListener(this);
        // Only stores this view in the presenter; the first load is triggered later by onResume.
        presenter.onViewCreated(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the local cards, and the presenter then starts a server sync on top
        // of that.
        presenter.onResume();
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        // getView() is null before onCreateView and after onDestroyView; in that case nothing
        // changes, not even the host callback.
        View view = getView();
        if (view != null) {
            setEmptyViewVisibility(view, View.VISIBLE);
            myCards.setVisibility(View.GONE);
            viewContainerActions.showEmptyView();
        }
    }

    @Override
    public void showError(String text) {
        StyledToastWrapper.showText(requireActivity(), getView(), text, StyledToastWrapper.Duration.LONG);
    }

    @Override
    public void showListView() {
        if (myCards.getVisibility() != View.VISIBLE) {
            myCards.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        // Only the empty view and the host are updated; the list is made visible again separately
        // by showListView.
        View view = getView();
        if (view != null) {
            setEmptyViewVisibility(view, View.GONE);
            viewContainerActions.hideEmptyView();
        }
    }

    @Override
    public void hideProgress() {
        // progress stays null until onCreateView has run.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSyncInProgress() {
        viewContainerActions.showSynchronizing();
    }

    @Override
    public void hideSyncInProgress() {
        viewContainerActions.hideSynchronizing();
    }

    @Override
    public void showMyLoyaltyCards(List<MyCardViewModel> myLoyaltyCards) {
        myLoyaltyCardsAdapter.setMyLoyaltyCards(myLoyaltyCards);
    }

    @Override
    public void showCardDetail(MyCardViewModel selectedMyCard) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            MyCardActivity.launch(activity, selectedMyCard);
        }
    }

    /**
     * The lint suppression covers the custom duration: setDuration(7000) replaces LENGTH_LONG with
     * 7000 ms.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void showCardSyncError() {
        View view = getView();

        if (view != null) {
            Snackbar snackbar = Snackbar
                    .make(view, R.string.loyalty_cards_sync_error, Snackbar.LENGTH_LONG)
                    .setDuration(7000);
            // Retry re-runs only the server sync through presenter.refresh, not the local load.
            snackbar.setAction(R.string.loyalty_cards_sync_retry, this::retrySync);
            snackbar.show();
        }
    }

    private void retrySync(View view) {
        presenter.refresh();
    }

    @Override
    public void onClick(MyCardViewModel clickedMyCard) {
        presenter.onItemSelected(clickedMyCard);
    }

    @Override
    public void onLongPress(final MyCardViewModel pressedMyCard) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.loyalty_cards_delete_card_message);
        builder.setTitle(R.string.loyalty_cards_delete_card_title);

        // The long-pressed card is captured in the lambda, so the delete applies to that card
        // whatever is tapped later.
        builder.setPositiveButton(R.string.loyalty_cards_delete_card_positive, (dialog, which) -> confirmDelete(pressedMyCard, dialog, which));

        builder.setNegativeButton(R.string.loyalty_cards_delete_card_negative, (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();
        dialog.show();

        // The colors are set after show() because AlertDialog.getButton returns null until the
        // dialog is shown.
        Resources resources = getResources();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(resources.getColor(com.taltatia.styles.R.color.steel));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(com.taltatia.styles.R.color.steel80));
    }

    private void confirmDelete(MyCardViewModel pressedMyCard, DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.onDeleteConfirmed(pressedMyCard);
    }

    private boolean isEmptyViewStubShown(View rootView) {
        return findEmptyViewStub(rootView) != null;
    }

    /**
     * Skips setVisibility when no empty view is found or when it is already in the requested
     * state.
     */
    private void setEmptyViewVisibility(View rootView, int visibility) {
        View emptyView = getEmptyView(rootView);

        if (emptyView != null && emptyView.getVisibility() != visibility) {
            emptyView.setVisibility(visibility);
        }
    }

    /**
     * Returns the view with the stub id while it is present in the hierarchy. Otherwise it looks
     * up emptyLoyaltyCards, which can also be null and is then ignored by setEmptyViewVisibility.
     */
    private View getEmptyView(View rootView) {
        View emptyViewStub = findEmptyViewStub(rootView);

        if (isEmptyViewStubShown(rootView)) {
            return emptyViewStub;
        }

        return rootView.findViewById(R.id.emptyLoyaltyCards);
    }

    private View findEmptyViewStub(View rootView) {
        return rootView.findViewById(R.id.stubImportEmptyLoyaltyCards);
    }
}
