/*
 * Groups the contracts for the pages overview screen. The View shows page previews and scrolls to
 * an index, the Presenter receives the screen's lifecycle calls, and Interactor declares no
 * methods.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import java.util.ArrayList;
import java.util.List;

public interface PagesOverview {

    interface View {
        void showPages(List<PagePreviewViewModel> pages);

        void scrollToIndex(final int index);
    }

    interface Presenter {

        void onCreate(View view, ArrayList<PagePreviewViewModel> viewModels);

        void onCreateView();

        void onDestroy();

        void onPause();

        void onResume();

        void onStart();

        void onStop();
    }

    interface Interactor {

    }
}
