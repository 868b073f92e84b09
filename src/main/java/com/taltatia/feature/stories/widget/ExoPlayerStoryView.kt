/*
 * Shows story snippets that are either images or videos in one constraint layout, with an
 * ExoPlayer-backed PlayerView underneath an image view. Image snippets advance through a
 * StoryAnimator. Video snippets advance when the player ends or moves to its next item on its own,
 * while a coroutine loop polls the play position into currentProgress. When every snippet is a
 * video, the whole story is loaded as one playlist and page changes become seeks; otherwise each
 * video snippet gets a single-item list. onShown releases the player and resume rebuilds it, and a
 * companion keeps one disk cache and media source factory shared by every instance.
 */
package com.taltatia.feature.stories.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.ui.PlayerView
import com.taltatia.images.view.TaltatiaImageView
import app.story.model.SnippetContent
import app.story.model.Story
import app.story.model.StorySnippet
import databinding.PlayerViewBinding
import image.loader.ImageLoader
import app.imageurl.ImageSize
import app.image2.NO_FLAGS
import app.image2.buildImageUrl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.logging.Logger
import app.brochure9.AdImage
import app.brochure9.baseUrl
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File

/**
 * StoryView drives the lifecycle by calling the overridden hooks below; onViewReady must run
 * first, because the lateinit views are read by almost every other method.
 */
@SuppressLint("ClickableViewAccessibility")
internal class ExoPlayerStoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : StoryView(context, attrs), KoinComponent {

    /**
     * Created in onViewReady at child index 0, so it sits below the image view.
     */
    private lateinit var playerView: PlayerView

    /**
     * Child index 1, drawn above the player; hidden once the player reports STATE_READY.
     */
    private lateinit var imageView: TaltatiaImageView

    /**
     * Replaced by recreateAnimator for each image snippet and null until the first one; its
     * callback is what advances image snippets.
     */
    private var storyAnimator: StoryAnimator? = null

    /**
     * Progress-polling coroutine; it is cancelled on pause, on rebuild and before a new loop
     * starts, so at most one runs.
     */
    private var job: Job? = null

    /**
     * Holds every video of the story in playlist mode, or only the current video otherwise; an
     * empty list marks the next updateMediaItems call as a first setup.
     */
    private var mediaItems: List<MediaItem> = emptyList()
    /**
     * Computed only during a first setup in updateMediaItems, so it keeps its value until
     * onProgressReset empties mediaItems.
     */
    private var allVideo: Boolean = false

    /**
     * Saved by releasePlayer and used by resumePlaylist to continue at the same item and offset
     * after the player is recreated.
     */
    private var resumeWindowIndex = 0
    private var resumePosition = 0L

    /**
     * Registered in initializePlayer and removed in releasePlayer, so a released player never
     * calls back into this view.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            // The end of the loaded media counts as finishing the current snippet.
            if (playbackState == Player.STATE_ENDED) {
                nextSnippet(false)
            }
            // Hides the image layer once video frames can be shown.
            if (playbackState == Player.STATE_READY) {
                imageView.visibility = View.GONE
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            // In playlist mode the player moves to the next item by itself; only that automatic
            // case advances the story, because seeks caused by manual page changes report a
            // different reason.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                nextSnippet(false)
            }
            Logger.debug("onMediaItemTransition(${mediaItem?.mediaId} - ${reason}")
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            super.onVideoSizeChanged(videoSize)
            updateVideoSize(videoSize.width, videoSize.height)
        }

        // Audio focus is requested only while an audio track is selected, so silent clips do not
        // interrupt other audio.
        override fun onTracksChanged(tracks: Tracks) {
            super.onTracksChanged(tracks)
            if (tracks.isTypeSelected(C.TRACK_TYPE_AUDIO)) {
                requestAudioFocus()
            } else {
                releaseAudioFocus()
            }
        }
    }


    /**
     * Both children use MATCH_CONSTRAINT with all four edges tied to the parent, so they fill the
     * view, and both start GONE until showImage or showVideo reveals one.
     */
    override fun onViewReady() {
        playerView = PlayerViewBinding.inflate(LayoutInflater.from(context)).root.apply {
            hideController()
            id = View.generateViewId()
            visibility = View.GONE
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
        }

        addView(playerView, 0)

        imageView = TaltatiaImageView(context).apply {
            id = View.generateViewId()
            visibility = View.GONE
            modifier = NO_FLAGS
            scaleType = ImageView.ScaleType.FIT_CENTER

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            ).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }

