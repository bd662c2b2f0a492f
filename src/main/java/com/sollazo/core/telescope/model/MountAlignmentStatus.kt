package com.sollazo.core.telescope.model

/**
 * Whether the mount reports itself aligned; UNKNOWN when it cannot be asked.
 */
enum class MountAlignmentStatus {
    UNKNOWN,
    ALIGNED,
    NOT_ALIGNED,
}
