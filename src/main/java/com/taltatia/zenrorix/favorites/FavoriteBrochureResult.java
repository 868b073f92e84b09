/*
 * Mutable holder pairing a brochure with a page number, which starts at 0 until setPageNr changes
 * it; BROCHURE is a key constant declared alongside.
 */
package com.taltatia.zenrorix.favorites;

import com.taltatia.common.network.model.Brochure;

public class FavoriteBrochureResult {

    public static final String BROCHURE = "brochure";

    Brochure mBrochure;
    int mPage = 0;

    public Brochure getBrochure() {
        return mBrochure;
    }

    public int getPageNr() {
        return mPage;
    }

    public void setBrochure(Brochure mBrochure) {
        this.mBrochure = mBrochure;
    }

    public void setPageNr(int nr) {
        this.mPage = nr;
    }
}
