package com.sollazo.mobileobservatorypro.feature.observationlogs.data.local

/**
 * Holds the DAO, the log and its photos so the insert can run as one argument-free suspend call.
 */
internal class InsertLogWithPhotosBlock(
  private val dao: ObservationLogDao_Impl,
  private val entity: ObservationLogEntity,
  private val photos: List<ObservationLogPhotoEntity>,
) {
  public suspend operator fun invoke(): Long {
    // Runs the DAO's own insertLogWithPhotos body for the given log and photos.
    return ObservationLogDao_Impl.superInsertLogWithPhotos(dao, entity, photos)
  }
}
