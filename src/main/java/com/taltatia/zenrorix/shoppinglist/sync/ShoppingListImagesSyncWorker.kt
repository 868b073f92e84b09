package com.taltatia.zenrorix.shoppinglist.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.taltatia.common.log.Hipster
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.repository.shoppinglist.ShoppingListRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import com.taltatia.zenrorix.shoppinglist.domain.mapper.ImageCacheFileNamingStrategy
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Keeps the cache directory in line with the images of the shopping list items: cached images no
 * item uses any more are deleted and the missing ones downloaded, so the list shows its images
 * offline.
 */
class ShoppingListImagesSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    lateinit var imageUrlMapper: ImageUrlMapper

    lateinit var shoppingListRepository: ShoppingListRepository

    lateinit var okHttpClient: OkHttpClient

    lateinit var schedulersProvider: SchedulersProvider

    override fun doWork(): Result {
        AppDependencyInjection.getComponent(applicationContext).inject(this)

        return try {
            val cacheDir = applicationContext.cacheDir
            val cachedFileNames = cacheDir.list()?.filter { ImageCacheFileNamingStrategy.isFromCache(it) }
                ?: return Result.retry()

            val imageUrls = shoppingListRepository.shoppingListItems
                .subscribeOn(schedulersProvider.io)
                .blockingGet()
                .mapNotNull { it.imageUrl }
                .map { imageUrlMapper.map(it, ImagePolicyGroup.OFFER_SHOPPING_LIST) }
                .distinct()
            val fileNames = imageUrls.associateWith { ImageCacheFileNamingStrategy.map(it) }

            // Images no item refers to any more are removed.
            (cachedFileNames - fileNames.values.toSet()).forEach { File(cacheDir, it).delete() }

            // Only images not cached yet are downloaded; a failed download is skipped.
            fileNames.filterValues { it !in cachedFileNames }.forEach { (url, fileName) ->
                okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        File(cacheDir, fileName).outputStream().use { it.write(body.bytes()) }
                    }
                }
            }
            Result.success()
        } catch (throwable: Throwable) {
            Hipster.e(throwable, "Could not cache shopping list images").send()
            Result.retry()
        }
    }

    companion object {
        private const val WORK_NAME = "shopping_list_images_sync_legacy"

        /**
         * Replaces a pending sync, so at most one runs after a burst of changes.
         */
        @JvmStatic
        fun scheduleWork(context: Context) {
            val request = OneTimeWorkRequest.Builder(ShoppingListImagesSyncWorker::class.java)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
