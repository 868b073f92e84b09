/*
 * Downloads one brochure file over HTTP into a content URI as a WorkManager job, showing a
 * foreground progress notification and then a result notification and toast. scheduleDownload
 * turns the brochure details into input data and enqueues unique work named after the brochure id.
 * doWork decodes that data, fills the title and start time, goes to the foreground and runs
 * download. download wraps the response body so each read updates the notification. onStopped sets
 * cancelled and cancels the OkHttp calls tagged with the same brochure id, and download's catch
 * block then reports success. Notification buttons broadcast to BrochureDownloadReceiver with a
 * bundle holding the download data, work id, start time and notification id.
 */
package com.taltatia.zenrorix.sio.downloader

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taltatia.common.coroutines.CoroutineContextProvider
import com.taltatia.common.log.Hipster
import com.taltatia.common.toasts.StyledToastWrapper
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.notifications.NotificationChannels
import com.taltatia.zenrorix.sio.downloader.domain.model.DownloaderData
import com.taltatia.zenrorix.sio.downloader.domain.model.NotificationButtonAction
import com.taltatia.zenrorix.sio.downloader.domain.model.NotificationButtonData
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadCompletedUseCase
import com.taltatia.zenrorix.sio.downloader.domain.usecase.TrackDownloadFailedUseCase
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import fr.taltatia.android.R
import java.net.SocketException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.http2.StreamResetException
import okio.sink

class BrochureDownloadWorker(context: Context, parameters: WorkerParameters) : Worker(context, parameters) {
    init {
        // The injected lateinit fields below are filled here, before doWork or onStopped can read
        // them.
        AppDependencyInjection.getComponent(context).inject(this)
    }

