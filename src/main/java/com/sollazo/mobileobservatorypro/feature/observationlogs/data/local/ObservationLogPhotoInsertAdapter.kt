/*
 * Maps one ObservationLogPhotoEntity onto a six-parameter INSERT OR REPLACE into
 * observation_log_photos, binding in column order. A photo id of 0 becomes NULL through nullif, a
 * null caption is stored as NULL, and sortOrder is widened to Long.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class ObservationLogPhotoInsertAdapter :
    EntityInsertAdapter<ObservationLogPhotoEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `observation_log_photos` (`id`,`logId`,`filePath`,`caption`,`sortOrder`,`addedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ObservationLogPhotoEntity) {
    statement.bindLong(1, entity.id)
    statement.bindLong(2, entity.logId)
    statement.bindText(3, entity.filePath)
    val _tmpCaption: String? = entity.caption
    if (_tmpCaption == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCaption)
    }
    statement.bindLong(5, entity.sortOrder.toLong())
    statement.bindLong(6, entity.addedAt)
  }
}
