package com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

/** Room implementation of SkyViewSceneDao, in the shape of the other DAO implementations. */
public class SkyViewSceneDao_Impl(
  private val __db: RoomDatabase,
) : SkyViewSceneDao {
  private val __insertAdapterOfSkyViewSceneEntity = object : EntityInsertAdapter<SkyViewSceneEntity>() {
    // nullif(?, 0): an id of 0 lets SQLite assign a new row id.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `skyview_scenes` (`id`,`title`,`description`,`createdAt`,`rotateX`,`rotateY`,`fieldOfView`,`centerAz`,`centerAlt`,`displayFovHorizontal`,`displayFovVertical`,`julianDate`,`formattedDateTime`,`locationLatitude`,`locationLongitude`,`locationElevation`,`locationName`,`locationTimezoneId`,`selectedObjectId`,`selectedObjectName`,`selectedObjectLocked`,`showObjectPath`,`skyPathType`,`screenshotPath`,`showAtmosphere`,`showLandscape`,`bortleClass`,`landscapeIndex`,`showTopographicHorizon`,`constellationLinesAlpha`,`constellationArtBrightness`,`constellationBoundariesAlpha`,`deepSkySymbolBrightness`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SkyViewSceneEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.description)
        statement.bindLong(4, entity.createdAt)
        statement.bindDouble(5, entity.rotateX.toDouble())
        statement.bindDouble(6, entity.rotateY.toDouble())
        statement.bindDouble(7, entity.fieldOfView.toDouble())
        statement.bindDouble(8, entity.centerAz.toDouble())
        statement.bindDouble(9, entity.centerAlt.toDouble())
        entity.displayFovHorizontal.let { v -> if (v == null) statement.bindNull(10) else statement.bindDouble(10, v.toDouble()) }
        entity.displayFovVertical.let { v -> if (v == null) statement.bindNull(11) else statement.bindDouble(11, v.toDouble()) }
        statement.bindDouble(12, entity.julianDate)
        statement.bindText(13, entity.formattedDateTime)
        statement.bindDouble(14, entity.locationLatitude.toDouble())
        statement.bindDouble(15, entity.locationLongitude.toDouble())
        statement.bindDouble(16, entity.locationElevation.toDouble())
        statement.bindText(17, entity.locationName)
        statement.bindText(18, entity.locationTimezoneId)
        entity.selectedObjectId.let { v -> if (v == null) statement.bindNull(19) else statement.bindText(19, v) }
        entity.selectedObjectName.let { v -> if (v == null) statement.bindNull(20) else statement.bindText(20, v) }
        statement.bindLong(21, if (entity.selectedObjectLocked) 1L else 0L)
        statement.bindLong(22, if (entity.showObjectPath) 1L else 0L)
        entity.skyPathType.let { v -> if (v == null) statement.bindNull(23) else statement.bindText(23, v) }
        statement.bindText(24, entity.screenshotPath)
        statement.bindLong(25, if (entity.showAtmosphere) 1L else 0L)
        statement.bindLong(26, if (entity.showLandscape) 1L else 0L)
        statement.bindLong(27, entity.bortleClass.toLong())
        statement.bindLong(28, entity.landscapeIndex.toLong())
        statement.bindLong(29, if (entity.showTopographicHorizon) 1L else 0L)
        statement.bindDouble(30, entity.constellationLinesAlpha.toDouble())
        statement.bindDouble(31, entity.constellationArtBrightness.toDouble())
        statement.bindDouble(32, entity.constellationBoundariesAlpha.toDouble())
        statement.bindDouble(33, entity.deepSkySymbolBrightness.toDouble())
    }
  }

  override fun getAllScenesFlow(): Flow<List<SkyViewSceneEntity>> =
      createFlow(__db, false, arrayOf("skyview_scenes")) { _connection ->
        _connection.prepare("SELECT * FROM skyview_scenes ORDER BY createdAt DESC").use { readScenes(it) }
      }

  override suspend fun getAllScenes(): List<SkyViewSceneEntity> = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM skyview_scenes ORDER BY createdAt DESC").use { readScenes(it) }
  }

  override suspend fun getSceneById(sceneId: Long): SkyViewSceneEntity? = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT * FROM skyview_scenes WHERE id = ?").use { _stmt ->
      _stmt.bindLong(1, sceneId)
      readScenes(_stmt).firstOrNull()
    }
  }

  override suspend fun insertScene(scene: SkyViewSceneEntity): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSkyViewSceneEntity.insertAndReturnId(_connection, scene)
  }

  override suspend fun deleteScene(sceneId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM skyview_scenes WHERE id = ?").use { _stmt ->
      _stmt.bindLong(1, sceneId)
      _stmt.step()
    }
  }

  override suspend fun updateScreenshotPath(sceneId: Long, screenshotPath: String): Unit =
      performSuspending(__db, false, true) { _connection ->
        _connection.prepare("UPDATE skyview_scenes SET screenshotPath = ? WHERE id = ?").use { _stmt ->
          _stmt.bindText(1, screenshotPath)
          _stmt.bindLong(2, sceneId)
          _stmt.step()
        }
      }

  override suspend fun updateTitleAndDescription(sceneId: Long, title: String, description: String): Unit =
      performSuspending(__db, false, true) { _connection ->
        _connection.prepare("UPDATE skyview_scenes SET title = ?, description = ? WHERE id = ?").use { _stmt ->
          _stmt.bindText(1, title)
          _stmt.bindText(2, description)
          _stmt.bindLong(3, sceneId)
          _stmt.step()
        }
      }

  override suspend fun getSceneCount(): Int = performSuspending(__db, true, false) { _connection ->
    _connection.prepare("SELECT COUNT(*) FROM skyview_scenes").use { if (it.step()) it.getLong(0).toInt() else 0 }
  }

  private fun readScenes(s: SQLiteStatement): List<SkyViewSceneEntity> {
    val c: Map<String, Int> = (0 until s.getColumnCount()).associateBy { s.getColumnName(it) }
    val _result = mutableListOf<SkyViewSceneEntity>()
    while (s.step()) _result.add(SkyViewSceneEntity(
      id = s.getLong(c.getValue("id")),
      title = s.getText(c.getValue("title")),
      description = s.getText(c.getValue("description")),
      createdAt = s.getLong(c.getValue("createdAt")),
      rotateX = s.getDouble(c.getValue("rotateX")).toFloat(),
      rotateY = s.getDouble(c.getValue("rotateY")).toFloat(),
      fieldOfView = s.getDouble(c.getValue("fieldOfView")).toFloat(),
      centerAz = s.getDouble(c.getValue("centerAz")).toFloat(),
      centerAlt = s.getDouble(c.getValue("centerAlt")).toFloat(),
      displayFovHorizontal = if (s.isNull(c.getValue("displayFovHorizontal"))) null else s.getDouble(c.getValue("displayFovHorizontal")).toFloat(),
      displayFovVertical = if (s.isNull(c.getValue("displayFovVertical"))) null else s.getDouble(c.getValue("displayFovVertical")).toFloat(),
      julianDate = s.getDouble(c.getValue("julianDate")),
      formattedDateTime = s.getText(c.getValue("formattedDateTime")),
      locationLatitude = s.getDouble(c.getValue("locationLatitude")).toFloat(),
      locationLongitude = s.getDouble(c.getValue("locationLongitude")).toFloat(),
      locationElevation = s.getDouble(c.getValue("locationElevation")).toFloat(),
      locationName = s.getText(c.getValue("locationName")),
      locationTimezoneId = s.getText(c.getValue("locationTimezoneId")),
      selectedObjectId = if (s.isNull(c.getValue("selectedObjectId"))) null else s.getText(c.getValue("selectedObjectId")),
      selectedObjectName = if (s.isNull(c.getValue("selectedObjectName"))) null else s.getText(c.getValue("selectedObjectName")),
      selectedObjectLocked = s.getLong(c.getValue("selectedObjectLocked")) != 0L,
      showObjectPath = s.getLong(c.getValue("showObjectPath")) != 0L,
      skyPathType = if (s.isNull(c.getValue("skyPathType"))) null else s.getText(c.getValue("skyPathType")),
      screenshotPath = s.getText(c.getValue("screenshotPath")),
      showAtmosphere = s.getLong(c.getValue("showAtmosphere")) != 0L,
      showLandscape = s.getLong(c.getValue("showLandscape")) != 0L,
      bortleClass = s.getLong(c.getValue("bortleClass")).toInt(),
      landscapeIndex = s.getLong(c.getValue("landscapeIndex")).toInt(),
      showTopographicHorizon = s.getLong(c.getValue("showTopographicHorizon")) != 0L,
      constellationLinesAlpha = s.getDouble(c.getValue("constellationLinesAlpha")).toFloat(),
      constellationArtBrightness = s.getDouble(c.getValue("constellationArtBrightness")).toFloat(),
      constellationBoundariesAlpha = s.getDouble(c.getValue("constellationBoundariesAlpha")).toFloat(),
      deepSkySymbolBrightness = s.getDouble(c.getValue("deepSkySymbolBrightness")).toFloat(),
    ))
    return _result
  }
}
