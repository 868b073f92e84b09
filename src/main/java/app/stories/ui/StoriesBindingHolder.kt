/*
 * Wraps a StorySnippetBinding so the view kit can hold it.
 */
package app.stories.ui

import app.mvi.ViewBindingHolder
import databinding.StorySnippetBinding

class StoriesBindingHolder(
    override val viewBinding: StorySnippetBinding,
) : ViewBindingHolder<StorySnippetBinding>
