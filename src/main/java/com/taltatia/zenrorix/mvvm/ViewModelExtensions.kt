package com.taltatia.zenrorix.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as mapLiveData

/**
 * Lets call sites write liveData.map { ... }; the mapper runs through the lifecycle library's map on
 * the main thread.
 */
fun <T, V> LiveData<T>.map(mapper: (T) -> V): LiveData<V> = this.mapLiveData { mapper(it) }
