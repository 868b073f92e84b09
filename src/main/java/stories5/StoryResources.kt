package stories5

import de.zenrorix.android.R

/** The sizes of a story page: its progress bars, publisher header and call-to-action button. */
object Dimen {
    val sideMargin: Int = R.dimen.story_side_margin
    val segmentSpacing: Int = R.dimen.story_segment_spacing
    val topOffset: Int = R.dimen.story_top_offset
    val imageSize: Int = R.dimen.story_image_size
    val imageTopMargin: Int = R.dimen.story_image_top_margin
    val imageStartMargin: Int = R.dimen.story_image_start_margin
    val titleStartMargin: Int = R.dimen.story_title_start_margin
    val ctaHeight: Int = R.dimen.story_cta_height
    val ctaHorizontalPadding: Int = R.dimen.story_cta_horizontal_padding
    val ctaBottomMargin: Int = R.dimen.story_cta_bottom_margin
}

/** The colours of a story page. */
object Color {
    val storyBackground: Int = R.color.story_background
    val ctaBackground: Int = R.color.story_cta_background
}

/** The drawables of a story page. */
object Drawable {
    val progressDrawable: Int = R.drawable.story_progress
}

/** The view tag keys a story page writes its state under. */
object Id {
    val currentContentTag: Int = R.id.story_current_content_tag
    val currentItemPositionTag: Int = R.id.story_current_item_position_tag
    val currentProgressTag: Int = R.id.story_current_progress_tag
}

/** The text appearances of a story page. */
object Style {
    val titleAppearance: Int = R.style.StoryTitleAppearance
    val ctaAppearance: Int = R.style.StoryCtaAppearance
}
