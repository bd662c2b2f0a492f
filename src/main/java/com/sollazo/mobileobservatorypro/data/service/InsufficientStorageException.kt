package com.sollazo.mobileobservatorypro.data.service

/** Signals insufficient device storage for a satellite database update. */
class InsufficientStorageException(val availableBytes: Long, val requiredBytes: Long) :
        Exception(
                "Insufficient storage for satellite database update: " +
                        "required $requiredBytes bytes, available $availableBytes bytes"
        )
