/*
 * Pairs a screen with its presenter: the presenter follows lifecycle calls and asks the view to
 * show rating or survey dialogs.
 */
package com.taltatia.zenrorix.navigation.base;

import android.content.Intent;

public interface Base {
    interface View {
        void showAppRatingFirstDialog();

        void showSurveyFragment(String surveyUrl);
    }

    interface Presenter {
        void onCreate(Base.View view);

        void onResume(Intent intent);

        void onPause();

        void onBrochureActionUrl(String lastBrochureActionUrl);
    }
}
