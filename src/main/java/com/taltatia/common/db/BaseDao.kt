package com.taltatia.common.db

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Update

/**
 * The insert, update and delete statements every DAO shares, blocking and suspending. Calling
 * insert with a single object resolves to the non-varargs overload, which returns one row id.
 */
interface BaseDao<T> {

    @Insert
    fun insert(obj: T): Long

    @Insert
    fun insert(vararg objs: T): List<Long>

    @Insert
    suspend fun insertAsync(obj: T): Long

    @Insert
    suspend fun insertAsync(vararg objs: T): List<Long>

    @Update
    fun update(obj: T)

    @Update
    suspend fun updateAsync(obj: T)

    @Delete
    fun delete(obj: T)

    @Delete
    suspend fun deleteAsync(obj: T)
}
