package com.sollazo.backup.data.repository

/**
 * 备份异常
 */
class BackupException(message: String, cause: Throwable? = null) : Exception(message, cause)
