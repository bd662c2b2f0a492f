package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.sollazo.mobileobservatorypro.data.local.entity.ObjectDescriptionEntity
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
public class ObjectDescriptionsDao_Impl(
  private val database: RoomDatabase,
) : ObjectDescriptionsDao {
  /**
   * Room's createFlow re-runs this query and emits again whenever the Descriptions table is
   * invalidated by a write.
   */
  public override fun getAllDescriptions(): Flow<List<ObjectDescriptionEntity>> =
      createFlow(database, false, arrayOf("Descriptions")) { connection ->
        queryDescriptions(connection, "SELECT * FROM Descriptions ORDER BY ObjectID", null)
      }

  /**
   * Emits null while no row matches objectId, and emits again after any write to Descriptions.
   */
  public override fun getDescriptionById(objectId: String): Flow<ObjectDescriptionEntity?> =
      createFlow(database, false, arrayOf("Descriptions")) { connection ->
        // Only the first row is mapped. Extra rows with the same ObjectID are ignored.
        queryDescriptions(connection, "SELECT * FROM Descriptions WHERE ObjectID = ?", objectId).firstOrNull()
      }

  /**
   * This is a one-shot read-only call outside a transaction, so later inserts are not reported.
   */
  public override suspend fun getDescriptionCount(): Int =
      performSuspending(database, true, false) { connection ->
        val _stmt = connection.prepare("SELECT COUNT(*) FROM Descriptions")
        try {
          if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        } finally {
          _stmt.close()
        }
      }

  /**
   * The rows of [sql] (bound to [objectId] when given). All 25 text columns are read with getText
   * and no isNull check: the table declares each one NOT NULL.
   */
  private fun queryDescriptions(connection: SQLiteConnection, sql: String, objectId: String?): List<ObjectDescriptionEntity> {
    val _stmt = connection.prepare(sql)
    try {
      objectId?.let { _stmt.bindText(1, it) }
      // Column positions are resolved once, by name, before the first step.
      val columns = COLUMNS.map { getColumnIndexOrThrow(_stmt, it) }
      val result = ArrayList<ObjectDescriptionEntity>()
      while (_stmt.step()) {
        val t = columns.map { _stmt.getText(it) }
        // The entity's constructor order: ObjectID, then long, short and observing text for en,
        // de, es, fr, it and nl, then the six funfacts columns.
        result.add(ObjectDescriptionEntity(t[0], t[1], t[2], t[3], t[4], t[5], t[6], t[7], t[8], t[9], t[10], t[11],
            t[12], t[13], t[14], t[15], t[16], t[17], t[18], t[19], t[20], t[21], t[22], t[23], t[24]))
      }
      return result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    private val COLUMNS = listOf("ObjectID",
        "en_long", "en_short", "en_observing", "de_long", "de_short", "de_observing",
        "es_long", "es_short", "es_observing", "fr_long", "fr_short", "fr_observing",
        "it_long", "it_short", "it_observing", "nl_long", "nl_short", "nl_observing",
        "en_funfacts", "de_funfacts", "es_funfacts", "fr_funfacts", "it_funfacts", "nl_funfacts")
  }
}