    private val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)
    /**
     * The progress and result notifications each read their own id from nextId, taken once per
     * worker instance, and every pending intent carries one of these ids.
     */
    private val notificationIdProgress = DownloaderNotificationID.nextId
    private val notificationIdResult = DownloaderNotificationID.nextId
    /**
     * Empty until doWork sets it, and every notification builder reads it, so it must be set
     * before the first notification is built.
     */
    var notificationTitle: String = ""
    /**
     * Set when doWork starts. It is the base for the durations passed to the tracking use cases
     * and is also stored in each notification button's data.
     */
    private var startTime: Long = 0L

    /**
     * Set by onStopped and read in download, both before the request and in the catch block, to
     * tell a user cancellation apart from a real failure.
     */
    var cancelled = false

    lateinit var coroutineContextProvider: CoroutineContextProvider

    lateinit var httpClient: UnauthenticatedOkHttpClient

    lateinit var downloaderData: DownloaderData
    /**
     * Stays null until download builds the progress client. If onStopped runs before that, it has
     * no call to cancel and only the cancelled flag takes effect.
     */
    private var client: OkHttpClient? = null
    lateinit var notificationChannels: NotificationChannels
    lateinit var trackDownloadCompletedUseCase: TrackDownloadCompletedUseCase
    lateinit var trackDownloadFailedUseCase: TrackDownloadFailedUseCase

    /**
     * If the input data cannot be decoded, the worker fails at once without posting any
     * notification.
     */
    override fun doWork(): Result {
        val data = DownloaderData.createFromData(inputData)

        data?.let {
            downloaderData = data
            notificationTitle = applicationContext.getString(R.string.downloader_title_android, downloaderData.publisherName)
            // The title, downloaderData and startTime must be set before createStartInfo, because
            // it builds a pending intent from all of them.
            startTime = System.currentTimeMillis()
            setForegroundAsync(createStartInfo())
            return download(downloaderData)
        }

        return Result.failure()
    }

    /**
     * client is assigned only inside download, after downloaderData is set, so a non-null client
     * means reading downloaderData here is allowed.
     */
    override fun onStopped() {
        cancelled = true
        // Both queued and running calls are checked. A cancelled running call makes the blocking
        // read in download throw.
        client?.let { client ->
            client.dispatcher.queuedCalls().forEach { call ->
                if (call.request().tag() == TAG_PREFIX + downloaderData.brochureId) {
                    call.cancel()
                }
            }
            client.dispatcher.runningCalls().forEach { call ->
                if (call.request().tag() == TAG_PREFIX + downloaderData.brochureId) {
                    call.cancel()
                }
            }
        }
    }

    /**
     * Builds the first foreground notification: ongoing, progress 0 of 100, with a Cancel button
     * whose broadcast carries the progress notification id.
     */
    private fun createStartInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "brochure_downloader")
            .setContentTitle(notificationTitle)
            .setContentText(applicationContext.getString(R.string.downloader_status_preparing))
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ResourcesCompat.getColor(applicationContext.resources, com.taltatia.styles.R.color.primary, null))
            .setOngoing(true)
            .setProgress(100, 0, false)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .addAction(
                R.drawable.ic_close_circle,
                applicationContext.getString(R.string.downloader_action_cancel),
                createPendingIntent(NotificationButtonAction.Cancel, notificationIdProgress)
            ).build()
        return ForegroundInfo(notificationIdProgress, notification)
    }

    /**
     * Same layout as the start notification, but the text and the bar show the given percentage.
     * Because it uses the same id, it replaces the start notification.
     */
    private fun createProgressInfo(progress: Int): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "brochure_downloader")
            .setContentTitle(notificationTitle)
            .setContentText(applicationContext.getString(R.string.downloader_status_progress_android, "$progress%"))
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ResourcesCompat.getColor(applicationContext.resources, com.taltatia.styles.R.color.primary, null))
            .setOngoing(true)
            .setProgress(100, progress, false)
            .setCategory(NotificationCompat.CATEGORY_PROGRESS)
            .addAction(
                R.drawable.ic_close_circle,
                applicationContext.getString(R.string.downloader_action_cancel),
                createPendingIntent(NotificationButtonAction.Cancel, notificationIdProgress)
            )
            .build()
        return ForegroundInfo(notificationIdProgress, notification)
    }

    private fun createCompletedNotification(): Notification {
        // The same Open intent serves both a tap on the notification and its action button.
        val pendingIntent = createPendingIntent(NotificationButtonAction.Open, notificationIdResult)
        return NotificationCompat.Builder(applicationContext, "brochure_downloader")
            .setContentTitle(notificationTitle)
            .setContentText(applicationContext.getString(R.string.downloader_status_completed))
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ResourcesCompat.getColor(applicationContext.resources, com.taltatia.styles.R.color.primary, null))
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .addAction(
                R.drawable.ic_open_in_new,
                applicationContext.getString(R.string.downloader_action_open),
                pendingIntent
            )
            .build()
    }

    private fun createErrorNotification(): Notification {
        // The error notification has only a Retry button and no content intent, so tapping its
        // body does nothing here.
        val pendingIntent = createPendingIntent(NotificationButtonAction.Retry, notificationIdResult)
        return NotificationCompat.Builder(applicationContext, "brochure_downloader")
            .setContentTitle(notificationTitle)
            .setContentText(applicationContext.getString(R.string.downloader_status_error))
            .setSmallIcon(R.drawable.ic_stat_logo)
            .setColor(ResourcesCompat.getColor(applicationContext.resources, com.taltatia.styles.R.color.primary, null))
            .setOngoing(false)
            .addAction(
                R.drawable.ic_refresh,
                applicationContext.getString(R.string.downloader_action_retry),
                pendingIntent
            )
            .build()
    }

    /**
     * Each button's broadcast carries the whole download description plus this worker's id as a
     * string, so the receiver can act on that download.
     */
    private fun createPendingIntent(action: NotificationButtonAction, notificationId: Int): PendingIntent {
        val intent = Intent(applicationContext, BrochureDownloadReceiver::class.java)
        intent.putExtras(
            NotificationButtonData.saveToBundle(
                NotificationButtonData(
                    downloaderData,
                    id.toString(),
                    action,
                    startTime,
                    notificationId
                )
            )
        )
        // A distinct request code per notification keeps the extras of concurrent downloads apart
        return PendingIntent.getBroadcast(applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    private fun download(data: DownloaderData): Result {
        Hipster.d("Downloader started: ${data.inputUrl} to ${data.outputUri}")

        // Read and written only by the listener below, to remember the last percentage that was
        // posted.
        var currentPercentage = 0

        try {
            val progressListener =
                object : ProgressListener {
                    override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                        // contentLength is -1 when the server sends no length. In that case the
                        // bar never moves past the start notification, and the final done call is
                        // skipped too.
                        if (contentLength != -1L && !done) {
                            // The multiplication comes before the division, so integer division
                            // does not truncate to 0. For example, 512 bytes of 2048 gives 51200 /
                            // 2048 = 25.
                            val currentProgress: Int = (100 * bytesRead / contentLength).toInt()
                            // A new foreground notification is posted only when the whole
                            // percentage changes, so a download posts at most about 100 updates,
                            // however many chunks arrive.
                            if (currentProgress != currentPercentage) {
                                setForegroundAsync(createProgressInfo(currentProgress))
                                currentPercentage = currentProgress
                            }
                        }
                    }
                }
            // take an existing http client, and add one interceptor to show progress with network response during download
            client =
                httpClient
                    .newBuilder()
                    .addNetworkInterceptor { chain ->
                        val originalResponse = chain.proceed(chain.request())
                        // This is a network interceptor, so the body is wrapped as it comes off
                        // the wire, and the progress is counted as the bytes are read below.
                        originalResponse.newBuilder()
                            .body(ProgressResponseBody(originalResponse.body!!, progressListener))
                            .build()
                    }
                    .build()

            // This covers an onStopped that ran before client existed, which had no call to
            // cancel. Cancellation counts as success, not failure.
            if (cancelled) {
                Hipster.d("Downloader cancellation by user.. Even before starting")
                return Result.success()
            }

            // The tag must match the string onStopped compares against, for example
            // "BROCHURE_DOWNLOADER_WORKER_42" for brochure id 42.
            val request = Request.Builder().tag(TAG_PREFIX + data.brochureId).url(data.inputUrl).build()

            // execute is synchronous and blocks this worker thread until the headers arrive.
            val response = client!!.newCall(request).execute()
            // A non-2xx code closes the response and throws, which leads to the failure path: the
            // partial file is deleted and the worker fails.
            if (!response.isSuccessful) {
                response.close()
                throw IllegalStateException("Unexpected response code: ${response.code}")
            }
            val source = response.body!!.source()
            // use closes the body source even if the copy fails. readAll pulls every byte through
            // the progress wrapper into the output stream.
            source.use { okioSource ->
                val outputStream = applicationContext.contentResolver.openOutputStream(downloaderData.outputUri)
                    ?: throw IllegalStateException("Couldn't open content URI")
                outputStream.sink().use { sink ->
                    okioSource.readAll(sink)
                }
            }
            // The duration is measured in milliseconds from the start of doWork, not from the
            // start of the request.
            trackDownloadCompletedUseCase.run(System.currentTimeMillis() - startTime)

            // The toast has to be shown on the main thread
            runBlocking {
                // runBlocking keeps the worker thread waiting until the toast has been shown on
                // the main context.
                withContext(coroutineContextProvider.Main) {
                    StyledToastWrapper.showText(
                        applicationContext,
                        null,
                        applicationContext.getString(R.string.downloader_message_success_android, data.publisherName),
                        StyledToastWrapper.Duration.LONG
                    )
                }
            }
            // The result is posted under its own id, apart from the foreground progress
            // notification.
            notificationManagerCompat.notify(notificationIdResult, createCompletedNotification())
            return Result.success()
        } catch (throwable: Throwable) {
            // After onStopped() has cancelled the call, the read fails with SocketException or
            // StreamResetException. Those failures are treated as the cancellation itself, not as an error.
            if (cancelled && (throwable is SocketException || throwable is StreamResetException)) { // expected exception
                Hipster.d("Downloader cancellation by user")
                return Result.success()
            }

            // Any other throwable lands here, including a non-2xx response, a missing output
            // stream or a cancellation that failed with another exception type.
            Hipster.e(throwable, "Downloader exception").send()

            try {
                // deleteDocument needs a documents-provider URI. Any failure, such as a plain
                // content URI or a file that was never created, is swallowed.
                DocumentsContract.deleteDocument(applicationContext.contentResolver, data.outputUri)
            } catch (e: Throwable) {
                // a partial file that cannot be deleted is left as it is
            }

            // The failure is tracked with the same elapsed-time measure as success, before the
            // error toast and notification.
            trackDownloadFailedUseCase.run(System.currentTimeMillis() - startTime)

            // The toast has to be shown on the main thread
            runBlocking {
                withContext(coroutineContextProvider.Main) {
                    StyledToastWrapper.showText(
                        applicationContext,
                        null,
                        applicationContext.getString(R.string.downloader_message_error_android, data.publisherName),
                        StyledToastWrapper.Duration.LONG
                    )
                }
            }
            notificationManagerCompat.notify(notificationIdResult, createErrorNotification())
            return Result.failure()
        }
    }

    companion object {

        /**
         * The same prefix and brochure id form the unique work name, the WorkManager tag and the
         * OkHttp request tag.
         */
        private const val TAG_PREFIX = "BROCHURE_DOWNLOADER_WORKER_"

        fun scheduleDownload(context: Context, brochureId: Long, publisherName: String, url: String, outputUri: Uri) {
            Hipster.d("Downloader scheduled: $url to $outputUri")
            val tag = TAG_PREFIX + brochureId.toString()
            val data = DownloaderData.buildData(
                DownloaderData(
                    brochureId = brochureId,
                    publisherName = publisherName,
                    inputUrl = url,
                    outputUri = outputUri
                )
            )
            val request =
                OneTimeWorkRequest.Builder(BrochureDownloadWorker::class.java)
                    .setInputData(data)
                    .addTag(tag)
                    .build()
            // With KEEP, a request for a brochure whose work is already pending or running is
            // dropped and the existing job goes on. The returned operation result is not waited
            // on.
            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, request).result
        }

        fun isDownloadScheduled(context: Context, brochureId: Long): Boolean {
            val tag = TAG_PREFIX + brochureId.toString()
            // The lookup goes by tag, so it finds work enqueued by scheduleDownload for that
            // brochure id.
            val statuses = WorkManager.getInstance(context).getWorkInfosByTag(tag)
            return try {
                // get blocks the calling thread. Only RUNNING or ENQUEUED counts as scheduled, so
                // blocked, finished or cancelled work returns false.
                statuses.get().any {
                    it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any error while waiting for the work infos is reported as not scheduled.
                false
            }
        }
    }
}
