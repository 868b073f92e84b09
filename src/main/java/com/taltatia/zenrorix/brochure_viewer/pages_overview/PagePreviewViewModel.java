/*
 * Holds one brochure page preview: its page index, cover image URL, title and highlighted flag,
 * all fixed at construction. It can travel in an Android Parcel. writeToParcel and the private
 * Parcel constructor write and read the four fields in the same order, so that order must stay in
 * step when fields change. The platform uses CREATOR to rebuild single instances and arrays from a
 * Parcel.
 */
package com.taltatia.zenrorix.brochure_viewer.pages_overview;

import android.os.Parcel;
import android.os.Parcelable;

public class PagePreviewViewModel implements Parcelable {

    /**
     * The platform calls this to rebuild a model from a Parcel or to allocate an array of models.
     */
    public static final Creator<PagePreviewViewModel> CREATOR = new Creator<PagePreviewViewModel>() {

        @Override
        public PagePreviewViewModel createFromParcel(Parcel source) {
            return new PagePreviewViewModel(source);
        }

        @Override
        public PagePreviewViewModel[] newArray(int size) {
            return new PagePreviewViewModel[size];
        }
    };
    private final int pageIndex;
    private final String coverImageUrl;
    private final String title;
    private final boolean highlighted;

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeString(coverImageUrl);
        dest.writeString(title);
        // The flag is stored as 1 or 0. Reading turns only 1 back into true.
        dest.writeInt(highlighted ? 1 : 0);
    }

    /**
     * Builds a page that is not highlighted.
     */
    public PagePreviewViewModel(int pageIndex, String coverImageUrl, String title) {
        this(pageIndex, coverImageUrl, title, false);
    }

    public PagePreviewViewModel(int pageIndex, String coverImageUrl, String title, boolean highlighted) {
        this.pageIndex = pageIndex;
        this.coverImageUrl = coverImageUrl;
        this.title = title;
        this.highlighted = highlighted;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch would shift every
     * later value into the wrong field.
     */
    private PagePreviewViewModel(Parcel source) {
        pageIndex = source.readInt();
        coverImageUrl = source.readString();
        title = source.readString();
        highlighted = source.readInt() == 1;
    }
}
