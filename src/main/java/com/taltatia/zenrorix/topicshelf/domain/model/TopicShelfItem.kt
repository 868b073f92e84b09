package com.taltatia.zenrorix.topicshelf.domain.model

import android.os.Parcelable
import com.taltatia.zenrorix.ui.adapter.AdapterModel

/**
 * An entry of a topic shelf's list: a brochure, an offer or the footer.
 */
interface TopicShelfItem : AdapterModel, Parcelable
