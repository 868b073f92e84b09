package com.taltatia.common.utils

import android.content.Context
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter

/**
 * A class that allows for convenient access to the application's private storage files.
 */
class FileUtil(private val context: Context) : FileUtilContract {

    /**
     * Returns the file's content as a string.
     * @param filename the name of the file to open
     *
     * @throws FileNotFoundException if the given file could not be opened for reading
     *
     * @return a string containing the file's content.
     */
    @Throws(FileNotFoundException::class)
    override fun getContent(filename: String): String {
        // Throws FileNotFoundException if the file is missing. The whole file is read into memory,
        // and `use` closes both streams even on failure.
        context.openFileInput(filename).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                return reader.readText()
            }
        }
    }

    /**
     * Writes data to the given file.
     * @param filename the name of the file to open
     * @param content the data to be written
     *
     * @throws IOException if any error occurs on the data writing
     */
    @Throws(IOException::class)
    override fun write(filename: String, content: String) {
        // MODE_PRIVATE replaces any existing content rather than appending. Closing the writer
        // flushes it before the file is released.
        OutputStreamWriter(context.openFileOutput(filename, Context.MODE_PRIVATE)).use { outputStreamWriter ->
            outputStreamWriter.write(content)
        }
    }
}
