/*
 * Thrown by BackupSerializer when encoding, decoding or migrating backup JSON fails, keeping the
 * original cause.
 */
package com.sollazo.backup.data.serializer

class BackupSerializationException(message: String, cause: Throwable? = null) : Exception(message, cause)
