// Stand-in for the FloatingSearchView library (com.arlib.floatingsearchview, not served by Maven
// Central): a suggestion row of the floating search view, a parcelable with the text it shows.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {

    /** The text the suggestion row shows. */
    String getBody();
}
