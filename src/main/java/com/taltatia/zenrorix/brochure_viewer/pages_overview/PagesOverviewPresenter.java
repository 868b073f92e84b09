/*
 * Keeps the view and page models handed to onCreate. It shows the pages when the view is created
 * and scrolls to the highlighted page each time the screen resumes. The other lifecycle calls do
 * nothing. onCreate must run before onCreateView and onResume, since both use the stored view and
 * list.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presentation logic for the {@link PagesOverviewFragment}.
 */
public class PagesOverviewPresenter implements PagesOverview.Presenter {

    private PagesOverview.View view;
    private ArrayList<PagePreviewViewModel> viewModels;

    @Inject
    PagesOverviewPresenter() {
    }

    @Override
    public void onCreate(PagesOverview.View view, final ArrayList<PagePreviewViewModel> viewModels) {
        this.view = view;
        this.viewModels = viewModels;
    }

    @Override
    public void onCreateView() {
        view.showPages(viewModels);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
        scrollToHighlightedItem();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Scrolls to the page index of the first highlighted model, not its list position, and to 0
     * when none is highlighted. For example, with models indexed 0, 1 and 2 and only 1
     * highlighted, the loop stops at the second model and the view scrolls to 1.
     */
    private void scrollToHighlightedItem() {
        int index = 0;
        for (PagePreviewViewModel viewModel : viewModels) {
            if (viewModel.isHighlighted()) {
                index = viewModel.getPageIndex();
                break;
            }
        }
        view.scrollToIndex(index);
    }
}
