/*
 * Writes every column of an existing observation_log_photos row from one
 * ObservationLogPhotoEntity, matching the row by id. UPDATE OR ABORT stops and undoes the
 * statement on a constraint violation. The id is bound twice: at index 1 as the new value and at
 * index 7 for the WHERE clause.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

public class ObservationLogPhotoUpdateAdapter :
    EntityDeleteOrUpdateAdapter<ObservationLogPhotoEntity>() {
  protected override fun createQuery(): String =
      "UPDATE OR ABORT `observation_log_photos` SET `id` = ?,`logId` = ?,`filePath` = ?,`caption` = ?,`sortOrder` = ?,`addedAt` = ? WHERE `id` = ?"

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
    statement.bindLong(7, entity.id)
  }
}
