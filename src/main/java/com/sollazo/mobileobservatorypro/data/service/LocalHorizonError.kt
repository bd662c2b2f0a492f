package com.sollazo.mobileobservatorypro.data.service

/** Why a local (terrain) horizon could not be computed. */
enum class LocalHorizonError { NO_DEM_COVERAGE, DOWNLOAD_FAILED, STORAGE_FULL, COMPUTATION_FAILED }
