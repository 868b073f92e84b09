/*
 * Shows a searchable single-column list of loyalty programs and hands each user action to an
 * injected presenter, which calls back into this fragment through the LoyaltyProgramsContract.View
 * methods. The hosting activity must implement ContainerActions, which handles navigation to the
 * add-card screens and sets the toolbar title. Injection happens in onCreate, so the presenter and
 * adapter are ready before onCreateView binds the adapter to the RecyclerView. onViewCreated then
 * passes the presenter this view plus any program restored from saved state. Every text change in
 * the toolbar search view reaches presenter.onQuery, and onDestroyView tells the presenter the
 * view is gone.
 */
package com.taltatia.zenrorix.loyaltycards.add.list;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.toasts.StyledToastWrapper;
import com.taltatia.common.ui_common.TaltatiaDrawableCompat;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.loyaltycards.add.LoyaltyProgramViewModel;

import fr.taltatia.android.R;

import java.util.List;

import javax.inject.Inject;

public class ChooseNewLoyaltyProgramFragment extends Fragment implements LoyaltyProgramsContract.View {

    public static final String TAG = "CHOOSE_NEW_LOYALTY_PROGRAM_FRAGMENT";

    /**
     * Bundle key under which onSaveInstanceState stores the presenter's selected program and
     * onViewCreated reads it back.
     */
    private static final String KEY_SELECTED_LOYALTY_PROGRAM = "KEY_SELECTED_LOYALTY_PROGRAM";

    private RecyclerView recyclerView;

    private ProgressBar progressBar;

    /**
     * Kept in a field so the query and suggestion listeners can collapse the search action view.
     */
    private MenuItem searchMenuItem;

    /**
     * Filled through AppDependencyInjection in onCreate and null before that call.
     */
    @Inject
    LoyaltyProgramsContract.Presenter presenter;

    @Inject
    LoyaltyProgramAdapter adapter;

    /**
     * Host callbacks, taken from the attached context and cleared in onDestroy, so every use is
     * null-checked.
     */
    private ContainerActions containerActions;

    /**
     * Click handler for the custom-card container wired in onCreateView; it forwards straight to
     * the presenter.
     */
    private void onAddCustomCardButtonClicked(View view) {

        presenter.onAddCustomCardClicked();
    }

