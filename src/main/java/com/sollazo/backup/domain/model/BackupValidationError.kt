package com.sollazo.backup.domain.model

/**
 * Why a backup file failed validation.
 */
enum class BackupValidationError {
    /** The file holds no manifest. */
    INVALID_FILE,

    /** The backup format is newer than this app reads. */
    VERSION_MISMATCH,

    /** The file could not be read or its manifest not decoded. */
    READ_FAILED,

    /** The backup data is damaged. */
    CORRUPTED_DATA
}
