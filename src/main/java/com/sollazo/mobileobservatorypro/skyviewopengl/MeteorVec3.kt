/*
 * Immutable double-precision 3-vector with dot, cross and component-wise arithmetic; plus, minus
 * and times lack the operator modifier, so they are called by name and each returns a new
 * instance.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

data class MeteorVec3(
    val x: Double,
    val y: Double,
    val z: Double
) {
    fun dot(other: MeteorVec3): Double =
        x * other.x + y * other.y + z * other.z

    fun cross(other: MeteorVec3): MeteorVec3 =
        MeteorVec3(
            y * other.z - z * other.y,
            z * other.x - x * other.z,
            x * other.y - y * other.x
        )

    fun plus(other: MeteorVec3): MeteorVec3 =
        MeteorVec3(x + other.x, y + other.y, z + other.z)

    fun minus(other: MeteorVec3): MeteorVec3 =
        MeteorVec3(x - other.x, y - other.y, z - other.z)

    fun times(scalar: Double): MeteorVec3 =
        MeteorVec3(x * scalar, y * scalar, z * scalar)
}
