/*
 * Holds one satellite's descriptive record as an immutable value, keyed by a non-null Int norad,
 * while every other property may be null when it is absent.
 */
package com.sollazo.database.entity

/**
 * Being a data class, it gets equals, hashCode, copy and componentN from all constructor fields in
 * order, so two records are equal only when every field matches; masses and power are kept as
 * String? while orbital figures are Double?.
 */
data class SatelliteGeneralPropertiesEntity(
    val norad: Int,
    val name: String?,
    val countryRegistry: String?,
    val countryOperator: String?,
    val operator: String?,
    val users: String?,
    val purpose: String?,
    val purposeDetail: String?,
    val orbitClass: String?,
    val orbitType: String?,
    val longitudeGEO: Double?,
    val perigee: Double?,
    val apogee: Double?,
    val eccentricity: Double?,
    val inclination: Double?,
    val period: Double?,
    val massLaunch: String?,
    val massDry: String?,
    val power: String?,
    val launchDate: String?,
    val lifetimeExpected: Double?,
    val contractor: String?,
    val contractorCountry: String?,
    val launchSite: String?,
    val launchVehicle: String?,
    val cospar: Double?,
    val comments: String?,
    val empty: String?,
    val sourceOrbitalData: String?,
    val source1: String?,
    val source2: String?,
    val source3: String?,
    val source4: String?,
    val source5: String?,
    val source6: String?
)
