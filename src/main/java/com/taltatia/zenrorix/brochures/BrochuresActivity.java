/*
 * Shows a grid of brochures handed over in the launching Intent and opens the brochure viewer, the
 * store finder or the home screen in response to taps. Launchers build the Intent with
 * createIntent. onCreate wires the injected adapter to this activity as its card listener, then
 * passes title, source and list to BrochuresPresenter, which calls back through the Brochures.View
 * methods. Image taps open the viewer directly, while distance and favorite taps go through the
 * presenter. The source extra picks the adapter's feature name and the tracking names.
 */
package com.taltatia.zenrorix.brochures;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatia.common.navigation.QuameBexIntentBuilder;
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName;
import com.taltatia.zenrorix.navigation.BaseFragmentActivity;
import com.taltatia.zenrorix.navigation.homev2.HomeActivity;
import com.taltatia.zenrorix.storefinder.StoreFinderActivity;
import com.taltatia.zenrorix.tracking.screen.TrackableScreen;
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData;

import fr.taltatia.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrochuresActivity extends BaseFragmentActivity implements Brochures.View, TrackableScreen, BrochuresRecyclerAdapter.OnCardActionListener {

    /**
     * Intent extra keys: createIntent writes them, and onCreate, isCategoriesBrochures and
     * startQuameBex read them back.
     */
    private static final String EXTRA_BROCHURES = "extraBrochures";
    private static final String EXTRA_TITLE = "extraPublisherName";
    private static final String EXTRA_SOURCE = "extraSource";
    private static final String EXTRA_SHOW_FAVORITE_STATUS = "extraShowFavoriteStatus";

    /**
     * Package-private so BrochuresActivity_MembersInjector can assign them. Both must be set
     * before onCreate, which dereferences them.
     */
    BrochuresPresenter brochuresPresenter;
    BrochuresRecyclerAdapter brochuresRecyclerAdapter;

    private TrackableScreenData screenData;

    /**
     * The list is stored as a Serializable, so the caller's List implementation must be
     * serializable at runtime or the cast throws ClassCastException.
     */
    public static Intent createIntent(String publisherName, List<BrochureViewModel> brochures, String source, Context context, boolean showFavoriteStatus) {
        final Intent intent = new Intent(context, BrochuresActivity.class);
        intent.putExtra(EXTRA_TITLE, publisherName);
        intent.putExtra(EXTRA_BROCHURES, (Serializable) brochures);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_SHOW_FAVORITE_STATUS, showFavoriteStatus);
        return intent;
    }

    /**
     * Calling equals on the literal makes a missing source extra yield false instead of throwing.
     */
    private boolean isCategoriesBrochures() {
       return "Categories".equals(getIntent().getStringExtra(EXTRA_SOURCE));
    }

    public static void launch(String publisherName, List<BrochureViewModel> brochures, String source, Context context) {
        Intent intent = BrochuresActivity.createIntent(publisherName, brochures, source, context, true);
        context.startActivity(intent);
    }

    /**
     * Same as launch but with favorite status hidden, so the adapter skips its favorite binder for
     * every card.
     */
    public static void launchWithoutFavoriteStatus(String publisherName, List<BrochureViewModel> brochures, String source, Activity context) {
        Intent intent = BrochuresActivity.createIntent(publisherName, brochures, source, context, false);
        context.startActivity(intent);
    }

    /**
     * Starts the viewer with a scene transition from the clicked brochure image to the same image in the viewer.
     * @param anchorView the image of the brochure that was clicked.
     * @param brochure the brochure that was clicked.
     */
    private void startQuameBex(ImageView anchorView, BrochureViewModel brochure) {
        // The adapter sets this name to "brochures_" plus the adapter position, for example
        // "brochures_4" for the fifth card.
        String sharedElementName = ViewCompat.getTransitionName(anchorView);

        // The animation gets an empty name when none is set, while the raw value, which may be
        // null, still goes to the viewer below.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, anchorView, sharedElementName == null ? "" : sharedElementName);

        // A BrochureThumbnailView reports the URL it actually loaded last. Any other image view
        // falls back to the model's preview URL.
        String previewUrl = brochure.getPreviewImageUrl();
        if (anchorView instanceof BrochureThumbnailView) {
            previewUrl = ((BrochureThumbnailView) anchorView).getLastLoadedImageUrl();
        }

        // Mirrors getScreenData: "shelf_categories_more" for the Categories source, and
        // "favorites_more" for every other source, including a missing one.
        String sourceFeature = isCategoriesBrochures() ? "shelf_categories_more" : "favorites_more";

        ContextCompat.startActivity(
                this,
                new QuameBexIntentBuilder()
                        .setBrochureId(brochure.getId())
                        .setPage(brochure.getPage())
                        .setPageCount(brochure.getPageCount())
                        .setPageType(getIntent().getStringExtra(BrochuresActivity.EXTRA_SOURCE))
                        .setDynamicBrochure(brochure.isDynamic())
                        .setPreviewUrl(previewUrl)
                        .setTransitionName(sharedElementName)
                        .setSourceAdFormat(brochure.getFormat())
                        .setSourcePlacement(brochure.getPlacement())
                        .setSourceElement("brochure")
                        .setSourceFeature(sourceFeature)
                        .build(this),
                options.toBundle());
    }

    @Override
    public void displayBrochures(List<BrochureViewModel> brochures) {
        // setItems does not notify the adapter itself, so the redraw has to follow here.
        brochuresRecyclerAdapter.setItems(brochures);
        brochuresRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyUpdate() {
        brochuresRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBrochureClick(ImageView targetView, BrochureViewModel brochureViewModel) {
        startQuameBex(targetView, brochureViewModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brochures);

        final RecyclerView brochuresRecyclerView = findViewById(R.id.brochuresRecyclerView);
        // The listener and favorite flag are set before the adapter is attached, so the first
        // binds already see them. The flag defaults to true when the extra is absent.
        brochuresRecyclerAdapter.setCardActionListener(this);
        brochuresRecyclerAdapter.setShowFavoriteStatus(getIntent().getBooleanExtra(EXTRA_SHOW_FAVORITE_STATUS, true));
        brochuresRecyclerView.setAdapter(brochuresRecyclerAdapter);

        final int columnNumber = getResources().getInteger(R.integer.grid_columns);
        brochuresRecyclerView.setLayoutManager(new GridLayoutManager(this, columnNumber));
        initToolBar();

        Bundle extras = getIntent().getExtras();
        // With no extras the presenter's onCreate never runs, which leaves the grid empty and the
        // title unset.
        if (extras != null) {
            final ArrayList<BrochureViewModel> brochures = extras.getParcelableArrayList(EXTRA_BROCHURES);
            String source = extras.getString(EXTRA_SOURCE);
            String title = extras.getString(EXTRA_TITLE);

            // The source extra must be present here, because a switch on a null String throws
            // NullPointerException. An unknown source leaves the adapter's feature name unchanged.
            switch (source) {
                case "Ticker":
                    brochuresRecyclerAdapter.setFeatureName(FeatureName.FavoritesMore);
                    break;
                case "Categories":
                    brochuresRecyclerAdapter.setFeatureName(FeatureName.SectorShelfMore);
                    break;
                case "PublishersScreen":
                    brochuresRecyclerAdapter.setFeatureName(null);
                    break;
                default:
                    break;
            }

            brochuresPresenter.onCreate(this, title, source, brochures);
        }
    }

    @Override
    protected void onDestroy() {
        brochuresPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDistanceClick(BrochureViewModel brochureViewModel) {
        brochuresPresenter.onDistanceClick(brochureViewModel);
    }

    @Override
    public void onFavoriteClick(BrochureViewModel brochureViewModel) {
        brochuresPresenter.onFavoriteClick(brochureViewModel, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation goes to the home screen rather than back. FLAG_ACTIVITY_CLEAR_TOP
            // removes any activities above an existing HomeActivity in the task, and finish closes
            // this screen either way.
            startActivity(new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The presenter disposes its favorite subscription here, pairing with the one it makes
        // after super.onResume below. This relies on onResume having run first.
        brochuresPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        brochuresPresenter.onResume();
    }

    @Override
    public void openBrochureRetailerDetails(long id, String publisherName) {
        StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(this, id, publisherName);
    }

    @Override
    public void openMallDetailFragment(long id) {
        StoreFinderActivity.openStoreFinderShowingMall(this, (int) id);
    }

    @Override
    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, and the title is
        // then dropped.
        if(actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public TrackableScreenData getScreenData() {
        // Computed once and then cached. The screen name uses the same Categories test as the
        // viewer's source feature.
        if(screenData == null) {
            if(isCategoriesBrochures()) {
                screenData = screen("shelf_categories_more");
            } else {
                screenData = screen("favorites_more");
            }
        }
        return screenData;
    }
}
