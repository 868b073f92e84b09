/*
 * Contract between the brochure grid screen and its presenter. The screen forwards lifecycle
 * events and card taps through Presenter, starting with onCreate. The presenter drives the screen
 * only through View, which BrochuresActivity implements.
 */
package com.taltatia.zenrorix.brochures;

import android.app.Activity;

import java.util.List;

public interface Brochures {

    interface View {

        void displayBrochures(List<BrochureViewModel> brochures);

        void openBrochureRetailerDetails(long id, String publisherName);

        void openMallDetailFragment(long id);

        void notifyUpdate();

        void setToolbarTitle(String title);
    }

    interface Presenter {

        void onCreate(View view, String publisherName, String source, List<BrochureViewModel> brochures);

        void onDistanceClick(BrochureViewModel brochureViewModel);

        void onDestroy();

        void onFavoriteClick(BrochureViewModel brochureViewModel, Activity activity);

        void onPause();

        void onResume();
    }

}
