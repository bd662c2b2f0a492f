package com.sollazo.backup.data.model

/**
 * How a restore treats a record that already exists on the device.
 */
enum class ConflictResolution {
    SMART_MERGE,
    KEEP_EXISTING,
    REPLACE_ALL,
    KEEP_NEWER
}
