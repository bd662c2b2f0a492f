/*
 * Adapts the equipment DAO to the domain repository interface for seven kinds of gear: telescopes,
 * eyepieces, binoculars, cameras, filters, mounts and lenses. Reads go from DAO entities through
 * the mapper extension functions into Equipment domain models, either once as a list or as a Flow
 * that remaps every list it emits. Saves build an entity from the domain model and choose insert
 * or update by whether its id is 0. Sort-order helpers write each item's list position back as its
 * sort order, and the counts method fills one EquipmentCounts from seven separate DAO count calls.
 * The only state held is the injected DAO.
 */
package com.sollazo.feature.equipment.data.repository

import com.sollazo.feature.equipment.data.local.EquipmentDao
import com.sollazo.feature.equipment.data.local.entity.BinocularsEntity
import com.sollazo.feature.equipment.data.local.entity.CameraEntity
import com.sollazo.feature.equipment.data.local.entity.EyepieceEntity
import com.sollazo.feature.equipment.data.local.entity.FilterEntity
import com.sollazo.feature.equipment.data.local.entity.LensEntity
import com.sollazo.feature.equipment.data.local.entity.MountEntity
import com.sollazo.feature.equipment.data.local.entity.TelescopeEntity
import com.sollazo.feature.equipment.data.mapper.gson
import com.sollazo.feature.equipment.data.mapper.integratedImagingModesType
import com.sollazo.feature.equipment.data.mapper.toBinoculars
import com.sollazo.feature.equipment.data.mapper.toBinocularsList
import com.sollazo.feature.equipment.data.mapper.toCamera
import com.sollazo.feature.equipment.data.mapper.toCameraList
import com.sollazo.feature.equipment.data.mapper.toEyepiece
import com.sollazo.feature.equipment.data.mapper.toEyepieceList
import com.sollazo.feature.equipment.data.mapper.toFilter
import com.sollazo.feature.equipment.data.mapper.toFilterList
import com.sollazo.feature.equipment.data.mapper.toLens
import com.sollazo.feature.equipment.data.mapper.toLensList
import com.sollazo.feature.equipment.data.mapper.toMount
import com.sollazo.feature.equipment.data.mapper.toMountList
import com.sollazo.feature.equipment.data.mapper.toTelescope
import com.sollazo.feature.equipment.data.mapper.toTelescopeList
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.repository.EquipmentCounts
import com.sollazo.feature.equipment.domain.repository.EquipmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared wherever the repository is injected, so every caller goes through the
 * same DAO object; the class keeps no other fields.
 */
