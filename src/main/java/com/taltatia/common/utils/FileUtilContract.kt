package com.taltatia.common.utils

import java.io.FileNotFoundException
import java.io.IOException

/**
 * Interface for reading and writing app-private files by name, so callers do not need a Context.
 */
interface FileUtilContract {

    /**
     * Returns the file's content as a string.
     * @param filename the name of the file to open
     *
     * @return a string containing the file's content.
     */
    @Throws(FileNotFoundException::class)
    fun getContent(filename: String): String

    /**
     * Writes data to the given file.
     * @param filename the name of the file to open
     * @param content the data to be written
     */
    @Throws(IOException::class)
    fun write(filename: String, content: String)
}
