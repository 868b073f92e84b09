/*
 * Shows an empty state for the favourites or shopping-list screen, with a title, a description, an
 * optional icon and a row of brochure suggestions below. Arguments from
 * newFavoritesEmptyFragmentInstance are read in onCreate, and onCreateView builds hidden
 * placeholder containers. From onResume, brochures are loaded through
 * GetEmptyScreenBrochuresUseCase into LiveData. For favourites, this happens only while the unread
 * count is zero. Each Resource state switches the view between loading, suggestions and a
 * no-result text. A bottom-navigation subscription, kept between onStart and onDestroyView, tracks
 * brochure impressions when the favourites tab is visited.
 */
package com.taltatia.zenrorix.navigation.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.mvvm.Resource;
import com.taltatia.zenrorix.navigation.home.BottomNavigationEventBus;
import com.taltatia.zenrorix.navigation.home.BottomNavigationSection;
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel;
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting;
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase;

import fr.taltatia.android.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class GenericEmptyFragment extends Fragment
{
    public static final String TAG = "CouponEmptyFragment";
    public static final String TAG_EMPTYLIST = "tag_emptylist";
    private static final String EXTRA_FRAGMENT_TYPE = "fragmentType";
    private static final String KEY_EMPTY_TITLE = "emptyTitleId";
    private static final String KEY_EMPTY_DESC = "emptyDescriptionId";
    private static final String KEY_EMPTY_NORES = "emptyNoResultId";
    private static final String KEY_EMPTY_IMAGE = "emptyImageId";

    private ImageView emptyIconImageView;
    private RelativeLayout mainEmptyDescriptionLayoutView;
    private TextView emptyTitleTextView;
    private TextView emptyDescriptionTextView;
    private LinearLayout emptySuggestionsLinearLayout;
    private ProgressBar loadingProgressBar;
    /**
     * Unread-count subscription; it lives only between onResume and onPause.
     */
    private Disposable unreadDisposable;
    /**
     * Null until a non-empty brochure list arrives; handleBottomNavigationEvent checks for that
     * before tracking.
     */
    private EmptyFragmentBrochuresBinder brochuresBinder;
    private int emptyTitleStringResId;
    private int emptyDescriptionStringResId;
    private int emptyNoResultStringResId;
    private int emptyImageDrawableResId;
    /**
     * Stays null if the fragment has no arguments, in which case onResume starts no loading at
     * all.
     */
    private FragmentType fragmentType;
    /**
     * Bottom-navigation subscription, replaced in onStart and disposed in onDestroyView.
     */
    private Disposable bottomNavigationEventDisposable;

    @Inject
    FavoriteRepository favoriteRepository;

    @Inject
    SchedulersProvider schedulersProvider;

    @Inject
    GetEmptyScreenBrochuresUseCase getEmptyScreenBrochuresUseCase;

    @Inject
    BottomNavigationEventBus bottomNavigationEventBus;

    /**
     * The LiveData currently observed; kept so a reload can detach its observers before observing
     * the new one.
     */
    private LiveData<Resource<List<ShelfListItemModel>>> brochuresLiveData;

    public enum FragmentType
    {
        FAVOURITE,
        SHOPPING_LIST
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);// init the app dependency injection
        // Injection has to happen here, before onStart and onResume use the injected repository,
        // use case and event bus.
        AppDependencyInjection.getComponent(requireActivity()).inject(this);

        Bundle args = getArguments();
        if (args != null)
        {
            // The type is stored as its enum ordinal. If the key is missing, Bundle.getInt returns
            // 0, which picks FAVOURITE.
            fragmentType = FragmentType.values()[getArguments().getInt(EXTRA_FRAGMENT_TYPE)];
            emptyTitleStringResId = args.getInt(KEY_EMPTY_TITLE);
            emptyDescriptionStringResId = args.getInt(KEY_EMPTY_DESC);
            emptyNoResultStringResId = args.getInt(KEY_EMPTY_NORES);
            emptyImageDrawableResId = args.getInt(KEY_EMPTY_IMAGE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_generic_empty, container, false);

        emptyIconImageView = view.findViewById(R.id.genericEmptyFixedIcon);
        emptyTitleTextView = view.findViewById(R.id.genericEmptyFixedTitle);
        emptyDescriptionTextView = view.findViewById(R.id.genericEmptyFixedSmallText);
        loadingProgressBar = view.findViewById(R.id.genericEmptyLoading);
        emptySuggestionsLinearLayout = view.findViewById(R.id.genericEmptySuggestions);
        mainEmptyDescriptionLayoutView = view.findViewById(R.id.genericEmptyFixedLy);

        // Runs after all view lookups, because initViews writes into those views and reads the
        // resource ids set in onCreate.
        initViews();

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Disposing here ends delivery of bottom-navigation events once the views that the
        // handlers touch are gone.
        if (bottomNavigationEventDisposable != null)
        {
            bottomNavigationEventDisposable.dispose();
        }

        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        // Nulled after disposing so that a later onPause without a new subscription does nothing.
        if (unreadDisposable != null)
        {
            unreadDisposable.dispose();
            unreadDisposable = null;
        }

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Either type starts a load, by different routes; a null type matches neither branch.
        if (FragmentType.FAVOURITE.equals(fragmentType) || FragmentType.SHOPPING_LIST.equals(fragmentType))
        {
            if (FragmentType.FAVOURITE.equals(fragmentType))
            {
                // Counting runs on the IO scheduler and results arrive on the UI scheduler, since
                // onUnreadCountChanged may touch views. Errors are only logged.
                unreadDisposable =
                        favoriteRepository.getTotalUnreadCount()
                                .subscribeOn(schedulersProvider.getIo())
                                .observeOn(schedulersProvider.getUi())
                                .subscribe(this::onUnreadCountChanged, Hipster::e);
            }
            else
            {
                // Shopping-list screens load suggestions directly, without waiting on any count.
                loadBrochures();
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // onStart can run several times without onDestroyView in between, so the old subscription
        // is dropped first to avoid doubled events.
        if (bottomNavigationEventDisposable != null)
        {
            bottomNavigationEventDisposable.dispose();
        }
        // Only events for the FAVORITES section get through; errors are logged and sent.
        bottomNavigationEventDisposable = bottomNavigationEventBus.getBottomSectionNavigationObservable()
                .filter(event -> event.getSection() == BottomNavigationSection.FAVORITES)
                .subscribe(this::handleBottomNavigationEvent, e -> Hipster.e(e).send());
    }

    private void onUnreadCountChanged(Long count) throws Exception
    {
        // Suggestions are fetched only when nothing is unread; every emission of 0 triggers a
        // fresh load, and nonzero counts change nothing.
        if (count == 0)
        {
            loadBrochures();
        }
    }

    public static GenericEmptyFragment newFavoritesEmptyFragmentInstance()
    {
        GenericEmptyFragment genericEmptyFragment = new GenericEmptyFragment();

        // The icon id is 0, which makes initViews keep whatever icon the layout defines.
        Bundle args = getArgsBundle(
                R.string.ticker_no_entry, R.string.favorite_empty_hint, R.string.search_result_title, 0);
        args.putInt(EXTRA_FRAGMENT_TYPE, FragmentType.FAVOURITE.ordinal());

        genericEmptyFragment.setArguments(args);

        return genericEmptyFragment;
    }

    private static Bundle getArgsBundle(int titleResId, int descriptionResId, int noResultResId, int ImageResId)
    {
        Bundle args = new Bundle();
        args.putInt(KEY_EMPTY_TITLE, titleResId);
        args.putInt(KEY_EMPTY_DESC, descriptionResId);
        args.putInt(KEY_EMPTY_NORES, noResultResId);
        args.putInt(KEY_EMPTY_IMAGE, ImageResId);
        return args;
    }

    private void handleBrochuresResource(Resource resource)
    {
        // Loading shows the progress bar; loaded data goes to showBrochures; every other resource
        // state shows the no-result text.
        if (resource instanceof Resource.LoadingResource)
        {
            switchPreviewComponentsVisibility(false, false);
        }
        else if (resource instanceof Resource.LoadedResource)
        {
            final Resource.LoadedResource<List<ShelfListItemModel>> loadedResource =
                    (Resource.LoadedResource<List<ShelfListItemModel>>) resource;
            showBrochures(loadedResource.getData());
        }
        else
        {
            switchPreviewComponentsVisibility(false, true);
        }
    }

    private void handleBottomNavigationEvent(BottomNavigationEventBus.Event event) throws Exception
    {
        switch (event.getType())
        {
            // Only VISIT events track impressions, and only once a binder exists. Visits before
            // any brochures have loaded are skipped.
            case VISIT:
                if (brochuresBinder != null)
                {
                    this.brochuresBinder.trackBrochureImpressions();
                }
        }
    }

    private void loadBrochures()
    {
        // Each call gets a new LiveData from the use case, always sorted by NEARBY.
        LiveData<Resource<List<ShelfListItemModel>>> liveData =
                getEmptyScreenBrochuresUseCase.run(ShelfSorting.NEARBY);

        if (brochuresLiveData != null)
        {
            // Removing the old observers keeps a single LiveData feeding the UI, so an earlier
            // load cannot overwrite a later one.
            brochuresLiveData.removeObservers(this);
        }

        // The fragment is the lifecycle owner, so results are delivered only while it is at least
        // started.
        liveData.observe(this, resource -> handleBrochuresResource(resource));
        brochuresLiveData = liveData;
    }

    private void showBrochures(final List<ShelfListItemModel> models)
    {
        FragmentActivity activity = getActivity();

        if (!models.isEmpty())
        {
            // A new binder is created over the suggestions row for every non-empty result,
            // replacing the previous one.
            brochuresBinder = new EmptyFragmentBrochuresBinder(emptySuggestionsLinearLayout, models, activity, fragmentType);
            brochuresBinder.initCards();
            // If the favourites tab is already the last visited section, impressions are tracked
            // now; otherwise tracking waits for a VISIT event in handleBottomNavigationEvent.
            if (bottomNavigationEventBus.getLastVisitedSection() == BottomNavigationSection.FAVORITES)
            {
                brochuresBinder.trackBrochureImpressions();
            }
            switchPreviewComponentsVisibility(true, false);
        }
        else
        {
            // An empty list is handled like an error: the no-result text appears instead of
            // suggestions.
            switchPreviewComponentsVisibility(false, true);
        }
    }

    private void switchPreviewComponentsVisibility(
            boolean isShelfVisible,
            boolean isTextVisible)
    {
        // Results can arrive after the view is destroyed; this early return keeps the view fields
        // from being touched then.
        if (getView() == null)
        {
            return;
        }

        // The three cases are exclusive and checked in order, so passing true for both flags shows
        // the suggestions.
        if (isShelfVisible)
        {
            mainEmptyDescriptionLayoutView.setVisibility(View.VISIBLE);
            emptySuggestionsLinearLayout.setVisibility(View.VISIBLE);
            loadingProgressBar.setVisibility(View.GONE);
        }
        else if (isTextVisible)
        {
            loadingProgressBar.setVisibility(View.GONE);
            // The description is replaced by the no-result string and the block is centred,
            // turning the empty hint into a message.
            emptyDescriptionTextView.setText(emptyNoResultStringResId);
            emptySuggestionsLinearLayout.setVisibility(View.GONE);
            mainEmptyDescriptionLayoutView.setVisibility(View.VISIBLE);
            mainEmptyDescriptionLayoutView.setGravity(Gravity.CENTER);
        }
        else
        {
            // Only the progress bar is switched on here; other views keep their current
            // visibility.
            loadingProgressBar.setVisibility(View.VISIBLE);
        }
    }

    private void initViews()
    {
        // An id of 0 means no icon was supplied, and the layout's own image stays.
        if (emptyImageDrawableResId != 0)
        {
            emptyIconImageView.setImageResource(emptyImageDrawableResId);
        }

        emptyTitleTextView.setText(emptyTitleStringResId);
        emptyDescriptionTextView.setText(emptyDescriptionStringResId);

        // Clears any children of the suggestions row before placeholders are added, so only these
        // containers remain in it.
        emptySuggestionsLinearLayout.removeAllViews();

        // create empty containers
        int containersCount = getResources().getInteger(R.integer.brochure_containers_count_on_empty_fragment);
        int marginVertical = getResources().getDimensionPixelSize(R.dimen.brochure_containers_margin_on_empty_fragment);
        int spacing = getResources().getDimensionPixelSize(R.dimen.brochure_containers_spacing_on_empty_fragment);
        int previewWidth = getResources().getDimensionPixelSize(
                com.taltatia.styles.R.dimen.previewImageWidth);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Each container has a fixed width of previewWidth and wraps its height, with top, bottom
        // and start margins of marginVertical. An end margin of spacing is added to every
        // container after the first; with three containers, the second and third get it.
        for (int i = 0; i < containersCount; i++)
        {
            View child = inflater.inflate(R.layout.grid_brochure_item, emptySuggestionsLinearLayout, false);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(previewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = marginVertical;
            lp.bottomMargin = marginVertical;
            MarginLayoutParamsCompat.setMarginStart(lp, marginVertical);

            if (i > 0)
            {
                MarginLayoutParamsCompat.setMarginEnd(lp, spacing);
            }

            // Containers start hidden and stay so unless something later makes them visible.
            child.setVisibility(View.GONE);
            emptySuggestionsLinearLayout.addView(child, lp);
        }
    }
}
