/*
 * Holds the news and blocking message lists that the parser fills. Both lists start empty. The
 * getters hand out the stored lists themselves, so changes made through them alter this holder.
 */
package com.taltatia.common.installation.in_app_message;

import java.util.ArrayList;
import java.util.List;

public class InAppMessages {
    private List<InAppSingleMessage> mNewsFlashMessages = new ArrayList<>();
    private List<InAppSingleMessage> mBlockingFlashMessages = new ArrayList<>();

    public List<InAppSingleMessage> getBlockingFlashMessages() {
        return mBlockingFlashMessages;
    }

    public List<InAppSingleMessage> getNewsFlashMessages() {
        return mNewsFlashMessages;
    }

    /**
     * Stores the given reference as is, so passing null makes the getter return null.
     */
    public void setBlockingFlashMessages(List<InAppSingleMessage> blockingFlashMessages) {
        mBlockingFlashMessages = blockingFlashMessages;
    }

    public void setNewsFlashMessages(List<InAppSingleMessage> newsFlashMessages) {
        mNewsFlashMessages = newsFlashMessages;
    }
}
