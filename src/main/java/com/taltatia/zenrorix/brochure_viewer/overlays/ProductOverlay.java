/*
 * Holds one overlay item for a page: id, title, description, a recommendation url, image and video
 * urls keyed by type, external links, a Type, click and animation flags, and a rectangle Position.
 * As a Clusterizable it offers the centre of its rectangle as its point and stores the cluster id
 * that an aggregator writes. It also keeps copies of the previous and current cluster positions,
 * which ProductOverlayAggregator fills in around each aggregation. Equality and hashing use the id
 * alone.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays;

import android.graphics.PointF;

import com.taltatia.common.log.Hipster;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductOverlay implements Clusterizable {

    /**
     * Kind of overlay; a new instance starts as OTHER.
     */
    public enum Type {
        OTHER,
        LINKOUT,
        CLIPPING
    }

    public final static String URL = "url";
    public final static String TEXT = "text";

    public final static String ID = "id";
    public final static String TITLE = "title";
    public final static String DESCRIPTION = "description";

    public final static String NORMAL = "normal";
    public final static String NORMAL_2X = "normal_2x";
    public final static String SMALL = "small";
    public final static String MEDIUM = "medium";
    public final static String LARGE = "large";

    public final static String POSITION = "position";
    public final static String LEFT_TOP_X = "ltx";
    public final static String LEFT_TOP_Y = "lty";
    public final static String RIGHT_BOTTOM_X = "rbx";
    public final static String RIGHT_BOTTOM_Y = "rby";
    public final static String PAGE = "page";

    public final static String OVERLAY = "overlay";
    public final static String IMAGE = "image";
    public final static String LINK = "link";

    public final static String LINKOUT_POS_X = "x";
    public final static String LINKOUT_POS_Y = "y";

    public final static String RECCOMENDATION = "recommendation";
    public final static String VIDEO = "video";
    public final static String ACTIONS = "actions";

    /**
     * Text and url pair for one extra link; toString returns the text, so lists that render with
     * toString show it.
     */
    public static class ExternalLink {

        private final String mText;

        private final String mUrl;

        public ExternalLink(final String text, final String url) {
            this.mText = text;
            this.mUrl = url;
        }

        @Override
        public String toString() {
            return mText;
        }

        public String getText() {
            return mText;
        }

        public String getUrl() {
            return mUrl;
        }

        /**
         * Parses the url with java.net.URI and returns its host. A parse failure is passed to
         * Hipster.e and yields an empty string, while a url that parses but has no host, such as a
         * mailto link, yields null from getHost.
         */
        public String extractDomain() {
            URI inputUri = null;
            try {
                inputUri = new URI(getUrl());
            } catch (URISyntaxException e) {
                Hipster.e(e);
            }

            return inputUri != null ? inputUri.getHost() : "";
        }
    }

    /**
     * Rectangle given by a top and a bottom corner, plus a right-page flag. The corners are stored
     * as floats, and the PointF fields are caches built on first use.
     */
    public static class Position {
        private boolean mIsInRightPage;

        private float mTopX;
        private float mTopY;

        private float mBottomX;
        private float mBottomY;

        /**
         * Marked transient, so Java serialization skips them; the getters rebuild them from the
         * float fields.
         */
        private transient PointF mTop;
        private transient PointF mBottom;
        private transient PointF mCenter;


        /**
         * Returns the cached instance, so changing its x or y changes later results without
         * touching mBottomX and mBottomY.
         */
        public PointF getBottom() {
            if (mBottom == null) {
                mBottom = new PointF(mBottomX, mBottomY);
            }
            return mBottom;
        }

        /**
         * Midpoint of the two corners: top (0.2,0.4) and bottom (0.4,0.6) give (0.3,0.5). It stays
         * cached until a setter changes a corner.
         */
        public PointF getCenter() {
            if (mCenter == null) {
                float x = (mTopX + mBottomX) / 2;
                float y = (mTopY + mBottomY) / 2;
                mCenter = new PointF(x, y);
            }
            return mCenter;
        }

        public PointF getTop() {
            if (mTop == null) {
                mTop = new PointF(mTopX, mTopY);
            }
            return mTop;
        }

        public boolean isInRightPage() {
            return mIsInRightPage;
        }

        public void setBottom(final PointF bottom) {
            this.mBottomX = bottom.x;
            this.mBottomY = bottom.y;
            // The centre depends on this corner, so it is dropped too; without that, getCenter
            // would keep returning the old midpoint.
            mBottom = null;
            mCenter = null;
        }

        public void setInRightPage(final boolean inRightPage) {
            this.mIsInRightPage = inRightPage;
        }

        public void setTop(final PointF top) {
            this.mTopX = top.x;
            this.mTopY = top.y;
            mTop = null;
            mCenter = null;
        }
    }

    /**
     * The only field that equals and hashCode read.
     */
    private long mId;

    private String mTitle;
    private String mDescription;
    private String mReccomendationUrl;

    private Map<String, String> mImageUrls;

    private List<ExternalLink> mExternalLinkList; // List all additional links to the overlay element

    private Map<String, String> mVideoUrls;

    /**
     * Written by the aggregator; stays UNVISITED until the first aggregation.
     */
    private int mClusterId = Clusterizable.UNVISITED;

    /**
     * Set by ProductOverlayAggregator to the cluster id held before the latest aggregation.
     */
    private int mPreviousClusterId = Clusterizable.UNVISITED;

    private boolean mIsClusterizable = true;

    private Type type = Type.OTHER;

    private boolean mIsClicked;

    private boolean mAnimateExploded;

    /**
     * Replaced by reference in setPosition, unlike the two cluster positions below, which are
     * fixed instances whose values are copied in.
     */
    private Position mPosition = new Position();

    private final Position mPreviousClusterPosition = new Position();

    private final Position mCurrentClusterPosition = new Position();

    /**
     * Adds a new external link
     *
     * @param text Link text
     * @param url  Link url
     */
    public void addExternalLink(String text, String url) {
        // The list is created lazily, so getExternalLinkList returns null until the first link is
        // added.
        if (mExternalLinkList == null) {
            mExternalLinkList = new ArrayList<>();
        }
        mExternalLinkList.add(new ExternalLink(text, url));
    }

    /**
     * Adds a new image url
     *
     * @param type Image type (e. g. small, large, ...)
     * @param url  Image url
     */
    public void addImageUrl(String type, String url) {
        if (mImageUrls == null) {
            mImageUrls = new HashMap<>();
        }
        // Adding a type key that is already present replaces the earlier url.
        mImageUrls.put(type, url);
    }

    /**
     * Adds a new video url
     *
     * @param type Video type (e. g. small, large, ...)
     * @param url  Video url
     */
    public void addVideoUrl(String type, String url) {
        if (mVideoUrls == null) {
            mVideoUrls = new HashMap<>();
        }
        mVideoUrls.put(type, url);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ProductOverlay that = (ProductOverlay) o;

        // Only ids are compared, so two overlays with different titles or positions but the same
        // id are equal; GenericAggregator.isInCluster matches through this via contains.
        return mId == that.mId;
    }

    @Override
    public int getClusterId() {
        return mClusterId;
    }

    public Position getCurrentClusterPosition() {
        return mCurrentClusterPosition;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<ExternalLink> getExternalLinkList() {
        return mExternalLinkList;
    }

    public long getId() {
        return mId;
    }

    public Map<String, String> getImageUrls() {
        return mImageUrls;
    }

    @Override
    public PointF getPoint() {
        // Distance between overlays is therefore measured centre to centre.
        return getPosition().getCenter();
    }

    public Position getPosition() {
        return mPosition;
    }

    public int getPreviousClusterId() {
        return mPreviousClusterId;
    }

    public Position getPreviousClusterPosition() {
        return mPreviousClusterPosition;
    }

    public String getReccomendationUrl() {
        return mReccomendationUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public Type getType() {
        return type;
    }

    public Map<String, String> getVideoUrls() {
        return mVideoUrls;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does: id (1<<32)+5 gives 1 xor 5,
        // which is 4.
        return (int) (mId ^ (mId >>> 32));
    }

    public boolean isAnimateExploded() {
        return mAnimateExploded;
    }

    public boolean isClicked() {
        return mIsClicked;
    }

    @Override
    public boolean isClusterizable() {
        // Once any video url has been added, the map is non-null and the overlay never clusters;
        // GenericAggregator then marks it NO_CLUSTER.
        return mIsClusterizable && getVideoUrls() == null;
    }

    public void setAnimateExploded(final boolean animateExploded) {
        this.mAnimateExploded = animateExploded;
    }

    public void setClicked(final boolean clicked) {
        mIsClicked = clicked;
    }

    @Override
    public void setClusterId(int clusterId) {
        this.mClusterId = clusterId;
    }

    public void setClusterizable(final boolean clusterizable) {
        this.mIsClusterizable = clusterizable;
    }

    /**
     * Copies the values instead of keeping the reference, so later changes to the source do not
     * move this position; each setter also clears the cached points.
     */
    public void setCurrentClusterPosition(final Position currentClusterPosition) {
        this.mCurrentClusterPosition.setInRightPage(currentClusterPosition.isInRightPage());
        this.mCurrentClusterPosition.setBottom(currentClusterPosition.getBottom());
        this.mCurrentClusterPosition.setTop(currentClusterPosition.getTop());
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setId(final long id) {
        this.mId = id;
    }

    public void setPosition(final Position position) {
        this.mPosition = position;
    }

    public void setPreviousClusterId(int previousClusterId) {
        this.mPreviousClusterId = previousClusterId;
    }

    /**
     * Copies values the same way; ProductOverlayAggregator calls it before the base aggregation so
     * the position from before the run survives.
     */
    public void setPreviousClusterPosition(final Position previousClusterPosition) {
        this.mPreviousClusterPosition.setInRightPage(previousClusterPosition.isInRightPage());
        this.mPreviousClusterPosition.setBottom(previousClusterPosition.getBottom());
        this.mPreviousClusterPosition.setTop(previousClusterPosition.getTop());
    }

    public void setReccomendationUrl(String reccomendationUrl) {
        this.mReccomendationUrl = reccomendationUrl;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setType(final Type type) {
        this.type = type;
    }
}