    /**
     * Wires the search view from the menu inflated in onCreateOptionsMenu. It returns early when
     * there is no activity, and hides the search item when that item has no SearchView action
     * view.
     */
    private void initSearchView(@NonNull Menu menu) {

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        searchMenuItem = menu.findItem(R.id.menu_search);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        if (searchView == null) {
            Hipster.d("Unable to get SearchView from Menu").send();
            searchMenuItem.setVisible(false);
            return;
        }

        // The query text is colored with the gunmetal color from the styles resources.
        EditText searchEditText = searchView.findViewById(com.taltatia.model.R.id.search_src_text);
        searchEditText.setTextColor(ResourcesCompat.getColor(getResources(), com.taltatia.styles.R.color.gunmetal, null));

        searchView.setContentDescription(getString(com.taltatia.model.R.string.abc_searchview_description_query));

        // replace the search plate background with a transparent one
        View searchPlate = searchView.findViewById(com.taltatia.model.R.id.search_plate);
        if (searchPlate != null) {
            searchPlate.setBackgroundResource(R.drawable.searchview_background_transparent);
        }

        // Connects the search view to the activity's searchable configuration, fetched from
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            // Submitting only collapses the search, because filtering already happened on each
            // change in onQueryTextChange; returning false leaves SearchView's default submit
            // handling in place.
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every change, including clearing the field to an empty string, goes to the
                // presenter, which decides which list to display.
                presenter.onQuery(query);
                return false;
            }
        });

        // Selecting or clicking a suggestion closes the search action view; returning false keeps
        // SearchView's default suggestion handling.
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                searchMenuItem.collapseActionView();
                return false;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                searchMenuItem.collapseActionView();
                return false;
            }
        });
    }

    public static ChooseNewLoyaltyProgramFragment newInstance() {
        return new ChooseNewLoyaltyProgramFragment();
    }

    /**
     * Hands the list reference to the adapter and redraws all rows.
     */
    @Override
    public void displayAvailableCards(List<LoyaltyProgramViewModel> loyaltyProgramItemList) {

        adapter.setItems(loyaltyProgramItemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {

        // The check skips the call when the visibility already matches; progressBar is only set in
        // onCreateView, so these methods need the view to exist.
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAddCardScreen(LoyaltyProgramViewModel program) {

        // Does nothing after onDestroy has cleared the host reference.
        if (containerActions != null) {
            containerActions.showAddCardScreen(program);
        }
    }

    @Override
    public void showAddCustomCardScreen() {

        if (containerActions != null) {
            containerActions.showAddCustomCardScreen();
        }
    }

    @Override
    public void showProgress() {

        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String message) {
        // Errors appear as a long styled toast, and nothing is shown while the fragment has no
        // activity.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            StyledToastWrapper.showText(activity, getView(), message, StyledToastWrapper.Duration.LONG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement ContainerActions.
        containerActions = (ContainerActions) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection must come before onCreateView, which sets the injected adapter on the
        // RecyclerView.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);

        containerActions = (ContainerActions) getActivity();

        // Needed for onCreateOptionsMenu to run, and that method builds the search view.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_card_menu, menu);

        initSearchView(menu);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.fragment_choose_new_loyalty_program, container, false);

        recyclerView = view.findViewById(R.id.availableLoyaltyCards);
        progressBar = view.findViewById(android.R.id.progress);
        view.findViewById(R.id.addCardContainer).setOnClickListener(this::onAddCustomCardButtonClicked);

        // A GridLayoutManager with a span count of 1 lays the items out as a single vertical
        // column.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared so that no callback reaches the host after destruction.
        containerActions = null;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told before the base class tears down the view.
        presenter.onViewDestroyed();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (containerActions != null) {
            // The title is set on every resume, not only on first display.
            containerActions.setTitleText(R.string.loyalty_cards_choose_new_loyalty_card_title);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Whatever the presenter returns is stored as a Parcelable under
        // KEY_SELECTED_LOYALTY_PROGRAM.
        outState.putParcelable(KEY_SELECTED_LOYALTY_PROGRAM, presenter.getSelectedLoyaltyProgramToSaveInstanceState());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null on a fresh start; after recreation it holds the program saved in
        // onSaveInstanceState.
        LoyaltyProgramViewModel savedLoyaltyProgram = null;
        if (savedInstanceState != null) {
            savedLoyaltyProgram = savedInstanceState.getParcelable(KEY_SELECTED_LOYALTY_PROGRAM);
        }

        presenter.onViewCreated(this, savedLoyaltyProgram);

        // The adapter needs the presenter before any row is tapped, because onProgramClicked calls
        // it without a null check.
        adapter.setPresenter(presenter);

        // Multiplies the leaf color over the background of the loyaltyProgramBackgroundLeft view
        // in this fragment's layout.
        RelativeLayout productTypeBar = view.findViewById(R.id.loyaltyProgramBackgroundLeft);
        TaltatiaDrawableCompat.setColorFilter(productTypeBar.getBackground(),
                ResourcesCompat.getColor(getResources(),
                        com.taltatia.styles.R.color.leaf, null), TaltatiaDrawableCompat.CompatBlendMode.MULTIPLY);
    }

    /**
     * Callbacks the hosting activity must implement; onAttach casts the context to this type.
     */
    public interface ContainerActions {
        void showAddCardScreen(LoyaltyProgramViewModel brand);

        void showAddCustomCardScreen();

        void setTitleText(@StringRes int titleText);
    }
}
