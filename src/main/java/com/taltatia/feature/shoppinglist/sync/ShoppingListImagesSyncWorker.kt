/*
 * A WorkManager job keeps the app cache directory in step with the images of the clipped shopping
 * list items, so they can be shown offline. It lists the cache files that follow
 * CacheFileNameMapper's naming and builds a resized URL for each clipped item. It deletes cached
 * files that no current URL maps to, then downloads the URLs whose files are missing and writes
 * each successful body under its mapped name. scheduleSync cancels any job that carries the tag
 * and then enqueues a new one that needs a network connection. Any exception ends in Result.retry,
 * so the run repeats with the configured exponential backoff.
 */
package com.taltatia.feature.shoppinglist.sync

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkerParameters
import app.shoppinglist.domain.ClippedItem
import app.imageurl.ImageUrlRewriter
import app.logging.Logger
import app.network.isReportableException
import app.brochure9.baseUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.mp.KoinPlatform
import resources.R
import shoppinglist.CacheFileNameMapper
import strings.StringRes
import app.shoppinglist2.GetAllShoppingLists
import app.ui.WorkManagerHelper
import java.io.File
import java.util.concurrent.TimeUnit

class ShoppingListImagesSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {

    private val imageRepository: GetAllShoppingLists by inject()
    private val imageCache: ImageUrlRewriter by inject()
    private val httpClient: OkHttpClient by inject()

    override suspend fun doWork(): Result {
        Logger.debug("Started shopping list images sync job")

        return try {
            // File.list returns null when the directory can't be read, and the job then retries
            // without doing anything else.
            val cachedFiles = applicationContext.cacheDir.list()
                ?: run {
                    Logger.error("Can't get files from cache directory")
                    return Result.retry()
                }

            // Collect names of already cached image files
            val cachedUrls = mutableListOf<String>()
            for (name in cachedFiles) {
                // Only names produced by the mapper are considered, so other files in the cache
                // directory are never deleted.
                if (CacheFileNameMapper.isCachedFileName(name)) {
                    cachedUrls.add(name)
                }
            }

            // The target size goes into every rewritten URL, and so into every file name. If this
            // dimension changes, existing files stop matching, and the next run deletes them and
            // downloads them again.
            val baseSize = applicationContext.resources.getDimensionPixelSize(R.dimen.list_item_height)
            val clippedItems = imageRepository.getAllLists().filterIsInstance<ClippedItem>()

            // An item whose image has no base URL throws here, and the outer catch turns that into
            // a retry.
            val shoppingListImageUrls = clippedItems.map { item ->
                imageCache.rewriteUrl(item.image.baseUrl!!, baseSize)
            }

            // associateWith keys the map by URL, so items that share an image produce one entry
            // and one download.
            val urlToFileName = shoppingListImageUrls
                .associateWith { CacheFileNameMapper.convert(it) }

            // Cached files no longer used by any shopping list are removed
            val files = (cachedUrls - urlToFileName.values.toSet())
                .map { fileName ->
                    Logger.debug("Deleting $fileName")
                    File(applicationContext.cacheDir, fileName)
                }

            files.filter { it.exists() }.forEach { it.delete() }

            // Only URLs whose file is not cached yet are fetched. For example, if a and b are
            // wanted and a is cached, only b is downloaded.
            val urlFileNameMap = urlToFileName
                .filterValues { it !in cachedUrls }
            val urls = urlFileNameMap.keys
            val httpResponses = mutableListOf<Response>()
            // All requests run one after another before any file is written. If one throws, every
            // response collected so far is closed before the exception goes on to the outer catch.
            try {
                for (url in urls) {
                    httpResponses.add(httpClient.newCall(Request.Builder().url(url).build()).execute())
                }
            } catch (e: Throwable) {
                httpResponses.forEach { it.close() }
                throw e
            }

            // Keep only successful responses, close others
            val http2xxResponseList = mutableListOf<Response>()
            // Responses that are not 2xx are closed at once. The successful ones stay open until
            // their bodies are written below.
            for (resp in httpResponses) {
                if (!resp.isSuccessful) {
                    resp.close()
                }
                if (resp.isSuccessful) {
                    http2xxResponseList.add(resp)
                }
            }

            val imageUrls = mutableListOf<String>()
            for (response in http2xxResponseList) {
                // OkHttp sets the response's request to the final request, so after a redirect
                // this URL, and the file name built from it, can differ from the URL that was
                // asked for.
                val url = response.request.url.toString()
                val filename = CacheFileNameMapper.convert(url)
                val destinationFile = File(applicationContext.cacheDir, filename)

                destinationFile.outputStream().use { out ->
                    out.write(response.body?.bytes())
                    // The response is closed only after its body has been read into the file.
                    response.close()
                }

                Logger.debug("Image from $url saved as $filename")
                imageUrls.add(url)
            }

            Logger.debug("Cached shopping list images for offline use")
            Result.success()
        } catch (err: Throwable) {
            // Every failure leads to a retry, but only exceptions marked as reportable are logged
            // and reported.
            if (err.isReportableException) {
                Logger.error(err, "Could not cache shopping list images").report()
            }
            Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = NotificationCompat.Builder(applicationContext, "offer_notification")
            .setSmallIcon(R.drawable.ic_partner_logo)
            .setContentTitle(applicationContext.getString(StringRes.shopping_list_sync_notification_title))
            .build()
        // The notification id comes from the tag's hash, so it stays the same on every run.
        return ForegroundInfo(SYNC_WORK_TAG.hashCode(), notification)
    }

    companion object {
        private const val SYNC_WORK_TAG = "shopping_list_images_sync"

        fun scheduleSync(workManagerWrapper: WorkManagerHelper? = null) {
            // When no helper is passed in, it is taken from Koin.
            val workManagerHelper = workManagerWrapper ?: KoinPlatform.getKoin().get<WorkManagerHelper>()

            Logger.debug("Scheduled shopping list images sync job")

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The backoff starts at one minute and grows with each retry. The request runs
            // expedited, and if the expedited quota is used up it runs as normal work instead.
            val oneTimeWorkRequest = OneTimeWorkRequest.Builder(ShoppingListImagesSyncWorker::class.java)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .addTag(SYNC_WORK_TAG)
                .build()

            // Cancelling before enqueueing keeps only the new request under this tag. In the
            // reverse order, the cancel would also remove the request just added.
            workManagerHelper.cancelByTag(SYNC_WORK_TAG)
            workManagerHelper.enqueue(oneTimeWorkRequest)
        }
    }
}