        addView(imageView, 1)
    }

    /**
     * Evicts the fullscreen URLs built at the current measured width for scalable image snippets;
     * other image kinds and video snippets are skipped.
     */
    override fun onStoryChanged(story: Story) {
        story.snippets.mapNotNull {
            (it.content as? SnippetContent.Image)?.image
        }.mapNotNull {
            (it as? AdImage.Scalable)?.buildImageUrl(
                measuredWidth,
                ImageSize.FULLSCREEN
            )
        }.forEach {
            ImageLoader.instance.evictUrl(it)
        }
    }

    /**
     * Pauses without releasing the player, so onPlaybackResumed can continue from the same
     * position.
     */
    override fun onPlaybackPaused() {
        Logger.debug("Player initialized pause for: ${story?.publisher?.name}")
        storyAnimator?.pause()
        job?.cancel()
        job = null
        playerView.player?.pause()
        playerView.onPause()
    }

    /**
     * Emptying mediaItems makes the next updateMediaItems a first setup, which recomputes allVideo
     * and the playlist.
     */
    override fun onProgressReset() {
        imageView.image = null
        playerView.player?.stop()
        mediaItems = emptyList()
    }

    /**
     * onShown may have released the player, so it is rebuilt first. resumePlaylist refills it only
     * in playlist mode, and playMediaItems only in single-video mode.
     */
    override fun onPlaybackResumed() {
        Logger.debug("Player initialized resume for: ${story?.publisher?.name}")
        startImageAnimation()
        initializePlayer()
        resumePlaylist()
        playMediaItems()
        // Image progress was already handled by startImageAnimation above; only video snippets
        // restart the player and the polling loop here.
        if (currentSnippetContent is SnippetContent.Video) {
            playerView.player?.play()
            startProgressLoop()
        }
    }

    /**
     * Frees the player while hidden; onPlaybackResumed rebuilds it with initializePlayer.
     */
    override fun onShown() {
        releasePlayer()
    }

    /**
     * Restarts the current snippet from zero: an image gets a fresh animator, and a video seeks
     * its current item to position 0.
     */
    override fun onSnippetStarted(snippet: StorySnippet) {
        when (snippet.content) {
            is SnippetContent.Image -> {
                recreateAnimator()
                startImageAnimation()
            }

            is SnippetContent.Video -> {
                resetPlaybackPosition()
                playerView.player?.seekTo(0)
                playerView.player?.play()
                startProgressLoop()
            }
        }
    }

    override fun onSnippetChanged(
        snippet: StorySnippet,
        startPlayback: Boolean,
        changePageDirection: PageChangeDirection,
    ) {
        // In playlist mode the player is left running, because the next snippet is reached by a
        // seek within the same list.
        if (!allVideo) {
            playerView.player?.stop()
        }
        // Stops the polling loop and the animator of the outgoing snippet before new content is
        // shown.
        onRebuildStarted()
        setCurrentContentTag(null)
        when (snippet.content) {
            is SnippetContent.Image -> {
                showImage(snippet.content, startPlayback)
            }

            is SnippetContent.Video -> {
                showVideo(
                    snippet.content,
                    snippet.id.stringId,
                    startPlayback,
                    changePageDirection
                )
            }
        }
    }

    override fun onRebuildStarted() {
        job?.cancel()
        job = null

        storyAnimator?.cancel()
    }

    /**
     * The return inside let exits the whole function for non-image snippets. An image that is
     * already loaded resumes the existing animator; otherwise the start is deferred to the image's
     * load callback.
     */
    private fun startImageAnimation() {
        (currentSnippet?.content as? SnippetContent.Image).let { currentImageSnippet ->
            if (currentImageSnippet == null) return
            updateStoryPosition()
            if (imageView.loaded) {
                // Image is already loaded, so resume the animator.
                storyAnimator?.resume()
            } else {
                // Image is not yet loaded, start animator when loaded.
                imageView.onImageLoaded = {
                    setCurrentContentTag(currentImageSnippet.image.baseUrl)
                    storyAnimator?.start()
                }
            }
        }
    }

    /**
     * Sets resumeWindowIndex to the story's first unseen index, so any later seek in
     * resumePlaylist starts at that item rather than at the index saved by releasePlayer.
     */
    private fun updateStoryPosition() {
        story?.let { story ->
            resumeWindowIndex = story.firstUnseenIndex
            setCurrentItemPositionTag(resumeWindowIndex)
        }
    }

    private fun recreateAnimator() {
        storyAnimator?.cancel()
        // The callback copies each progress value into currentProgress and advances only when
        // progress equals exactly 1f.
        storyAnimator = StoryAnimator(context, 5000) { progress ->
            currentProgress = progress.toDouble()
            if (progress == 1f) {
                nextSnippet(false)
            }
        }
    }

    /**
     * The load callback is set before the image is assigned so that a load completing straight
     * away is still caught; the animator and play() start only when startPlayback is true.
     */
    private fun showImage(content: SnippetContent.Image, startPlayback: Boolean) {
        recreateAnimator()
        imageView.onImageLoaded = {
            setCurrentContentTag(content.image.baseUrl)
            if (startPlayback) {
                storyAnimator?.start()
                play()
            }
        }
        // Images make no sound, so audio focus is given up and the player is stopped.
        releaseAudioFocus()
        playerView.player?.stop()
        imageView.image = content.image
        imageView.visibility = View.VISIBLE
        playerView.visibility = View.GONE
    }

    private fun showVideo(
        content: SnippetContent.Video,
        snippetId: String,
        startPlayback: Boolean,
        changePageDirection: PageChangeDirection,
    ) {
        // Makes sure the player exists and the media list matches the story before any seek below.
        updateMediaItems(content, snippetId)

        when (changePageDirection) {
            // In playlist mode the player has already moved on through its automatic transition,
            // so only single-video mode reloads.
            PageChangeDirection.AutomaticNext -> if (!allVideo) playMediaItems()
            PageChangeDirection.Previous -> playerView.player?.seekToPrevious()
            PageChangeDirection.ManualNext -> playerView.player?.seekToNext()
            PageChangeDirection.Init -> {}
            // Reset restarts the playlist at item 0, position 0, and plays as soon as it is ready.
            PageChangeDirection.Reset -> playerView.player?.let { player ->
                player.setPlayWhenReady(true)
                resetPlaybackPosition()
                player.prepare()
                player.seekTo(0, 0)
            }
        }

        if (startPlayback) {
            play()
            startProgressLoop()
        } else {
            playerView.player?.pause()
        }
        playerView.visibility = View.VISIBLE
    }

    /**
     * Progress is position divided by duration: position 2500 ms and duration 10000 ms give 0.25.
     * A duration of zero is replaced by 1 so the division cannot fail, and with no player both
     * values fall back to 1, which gives 1.0 and ends the loop at once.
     */
    private fun startProgressLoop() {
        job?.cancel()
        val currentVideoSnippetContent =
            currentSnippetContent as? SnippetContent.Video ?: return

        // With no view-tree lifecycle owner, job stays null and no progress is reported.
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Main) {
            try {
                while (isActive) {
                    val duration = playerView.player?.duration ?: 1L
                    currentProgress =
                        (playerView.player?.currentPosition ?: 1L).toDouble() /
                                (duration.takeIf { it != 0L } ?: 1L)
                    // The content tag is set only once playback has actually moved past zero.
                    if (currentProgress > 0.0) {
                        setCurrentContentTag(currentVideoSnippetContent.videoUrl)
                    }
                    if (currentProgress >= 1.0) {
                        break
                    }
                    delay(delayTime)
                }
            } catch (throwable: Throwable) {
                // Cancellation is the normal way to stop the loop, so it is not logged.
                if (throwable !is CancellationException) {
                    Logger.error(throwable, "Stopping thread")
                }
            }
        }
    }

    /**
     * Looked up from currentPage rather than cached, so it is null when there is no story or the
     * page index is outside the snippet list.
     */
    private val currentSnippetContent: SnippetContent?
        get() {
            return story?.snippets?.getOrNull(currentPage.toInt())?.content
        }

    /**
     * In Media3's adaptive factory, quality may rise after 300 ms are buffered and may drop when
     * less than 500 ms are buffered. At least 500 ms are kept after a discard, and only 80% of the
     * estimated bandwidth is counted.
     */
    private fun createTrackSelector(): TrackSelector {
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(
            MIN_BUFFER_MS,
            MAX_BUFFER_MS,
            MAX_BUFFER_MS,
            BANDWIDTH_FRACTION
        )
        return DefaultTrackSelector(context, adaptiveTrackSelectionFactory)
    }

    private fun releaseAudioFocus() {
        setAudioFocus(false)
    }

    private fun requestAudioFocus() {
        setAudioFocus(true)
    }

    /**
     * When handleAudioFocus is true ExoPlayer requests and abandons focus itself; when false it
     * ignores focus. Nothing happens if the player is not an ExoPlayer.
     */
    private fun setAudioFocus(handleAudioFocus: Boolean) {
        (playerView.player as? ExoPlayer)?.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build(),
            handleAudioFocus
        )
    }

    /**
     * Refills the player only when it is empty and in playlist mode. For example, after a release
     * at offset 4000 ms with firstUnseenIndex 3, it seeks to item 3 at 4000 ms, because
     * updateStoryPosition replaces the saved item index.
     */
    private fun resumePlaylist() {
        playerView.player?.let { player ->
            if (player.mediaItemCount != 0) return
            if (!allVideo) return
            player.addMediaItems(mediaItems)
            updateStoryPosition()
            player.setPlayWhenReady(true)
            player.prepare()
            player.seekTo(
                resumeWindowIndex,
                resumePosition
            )
        }
    }

    /**
     * Single-video mode only, and skipped while an image is current; the one-item list is loaded
     * afresh and starts at position 0.
     */
    private fun playMediaItems() {
        if (mediaItems.isEmpty()) return
        if (allVideo) return
        if (currentSnippetContent is SnippetContent.Image) return
        playerView.player?.let { player ->
            player.setMediaItems(mediaItems.toList())
            updateStoryPosition()
            player.setPlayWhenReady(true)
            resetPlaybackPosition()
            player.prepare()
            player.seekTo(0)
        }
    }

    /**
     * Does nothing if a player already exists; get() resolves the OkHttpClient through Koin, and
     * the media source factory is shared across instances.
     */
    private fun initializePlayer() {
        if (playerView.player != null) return

        playerView.player =
            ExoPlayer.Builder(context)
                .setTrackSelector(createTrackSelector())
                .setMediaSourceFactory(
                    getOrCreateCacheFactory(context, get())
                ).build()
        playerView.player?.addListener(playerListener)
    }

    /**
     * A story of three videos gives allVideo true and a three-item playlist with snippet ids as
     * media ids. Two images and one video give allVideo false and a single item. With no story,
     * both sides of the comparison are null and count as equal.
     */
    private fun updateMediaItems(content: SnippetContent.Video, snippetId: String) {
        val firstItemSetup = mediaItems.isEmpty()

        if (firstItemSetup) {
            allVideo = story?.snippets?.count { it.content is SnippetContent.Video } ==
                    story?.snippets?.size
            if (allVideo) {
                mediaItems = buildList {
                    story?.snippets?.forEach {
                        val snippetContent = it.content
                        if (snippetContent !is SnippetContent.Video) return@forEach
                        val mediaItem = MediaItem.Builder().setUri(snippetContent.videoUrl)
                            .setMediaId(it.id.stringId).build()

                        add(
                            mediaItem
                        )
                    }
                }
            }
        }

        // In single-video mode the list is rebuilt on every call so it always holds only the
        // snippet being shown.
        if (!allVideo) {
            mediaItems = listOf(
                MediaItem.Builder().setUri(content.videoUrl).setMediaId(snippetId).build()
            )
        }
        initializePlayer()
        // On a first setup the list is only built here; resumePlaylist and playMediaItems fill the
        // player on later calls or from onPlaybackResumed.
        if (!firstItemSetup) {
            resumePlaylist()
            playMediaItems()
        }
        playerView.player?.play()
    }

    /**
     * The position is saved before release so resumePlaylist can continue from it.
     */
    private fun releasePlayer() {
        // The item index and offset are saved before release because release drops the player's
        // state.
        playerView.player?.let { player ->
            resumePosition = player.currentPosition
            resumeWindowIndex = player.currentMediaItemIndex
            player.removeListener(playerListener)
            player.release()
        }
        // Clearing the reference lets initializePlayer build a new player.
        playerView.player = null
    }

    private fun resetPlaybackPosition() {
        resumeWindowIndex = 0
        resumePosition = 0L
    }

    /**
     * Fits the video inside the view while keeping its aspect ratio. A 1920x1080 video in a
     * 1080x1920 view has ratio 1.78 against 0.5625, so width becomes 1080 and height becomes
     * 1080/1920*1080 = 607.
     */
    private fun updateVideoSize(videoWidth: Int, videoHeight: Int) {
        val videoRatio = videoWidth.toDouble() / videoHeight
        val playerRatio = measuredWidth.toDouble() / measuredHeight

        playerView.layoutParams.apply {
            if (videoRatio > playerRatio) {
                width = measuredWidth
                height = ((measuredWidth / videoWidth.toDouble()) * videoHeight).toInt()
            } else {
                width = ((measuredHeight / videoHeight.toDouble()) * videoWidth).toInt()
                height = measuredHeight
            }
        }
        requestLayout()
    }

    /**
     * These objects live for the whole process and are shared by every instance until
     * releaseCacheIn clears them.
     */
    companion object {
        private const val MIN_BUFFER_MS: Int = 300
        private const val MAX_BUFFER_MS: Int = 500
        private const val BANDWIDTH_FRACTION: Float = 0.8f
        /**
         * Upper size for the least-recently-used evictor: 104857600 bytes.
         */
        private const val CACHE_SIZE = 100L * 1024 * 1024 // 100MB

        private var simpleCache: SimpleCache? = null
        private var mediaSourceFactory: MediaSource.Factory? = null

        /**
         * Created on first use under the app cache directory and then reused on every later call.
         */
        private fun getOrCreateCache(context: Context): SimpleCache {
            if (simpleCache == null) {
                simpleCache = SimpleCache(
                    File(context.cacheDir, "story_video_cache"),
                    LeastRecentlyUsedCacheEvictor(CACHE_SIZE),
                    StandaloneDatabaseProvider(context)
                )
            }
            return simpleCache!!
        }


        /**
         * The chain reads from the disk cache first and falls back to DefaultDataSource, which
         * sends HTTP(S) through OkHttp. FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache
         * after a cache error. The application context keeps the shared factory from holding a
         * view's context.
         */
        private fun getOrCreateCacheFactory(
            context: Context,
            httpClient: OkHttpClient,
        ): MediaSource.Factory {
            if (mediaSourceFactory == null) {
                val appContext = context.applicationContext
                val httpDataSourceFactory = OkHttpDataSource.Factory(httpClient)

                val defaultDataSourceFactory = DefaultDataSource.Factory(
                    appContext,
                    httpDataSourceFactory
                )
                val cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(getOrCreateCache(appContext))
                    .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
            }
            return mediaSourceFactory!!
        }

        /**
         * Drops the shared media source factory and releases the shared cache.
         */
        fun releaseCacheIn(scope: CoroutineScope) {
            // After this runs, the next getOrCreateCacheFactory call builds a fresh cache and
            // factory.
            scope.launch {
                mediaSourceFactory = null
                simpleCache?.release()
                simpleCache = null
            }
        }
    }
}
