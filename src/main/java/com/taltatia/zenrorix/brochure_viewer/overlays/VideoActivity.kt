/*
 * Plays one brochure video full screen from a URL carried in the start intent, and closes itself
 * when playback completes or fails with certain errors. Callers build the intent through
 * createStartIntent, which stores a VideoActivityParams parcel. onCreate reads that parcel back
 * lazily, binds the layout, points the VideoView at the URL and registers the activity as the
 * completion, prepared and error listener. Playback starts only once the player reports it is
 * prepared, which also hides the progress bar. The toolbar appears and hides together with the
 * media controls, and the enter and exit tracking events are each sent once per viewing, skipping
 * recreation after configuration changes.
 */
package com.taltatia.zenrorix.brochure_viewer.overlays

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureVideoEnter
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureVideoExit
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import de.zenrorix.android.databinding.ActivityVideoBinding
import fr.taltatia.android.R

class VideoActivity : BaseFragmentActivity(), OnCompletionListener, OnPreparedListener, OnErrorListener, TrackableScreen {

    private lateinit var binding: ActivityVideoBinding
    /**
     * Read lazily on first use, which is in onCreate once the intent is attached. The !! makes the
     * activity crash if it is started without the extra, so start it only through
     * createStartIntent.
     */
    private val params: VideoActivityParams by lazy {
        intent.getParcelableExtra<VideoActivityParams>(EXTRA_PARAMS)!!
    }

    override val screenData: TrackableScreenData = screen("video_overlay")

    private fun initVideoToolBar(title: String?) {
        // A null or blank title leaves the toolbar's existing title from the layout in place.
        title?.takeIf { it.isNotBlank() }?.let { binding.videoToolbar.title = it }

        setSupportActionBar(binding.videoToolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home/up button has an action, and it behaves like Back. True is returned for
        // every item, so no item is passed on to other handlers.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /** OnCompletionListener */
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        // Finishing here leads to onDestroy, which sends the exit event because the activity is
        // not changing configuration.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)

        initVideoToolBar(params.title)

        binding.videoView.setVideoURI(Uri.parse(params.videoUrl))
        // Overriding show and hide keeps the toolbar's visibility in step with the playback
        // controls. Both show overloads are covered because either one may be called.
        val mediaController = object : MediaController(this) {
            override fun hide() {
                super.hide()
                supportActionBar?.hide()
            }

            override fun show() {
                super.show()
                supportActionBar?.show()
            }

            override fun show(timeout: Int) {
                super.show(timeout)
                supportActionBar?.show()
            }
        }
        binding.videoView.run {
            setMediaController(mediaController)
            // These three callbacks drive playback: start on prepared, finish on completion, and
            // finish or fall through on error.
            setOnCompletionListener(this@VideoActivity)
            setOnPreparedListener(this@VideoActivity)
            setOnErrorListener(this@VideoActivity)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Let the window extend into the display cutout area on the short edges
            val currentWindow = window
            val layoutParams = currentWindow.attributes
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // A null savedInstanceState means a fresh start rather than a recreation, so the enter
        // event fires once per viewing. onDestroy mirrors this with isChangingConfigurations, so a
        // rotation, for example, skips both events.
        if (savedInstanceState == null) {
            trackingEventNotifier.notifyEvent(
                BrochureVideoEnter(
                    brochureId = params.brochureId,
                    brochureEngagementId = params.brochureEngagementId,
                    page = params.page,
                    videoId = params.videoId
                )
            )
        }
    }

    override fun onDestroy() {
        // Exit is sent once, as enter is: not when the activity is destroyed to be recreated.
        if (!isChangingConfigurations) {
            trackingEventNotifier.notifyEvent(
                BrochureVideoExit(
                    brochureId = params.brochureId,
                    brochureEngagementId = params.brochureEngagementId,
                    page = params.page,
                    videoId = params.videoId
                )
            )
        }
        super.onDestroy()
    }

    /** OnErrorListener */
    override fun onError(mediaPlayer: MediaPlayer, mediaPlayerId: Int, mediaPlayerErrorId: Int): Boolean {
        // Forcing to stop this activity when unhandled error occurs.
        if (mediaPlayerErrorId <= -1000) {
            // The third callback argument at or below -1000 closes the screen and is reported as
            // handled. Any other value falls through.
            finish()
            return true
        }

        binding.videoProgressBar.visibility = View.GONE

        // The progress bar is hidden first so it does not keep spinning. Returning false then
        // leaves the error to the video view's own handling.
        return false
    }

    /** OnPreparedListener */
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        binding.videoProgressBar.visibility = View.GONE
        // Starting here rather than in onCreate means playback begins as soon as the player is
        // ready, with the progress bar already removed.
        binding.videoView.start()
    }

    data class VideoActivityParams(
        val videoId: Long,
        val videoUrl: String,
        val title: String,
        val brochureId: Long,
        val brochureEngagementId: String,
        val page: Int
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The write order must match the read order in createFromParcel exactly. A new field has
         * to go at the same position in both places.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(videoId)
            dest.writeString(videoUrl)
            dest.writeString(title)
            dest.writeLong(brochureId)
            dest.writeString(brochureEngagementId)
            dest.writeInt(page)
        }

        companion object CREATOR : Parcelable.Creator<VideoActivityParams> {

            /**
             * The !! calls hold because writeToParcel writes only non-null strings taken from
             * non-null properties.
             */
            override fun createFromParcel(parcel: Parcel) = VideoActivityParams(
                videoId = parcel.readLong(),
                videoUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                brochureId = parcel.readLong(),
                brochureEngagementId = parcel.readString()!!,
                page = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoActivityParams>(size)
        }
    }

    companion object {
        private const val EXTRA_PARAMS = "params"

        /**
         * The params are stored under EXTRA_PARAMS, the same key the lazy params property reads
         * back in onCreate.
         */
        fun createStartIntent(context: Context, videoActivityParams: VideoActivityParams) = Intent(context, VideoActivity::class.java)
                .putExtra(EXTRA_PARAMS, videoActivityParams)
    }
}
