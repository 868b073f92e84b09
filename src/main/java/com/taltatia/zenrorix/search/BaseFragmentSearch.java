package com.taltatia.zenrorix.search;

import androidx.fragment.app.Fragment;

/**
 * Base class for all search fragments
 */
public abstract class BaseFragmentSearch extends Fragment {

    /**
     * Notify this search fragment of a new intent.
     *
     * @param action Action from the intent
     */
    protected abstract void onNewIntent(String action);

}
