/*
 * Converter from String to String, passed to the loader's file and view loading calls.
 */
package image.loader

import app.common.Converter

interface CacheFileNamingStrategy : Converter<String, String>
