package com.taltatia.ab_test.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the experiments table (schema version 4). Ids are stored as text; phase and cycle
 * default to 1 for rows written before they existed.
 */
@Entity(tableName = "experiments")
data class ExperimentEntity(
    @PrimaryKey val testId: String,
    val testName: String,
    val testType: String?,
    val enrolledVariantId: String,
    val enrolledVariantName: String,
    val participated: Boolean,
    val provider: String,
    @ColumnInfo(defaultValue = "1") val phase: Int = 1,
    @ColumnInfo(defaultValue = "1") val cycle: Int = 1,
)
