/*
 * Splits the blocking screen into a view that shows a linked flash message or exits, and a
 * presenter bound in onCreate and released in onDestroy.
 */
package com.taltatia.zenrorix.installation.in_app_message;

import androidx.lifecycle.LifecycleCoroutineScope;

public interface BlockingScreenContract {
    interface View {

        void showBlockingFlashMessage(String link);

        void exit();
    }

    interface Presenter {
        void onCreate(View view, LifecycleCoroutineScope view_lifecycleowner);
        void onDestroy();
    }
}
