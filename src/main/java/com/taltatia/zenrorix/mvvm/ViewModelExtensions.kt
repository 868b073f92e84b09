package com.taltatia.zenrorix.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * Lets call sites write liveData.map { ... }; the mapper runs through Transformations.map on the
 * main thread.
 */
fun <T, V> LiveData<T>.map(mapper: (T) -> V): LiveData<V> = Transformations.map(this) { mapper(it) }
