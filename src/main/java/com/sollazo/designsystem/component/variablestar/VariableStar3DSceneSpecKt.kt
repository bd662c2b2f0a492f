/*
 * Supplies a fresh list of two starspots for the 3D scene: one at 18° north and longitude 0, and a
 * smaller, lower-contrast one at 12° south and 158°.
 */
@file:JvmName("VariableStar3DSceneSpecKt")

package com.sollazo.designsystem.component.variablestar

fun defaultSpots(): List<StarSpotSpec> =
    listOf(
        StarSpotSpec(
            longitudeDeg = 0f,
            latitudeDeg = 18f,
            angularRadiusDeg = 20f,
            contrast = 0.52f,
            softEdgeDeg = 7f,
        ),
        StarSpotSpec(
            longitudeDeg = 158f,
            latitudeDeg = -12f,
            angularRadiusDeg = 14f,
            contrast = 0.42f,
            softEdgeDeg = 6f,
        ),
    )
