/*
 * Plays one video full screen from a URL passed in a VideoActivityParams extra. It shows a
 * progress view until the player is prepared, then starts playback. The activity registers itself
 * as the VideoView's completion, prepared and error listener, and a custom MediaController shows
 * and hides the action bar along with its controls. A start event is tracked only on first
 * creation and a stop event only on final destruction, so configuration changes add no events.
 * Callers build the launch intent with createIntent, whose "params" key is the one the params
 * property reads back.
 */
package com.taltatia.zenrorix.quamebex.overlays

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import pc.getParcelableExtraCompat
import rf.BaseActivity
import si.applyFullscreen
import tt.ActivityVideoBinding
import w7.ScopeProvider
import w7.TrackingScope
import x9.VideoStartedEvent
import x9.VideoStoppedEvent

internal class VideoActivity : BaseActivity(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, ScopeProvider {

    override val trackingScope: TrackingScope = createOverlay("video_overlay")

    /**
     * The property is read lazily, first in onCreate. The !! throws if the activity was started
     * without the "params" extra.
     */
    private val params by lazy {
        intent.getParcelableExtraCompat("params", VideoActivityParams::class.java)!!
    }

    data class VideoActivityParams(
        val videoId: String,
        val videoUrl: String,
        val title: String,
        val brochureId: String,
        val brochureEngagementId: String,
        val page: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes five strings and then an int. createFromParcel must read them in the same order,
         * so a new field has to be added to both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(videoId)
            dest.writeString(videoUrl)
            dest.writeString(title)
            dest.writeString(brochureId)
            dest.writeString(brochureEngagementId)
            dest.writeInt(page)
        }

        companion object CREATOR : Parcelable.Creator<VideoActivityParams> {
            /**
             * Each !! holds for parcels written by writeToParcel, because every string field there
             * is non-null.
             */
            override fun createFromParcel(parcel: Parcel): VideoActivityParams {
                return VideoActivityParams(
                    videoId = parcel.readString()!!,
                    videoUrl = parcel.readString()!!,
                    title = parcel.readString()!!,
                    brochureId = parcel.readString()!!,
                    brochureEngagementId = parcel.readString()!!,
                    page = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VideoActivityParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is only non-null between onCreate and onDestroy. _binding throws an
     * IllegalArgumentException outside that window, including for player callbacks that arrive
     * after destruction.
     */
    private var binding: ActivityVideoBinding? = null

    private val _binding get() = requireNotNull(binding)

    private fun setupToolbar(title: String?) {
        // A null or blank title leaves the toolbar's own title in place.
        if (!title.isNullOrBlank()) _binding.toolbar.title = title

        setSupportActionBar(_binding.toolbar)
    }

    override fun onCompletion(mp: MediaPlayer) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityVideoBinding.inflate(layoutInflater).also { setContentView(it.root) }
        this.binding = binding
        setupToolbar(params.title)

        _binding.videoView.setVideoURI(Uri.parse(params.videoUrl))

        // These overrides keep the action bar's visibility in step with the playback controls.
        val mediaController = object : MediaController(this) {
            override fun show() {
                super.show()
                supportActionBar?.show()
            }

            override fun show(timeout: Int) {
                super.show(timeout)
                supportActionBar?.show()
            }

            override fun hide() {
                super.hide()
                supportActionBar?.hide()
            }
        }

        _binding.videoView.apply {
            setMediaController(mediaController)
            setOnCompletionListener(this@VideoActivity)
            setOnPreparedListener(this@VideoActivity)
            setOnErrorListener(this@VideoActivity)
        }

        // On API 28 and above, lets the window lay out into a display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES

        // A recreated activity gets a non-null bundle, so the start event is sent once per
        // playback, not once per rotation.
        if (savedInstanceState == null) {
            analytics.track(
                VideoStartedEvent(
                    brochureId = params.brochureId,
                    engagementId = params.brochureEngagementId,
                    page = params.page,
                    videoId = params.videoId
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // Fullscreen is applied again each time the activity becomes visible.
        window?.let { applyFullscreen(it) }
    }

    override fun onDestroy() {
        // Skipped when the activity is being destroyed for a configuration change, which pairs
        // with the onCreate check.
        if (!isChangingConfigurations) {
            analytics.track(
                VideoStoppedEvent(
                    brochureId = params.brochureId,
                    engagementId = params.brochureEngagementId,
                    page = params.page,
                    videoId = params.videoId
                )
            )
        }
        // Cleared before super.onDestroy so the destroyed view is not kept alive.
        binding = null
        super.onDestroy()
    }

    override fun onPrepared(mp: MediaPlayer) {
        _binding.progress.visibility = View.GONE
        _binding.videoView.start()
    }

    /**
     * An extra of -1500 finishes and returns true, marking the error as handled. An extra of -999
     * only hides the progress view and returns false, which leaves the error to VideoView's
     * default handling.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {

        // Extra codes of -1000 and below close the player
        if (extra <= -1000) {
            finish()
            return true
        } else {
            _binding.progress.visibility = View.GONE
        }

        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> finish()
        }

        // Returns true for every item, but only the home button finishes the activity.
        return true
    }

    companion object {
        fun createIntent(context: Context, videoActivityParams: VideoActivityParams): Intent {
            val intent = Intent(context, VideoActivity::class.java)
            // The key must match the one the params property reads, or the launched activity fails
            // on start.
            intent.putExtra("params", videoActivityParams)
            return intent
        }
    }
}
