/*
 * Handles broadcasts sent from download notification buttons, decoding a NotificationButtonData
 * from the intent extras and dispatching on its action. Cancel and Retry share cancel(), which
 * stops the WorkManager job by its workId and removes the output document; Retry then queues a
 * fresh BrochureDownloadWorker with the same DownloaderData, and Open hands the output file to a
 * PDF viewer. The three tracking use cases are injected on the first receive, since the fields are
 * lateinit and must be set before any branch records an event.
 */
package com.taltatia.zenrorix.sio.downloader

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.DocumentsContract
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager
import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.sio.downloader.domain.model.NotificationButtonAction
import com.taltatia.zenrorix.sio.downloader.domain.model.NotificationButtonData
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCancelledUseCase
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadOpenedUseCase
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadRetriedUseCase
import fr.taltatia.android.R
import java.util.UUID

/**
 * BroadcastReceiver that could handle different [NotificationButtonAction]s:
 * - [NotificationButtonAction.Cancel] allows to cancel a download
 * - [NotificationButtonAction.Retry] allows to schedule a new download after the previous
 *                                      was cancelled or failed
 * - [NotificationButtonAction.Open] allows to open the downloaded brochure file
 */
class BrochureDownloadReceiver : BroadcastReceiver() {

    /**
     * Records the cancel event with the download's elapsed time; it is also the field checked to
     * decide whether injection has already happened.
     */
    lateinit var trackDownloadCancelledUseCase: TrackDownloadCancelledUseCase

    lateinit var trackDownloadRetriedUseCase: TrackDownloadRetriedUseCase

    lateinit var trackDownloadOpenedUseCase: TrackDownloadOpenedUseCase

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onReceive(context: Context, intent: Intent) {

        if (!::trackDownloadCancelledUseCase.isInitialized) {
            // Android instantiates the receiver, therefore dependency injection must be done "manually"
            AppDependencyInjection
                .getComponent(context)
                .inject(this)
        }

        val notificationManager = NotificationManagerCompat.from(context)

        val extras = intent.extras
        // A broadcast without extras carries no action data, so it is logged and dropped.
        if (extras == null || extras.isEmpty()) {
            Hipster
                .d("DownloadReceiver extras is empty")
                .send()
            return
        }
        // Parsing failures throw inside runCatching and are logged, then turned into null so the
        // receiver returns instead of crashing.
        val actionData: NotificationButtonData? = runCatching {
            NotificationButtonData.createFromBundle(extras)
        }.getOrElse {
            Hipster.d(it, "DownloadReceiver extras is malformed").send()
            null
        }
        if (actionData == null) return

        when (actionData.action) {
            NotificationButtonAction.Cancel -> {
                cancel(context, actionData)
                // Elapsed time in milliseconds from the download start to this cancel; for
                // example, startTime 1000 and a current time of 4500 report 3500.
                trackDownloadCancelledUseCase.run(System.currentTimeMillis() - actionData.startTime)
            }
            NotificationButtonAction.Retry -> {
                // Dismisses the notification, then clears the old job and file so that nothing
                // from the previous attempt is left at that outputUri before the new job is
                // queued.
                notificationManager.cancel(actionData.notificationId)
                cancel(context, actionData)
                with(actionData.downloaderData) {
                    trackDownloadRetriedUseCase.run()
                    BrochureDownloadWorker.scheduleDownload(
                        context,
                        brochureId,
                        publisherName,
                        inputUrl,
                        outputUri
                    )
                }
            }
            NotificationButtonAction.Open -> {
                notificationManager.cancel(actionData.notificationId)
                trackDownloadOpenedUseCase.run()
                openFile(context, actionData)
            }
            else -> {
                Unit
            }
        }
    }

    /**
     * Stops the download job and deletes whatever was written to the output document so far.
     */
    private fun cancel(context: Context, data: NotificationButtonData) {
        WorkManager
            .getInstance(context.applicationContext)
            .cancelWorkById(UUID.fromString(data.workId))
        // Any exception from deleting is discarded, so a file that is absent or cannot be removed
        // does not abort the Cancel or Retry branch.
        runCatching {
            DocumentsContract.deleteDocument(context.contentResolver, data.downloaderData.outputUri)
        }
    }

    private fun openFile(context: Context, data: NotificationButtonData) {
        val intent = Intent().apply {
            this.action = Intent.ACTION_VIEW
            // The read grant lets the selected app open the content URI without holding its own
            // access to it.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(data.downloaderData.outputUri, "application/pdf")
        }

        // The chooser lets the user pick which app views the PDF.
        val jobIntent = Intent.createChooser(intent, context.getString(R.string.choose_action))
        // Starting an activity from a receiver's context, which is not an Activity, requires a new
        // task; this assignment replaces the chooser's existing flags.
        jobIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            context.startActivity(jobIntent)
        } catch (e: ActivityNotFoundException) {
            // no application can handle the chooser; ignored
        }
    }
}
