package com.taltatia.zenrorix.sio.downloader.domain.model

import android.net.Uri
import android.os.Bundle
import androidx.work.Data

/**
 * A Model class that provides all the needed data to handle a Downloading Operation
 * (Scheduling it and Receiving a self-triggered Broadcast Actions)
 *
 * @param brochureId    - ID of the downloadable content brochure
 * @param publisherName - Name of the brochure publisher
 * @param inputUrl      - Download url
 * @param outputUri      - [Uri] of the output file
 */
data class DownloaderData(
    val brochureId: Long,
    val publisherName: String,
    val inputUrl: String,
    val outputUri: Uri
) {

    /**
     * Bundle and Data share the same keys, so each build method round-trips with its matching
     * create method.
     */
    companion object {
        private const val ARG_BROCHURE_ID = "KEY_BROCHURE_ID"
        private const val ARG_PUBLISHER_NAME = "KEY_PUBLISHER_NAME"
        private const val ARG_INPUT_URL = "KEY_INPUT_URL"
        private const val ARG_OUTPUT_FILE_URI = "KEY_OUTPUT_FILE_URI"

        /**
         * Creates a [Bundle] object that could be sent to the [android.app.PendingIntent]
         * or other similar components
         * @param downloaderData - the [DownloaderData]
         */
        fun buildBundle(downloaderData: DownloaderData): Bundle {
            val bundle = Bundle()
            bundle.putLong(ARG_BROCHURE_ID, downloaderData.brochureId)
            bundle.putString(ARG_PUBLISHER_NAME, downloaderData.publisherName)
            bundle.putString(ARG_INPUT_URL, downloaderData.inputUrl)
            // The Uri is stored as its string form and parsed back when read.
            bundle.putString(ARG_OUTPUT_FILE_URI, downloaderData.outputUri.toString())
            return bundle
        }

        /**
         * Creates a [Data] object that could be sent to the [androidx.work.Worker]
         * @param downloaderData - the [DownloaderData]
         */
        fun buildData(downloaderData: DownloaderData): Data {
            val builder = Data.Builder()
            builder.putLong(ARG_BROCHURE_ID, downloaderData.brochureId)
            builder.putString(ARG_PUBLISHER_NAME, downloaderData.publisherName)
            builder.putString(ARG_INPUT_URL, downloaderData.inputUrl)
            builder.putString(ARG_OUTPUT_FILE_URI, downloaderData.outputUri.toString())
            return builder.build()
        }

        /**
         * Creates a [DownloaderData] object from the given [Bundle]
         * @param bundle - to extract the data from
         */
        fun createFromBundle(bundle: Bundle): DownloaderData? {
            // Zero marks a missing id, so a brochure id of 0 is rejected as absent.
            val brochureId = bundle.getLong(ARG_BROCHURE_ID, 0L).takeUnless { it == 0L } ?: return null
            val publisherName = bundle.getString(ARG_PUBLISHER_NAME) ?: return null
            val inputUrl = bundle.getString(ARG_INPUT_URL) ?: return null
            // A missing uri string makes Uri.parse throw rather than return null, so callers can
            // get an exception as well as null.
            val outputUri: Uri = Uri.parse(bundle.getString(ARG_OUTPUT_FILE_URI)) ?: return null

            return DownloaderData(brochureId, publisherName, inputUrl, outputUri)
        }

        /**
         * Creates a [DownloaderData] object from the given [Data]
         * a. brochureId
         * b. PublisherName
         * c. URL
         * d. OutputFile
         * @param data
         */
        fun createFromData(data: Data): DownloaderData? {
            // This mirrors createFromBundle for WorkManager Data, with the same zero-id and
            // missing-field rules.
            val brochureId = data.getLong(ARG_BROCHURE_ID, 0L).takeUnless { it == 0L } ?: return null
            val publisherName = data.getString(ARG_PUBLISHER_NAME) ?: return null
            val inputUrl = data.getString(ARG_INPUT_URL) ?: return null
            val outputUri: Uri = Uri.parse(data.getString(ARG_OUTPUT_FILE_URI)) ?: return null

            return DownloaderData(brochureId, publisherName, inputUrl, outputUri)
        }
    }
}