@Singleton
class EquipmentRepositoryImpl @Inject constructor(
    private val dao: EquipmentDao,
) : EquipmentRepository {

    // ── Telescopes ──────────────────────────────────────────────────────────

    override fun getAllTelescopesFlow(): Flow<List<Equipment.Telescope>> =
        dao.getAllTelescopesFlow().map { it.toTelescopeList() }

    /**
     * The one-shot read maps the DAO's current list once, while the Flow variant above applies the
     * same list mapper to each list the DAO emits, so collectors only ever see domain models.
     */
    override suspend fun getAllTelescopes(): List<Equipment.Telescope> =
        dao.getAllTelescopes().toTelescopeList()

    /**
     * The safe call skips the mapper when the DAO returns null for an unknown id, so callers get
     * null rather than an error.
     */
    override suspend fun getTelescopeById(id: Long): Equipment.Telescope? =
        dao.getTelescopeById(id)?.toTelescope()

    /**
     * Entity fields are passed by name, one for each field of the model.
     */
    override suspend fun saveTelescope(telescope: Equipment.Telescope): Long {
        // The creation timestamp keeps the entity's default value
        val entity = TelescopeEntity(
            id = telescope.id,
            name = telescope.name,
            brand = telescope.brand,
            apertureMm = telescope.apertureMm,
            focalLengthMm = telescope.focalLengthMm,
            opticalDesign = telescope.opticalDesign,
            mountType = telescope.mountType,
            isGoTo = telescope.isGoTo,
            notes = telescope.notes,
            sortOrder = telescope.sortOrder,
        )
        // An id of 0 marks a model that has not been saved yet; the entity carries id 0 into the
        // insert, and the returned Long is whatever the DAO's insert returns, which callers need
        // for later saves.
        return if (telescope.id == 0L) {
            dao.insertTelescope(entity)
        } else {
            // Any non-zero id is treated as an existing row, and the update's own result is not
            // used.
            dao.updateTelescope(entity)
            // The given id is echoed back, so saving a telescope with id 5 returns 5 without
            // reading anything from the DAO.
            telescope.id
        }
    }

    /**
     * Deletion needs only the id, so no entity is built and no mapper runs.
     */
    override suspend fun deleteTelescope(id: Long) {
        dao.deleteTelescopeById(id)
    }

    // ── Eyepieces ───────────────────────────────────────────────────────────

    override fun getAllEyepiecesFlow(): Flow<List<Equipment.Eyepiece>> =
        dao.getAllEyepiecesFlow().map { it.toEyepieceList() }

    /**
     * Same split as telescopes: one mapped snapshot here, a remapped stream from the Flow method
     * above.
     */
    override suspend fun getAllEyepieces(): List<Equipment.Eyepiece> =
        dao.getAllEyepieces().toEyepieceList()

    override suspend fun getEyepieceById(id: Long): Equipment.Eyepiece? =
        dao.getEyepieceById(id)?.toEyepiece()

    /**
     * Follows the telescope save rule: id 0 inserts and returns the DAO's id, any other id updates
     * and returns that id.
     */
    override suspend fun saveEyepiece(eyepiece: Equipment.Eyepiece): Long {
        // Every eyepiece field is copied across unchanged, including sortOrder, so a save also
        // rewrites the stored position.
        val entity = EyepieceEntity(
            id = eyepiece.id,
            name = eyepiece.name,
            brand = eyepiece.brand,
            focalLengthMm = eyepiece.focalLengthMm,
            apparentFovDegrees = eyepiece.apparentFovDegrees,
            designType = eyepiece.designType,
            barrelSizeInch = eyepiece.barrelSizeInch,
            eyeReliefMm = eyepiece.eyeReliefMm,
            notes = eyepiece.notes,
            sortOrder = eyepiece.sortOrder,
        )
        return if (eyepiece.id == 0L) {
            dao.insertEyepiece(entity)
        } else {
            dao.updateEyepiece(entity)
            eyepiece.id
        }
    }

    override suspend fun deleteEyepiece(id: Long) {
        dao.deleteEyepieceById(id)
    }

    // ── Binoculars ──────────────────────────────────────────────────────────

    override fun getAllBinocularsFlow(): Flow<List<Equipment.Binoculars>> =
        dao.getAllBinocularsFlow().map { it.toBinocularsList() }

    /**
     * Reads go through toBinocularsList, so any entity-to-model conversion for binoculars lives in
     * the mapper rather than here.
     */
    override suspend fun getAllBinoculars(): List<Equipment.Binoculars> =
        dao.getAllBinoculars().toBinocularsList()

    override suspend fun getBinocularsById(id: Long): Equipment.Binoculars? =
        dao.getBinocularsById(id)?.toBinoculars()

    /**
     * Both field-of-view values are stored as given; nothing here derives the true field from the
     * apparent field and the magnification.
     */
    override suspend fun saveBinoculars(binoculars: Equipment.Binoculars): Long {
        val entity = BinocularsEntity(
            id = binoculars.id,
            name = binoculars.name,
            brand = binoculars.brand,
            magnification = binoculars.magnification,
            objectiveDiameterMm = binoculars.objectiveDiameterMm,
            apparentFovDegrees = binoculars.apparentFovDegrees,
            trueFovDegrees = binoculars.trueFovDegrees,
            isImageStabilized = binoculars.isImageStabilized,
            notes = binoculars.notes,
            sortOrder = binoculars.sortOrder,
        )
        // Example: new binoculars with id 0 are inserted and the DAO's id is returned, while
        // binoculars with id 9 are updated and 9 is returned.
        return if (binoculars.id == 0L) {
            dao.insertBinoculars(entity)
        } else {
            dao.updateBinoculars(entity)
            binoculars.id
        }
    }

    override suspend fun deleteBinoculars(id: Long) {
        dao.deleteBinocularsById(id)
    }

    // ── Cameras ─────────────────────────────────────────────────────────────

    override fun getAllCamerasFlow(): Flow<List<Equipment.Camera>> =
        dao.getAllCamerasFlow().map { it.toCameraList() }

    override suspend fun getAllCameras(): List<Equipment.Camera> =
        dao.getAllCameras().toCameraList()

    /**
     * The entity's JSON mode column is passed to toCamera along with the other fields; turning it
     * back into a mode list is left to the mapper.
     */
    override suspend fun getCameraById(id: Long): Equipment.Camera? =
        dao.getCameraById(id)?.toCamera()

    /**
     * Unlike the other save methods, one model field has no direct column: the mode list is
     * serialized with the shared gson instance and integratedImagingModesType before it goes into
     * the entity.
     */
    override suspend fun saveCamera(camera: Equipment.Camera): Long {
        // An empty mode list is stored as null
        val integratedImagingModesJson = camera.integratedImagingModes
            .takeIf { it.isNotEmpty() }
            ?.let { gson.toJson(it, integratedImagingModesType) }
        // A null here is how an empty mode list is stored.
        val entity = CameraEntity(
            id = camera.id,
            name = camera.name,
            brand = camera.brand,
            sensorWidthMm = camera.sensorWidthMm,
            sensorHeightMm = camera.sensorHeightMm,
            resolutionMpx = camera.resolutionMpx,
            pixelSizeMicrons = camera.pixelSizeMicrons,
            sensorType = camera.sensorType,
            isCooled = camera.isCooled,
            builtInFocalLengthMm = camera.builtInFocalLengthMm,
            notes = camera.notes,
            sortOrder = camera.sortOrder,
            integratedImagingModesJson = integratedImagingModesJson,
        )
        // Example: a camera with id 0 and no modes is inserted with a null JSON column, while the
        // same camera with one mode is inserted with that mode serialized to a JSON string.
        return if (camera.id == 0L) {
            dao.insertCamera(entity)
        } else {
            dao.updateCamera(entity)
            camera.id
        }
    }

    override suspend fun deleteCamera(id: Long) {
        dao.deleteCameraById(id)
    }

    // ── Filters ─────────────────────────────────────────────────────────────

    override fun getAllFiltersFlow(): Flow<List<Equipment.Filter>> =
        dao.getAllFiltersFlow().map { it.toFilterList() }

    /**
     * Same snapshot-versus-stream split as the other kinds, using toFilterList.
     */
    override suspend fun getAllFilters(): List<Equipment.Filter> =
        dao.getAllFilters().toFilterList()

    override suspend fun getFilterById(id: Long): Equipment.Filter? =
        dao.getFilterById(id)?.toFilter()

    /**
     * Band values are copied as given; nothing here checks that bandwidth fits inside the passband
     * or that either value is set.
     */
    override suspend fun saveFilter(filter: Equipment.Filter): Long {
        val entity = FilterEntity(
            id = filter.id,
            name = filter.name,
            brand = filter.brand,
            filterType = filter.filterType,
            bandpassNm = filter.bandpassNm,
            bandwidthNm = filter.bandwidthNm,
            sizeInch = filter.sizeInch,
            notes = filter.notes,
            sortOrder = filter.sortOrder,
        )
        // Insert when the id is 0, otherwise update and return the id that was passed in.
        return if (filter.id == 0L) {
            dao.insertFilter(entity)
        } else {
            dao.updateFilter(entity)
            filter.id
        }
    }

    override suspend fun deleteFilter(id: Long) {
        dao.deleteFilterById(id)
    }

    // ── Mounts ──────────────────────────────────────────────────────────────

    override fun getAllMountsFlow(): Flow<List<Equipment.Mount>> =
        dao.getAllMountsFlow().map { it.toMountList() }

    /**
     * Mounts follow the same read path: entity list from the DAO, then toMountList.
     */
    override suspend fun getAllMounts(): List<Equipment.Mount> =
        dao.getAllMounts().toMountList()

    override suspend fun getMountById(id: Long): Equipment.Mount? =
        dao.getMountById(id)?.toMount()

    /**
     * The tracking and GoTo flags are stored independently; a mount may be saved with GoTo set and
     * tracking unset, as nothing here ties them together.
     */
    override suspend fun saveMount(mount: Equipment.Mount): Long {
        val entity = MountEntity(
            id = mount.id,
            name = mount.name,
            brand = mount.brand,
            mountType = mount.mountType,
            maxPayloadKg = mount.maxPayloadKg,
            hasTracking = mount.hasTracking,
            hasGoTo = mount.hasGoTo,
            notes = mount.notes,
            sortOrder = mount.sortOrder,
        )
        // Same insert-or-update choice by id 0 as every other save method in this class.
        return if (mount.id == 0L) {
            dao.insertMount(entity)
        } else {
            dao.updateMount(entity)
            mount.id
        }
    }

    override suspend fun deleteMount(id: Long) {
        dao.deleteMountById(id)
    }

    // ── Lenses ──────────────────────────────────────────────────────────────

    override fun getAllLensesFlow(): Flow<List<Equipment.Lens>> =
        dao.getAllLensesFlow().map { it.toLensList() }

    /**
     * Lenses follow the same read path: entity list from the DAO, then toLensList.
     */
    override suspend fun getAllLenses(): List<Equipment.Lens> =
        dao.getAllLenses().toLensList()

    override suspend fun getLensById(id: Long): Equipment.Lens? =
        dao.getLensById(id)?.toLens()

    /**
     * Focal length and aperture are kept as min and max pairs copied as given, so a prime lens
     * would carry equal values and no ordering of min against max is enforced here.
     */
    override suspend fun saveLens(lens: Equipment.Lens): Long {
        val entity = LensEntity(
            id = lens.id,
            name = lens.name,
            brand = lens.brand,
            focalLengthMinMm = lens.focalLengthMinMm,
            focalLengthMaxMm = lens.focalLengthMaxMm,
            apertureMin = lens.apertureMin,
            apertureMax = lens.apertureMax,
            mountType = lens.mountType,
            notes = lens.notes,
            sortOrder = lens.sortOrder,
        )
        // Insert for id 0, returning the DAO's id; otherwise update and return the lens's own id.
        return if (lens.id == 0L) {
            dao.insertLens(entity)
        } else {
            dao.updateLens(entity)
            lens.id
        }
    }

    /**
     * Deletion by id only; counts from getEquipmentCounts below change only once the DAO has
     * removed the row.
     */
    override suspend fun deleteLens(id: Long) {
        dao.deleteLensById(id)
    }

    // ── Aggregate ───────────────────────────────────────────────────────────

    override suspend fun getEquipmentCounts(): EquipmentCounts = EquipmentCounts(
        telescopes = dao.getTelescopeCount(),
        eyepieces = dao.getEyepieceCount(),
        binoculars = dao.getBinocularsCount(),
        cameras = dao.getCameraCount(),
        filters = dao.getFilterCount(),
        mounts = dao.getMountCount(),
        lenses = dao.getLensCount(),
    )

    // ── Sort order ──────────────────────────────────────────────────────────

    suspend fun updateTelescopeSortOrders(items: List<Equipment.Telescope>) {
        // Positions start at 0 in list order: for [A, B, C] the DAO sets A to 0, B to 1 and C to
        // 2. Only id and index are used, one DAO call per item in sequence, and items missing from
        // the list keep their old sort order. If one id appears twice, its later index is written
        // last and wins.
        items.forEachIndexed { index, item ->
            dao.updateTelescopeSortOrder(item.id, index)
        }
    }

    /**
     * Not an override, so like the other sort-order helpers it is reachable only through
     * EquipmentRepositoryImpl, not the EquipmentRepository interface.
     */
    suspend fun updateCameraSortOrders(items: List<Equipment.Camera>) {
        // Same rule as telescopes: the list index becomes the camera's sort order, one update per
        // item.
        items.forEachIndexed { index, item ->
            dao.updateCameraSortOrder(item.id, index)
        }
    }

    suspend fun updateBinocularsSortOrders(items: List<Equipment.Binoculars>) {
        // Each binoculars entry gets its index as sort order; an empty list makes no DAO calls.
        items.forEachIndexed { index, item ->
            dao.updateBinocularsSortOrder(item.id, index)
        }
    }

    suspend fun updateEyepieceSortOrders(items: List<Equipment.Eyepiece>) {
        // Eyepieces are renumbered from 0 in the order given.
        items.forEachIndexed { index, item ->
            dao.updateEyepieceSortOrder(item.id, index)
        }
    }

    suspend fun updateLensSortOrders(items: List<Equipment.Lens>) {
        // Lenses are renumbered from 0 in the order given, one update per lens.
        items.forEachIndexed { index, item ->
            dao.updateLensSortOrder(item.id, index)
        }
    }

    suspend fun updateMountSortOrders(items: List<Equipment.Mount>) {
        // Mounts are renumbered from 0 in the order given, one update per mount.
        items.forEachIndexed { index, item ->
            dao.updateMountSortOrder(item.id, index)
        }
    }

    suspend fun updateFilterSortOrders(items: List<Equipment.Filter>) {
        // Filters are renumbered from 0 in the order given; the update calls are made one after
        // another, not as one batch.
        items.forEachIndexed { index, item ->
            dao.updateFilterSortOrder(item.id, index)
        }
    }
}
