/*
 * Publicly exposes an injected BackupRepository and declares no methods of its own.
 */
package com.sollazo.backup.domain.usecase

import com.sollazo.backup.domain.repository.BackupRepository
import javax.inject.Inject

class GetBackupMetadataUseCase @Inject constructor(
    val repository: BackupRepository,
)
