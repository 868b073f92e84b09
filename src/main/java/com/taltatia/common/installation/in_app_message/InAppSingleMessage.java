/*
 * Plain data object for one parsed message: content URL, id, maximum view count and priority, each
 * set by the parser without checks. Unset ints stay 0 and the URL stays null.
 */
package com.taltatia.common.installation.in_app_message;

public class InAppSingleMessage {
    private String mContentUrl;
    private int mId;
    private int mMaxViewCount;
    private int mPriority;

    public String getContentUrl() {
        return mContentUrl;
    }

    public int getId() {
        return mId;
    }

    public int getMaxViewCount() {
        return mMaxViewCount;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setContentUrl(String contentUrl) {
        mContentUrl = contentUrl;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setMaxViewCount(int maxViewCount) {
        mMaxViewCount = maxViewCount;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }
}
