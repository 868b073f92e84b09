/*
 * Holds one search suggestion, a product name plus a flag marking it as past history, and can
 * travel through an Android Parcel. writeToParcel writes the name and then the flag as an int. The
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.taltatia.zenrorix.home_search;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class ProductResult implements SearchSuggestion {

    /**
     * Android rebuilds instances from a Parcel through this static field; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ProductResult> CREATOR = new Parcelable.Creator<ProductResult>() {
        @Override
        public ProductResult createFromParcel(Parcel in) {
            return new ProductResult(in);
        }

        @Override
        public ProductResult[] newArray(int size) {
            return new ProductResult[size];
        }
    };

    private final String productName;

    private final boolean isHistory;

    /**
     * A suggestion built from a name alone is not marked as history.
     */
    public ProductResult(final String productName) {
        this(productName, false);
    }

    public ProductResult(final String productName, final boolean isHistory) {
        this.productName = productName;
        this.isHistory = isHistory;
    }

    public ProductResult(Parcel in) {
        productName = in.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written by writeToParcel.
        isHistory = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeInt(isHistory ? 1 : 0);
    }

    @Override
    public String getBody() {
        return productName;
    }

    public boolean isHistory() {
        return isHistory;
    }
}
