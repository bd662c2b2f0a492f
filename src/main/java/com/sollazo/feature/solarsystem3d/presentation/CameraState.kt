/*
 * Stores a 3D camera's two rotation angles, distance r, look-at centre and field of view as an
 * immutable value that Android can flatten into a Parcel and rebuild from it.
 */
package com.sollazo.feature.solarsystem3d.presentation

import android.os.Parcel
import android.os.Parcelable

data class CameraState(
    val rotateX: Float = 0f,
    val rotateY: Float = 90f,
    val r: Float = 2000f,
    val centerX: Float = 0f,
    val centerY: Float = 0f,
    val centerZ: Float = 0f,
    val fieldOfView: Float = 45f,
) : Parcelable {
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The write order is the Parcel format. createFromParcel reads seven floats by position in
        // constructor order, so a field that is reordered or added on only one side silently
        // shifts every later value.
        parcel.writeFloat(rotateX)
        parcel.writeFloat(rotateY)
        parcel.writeFloat(r)
        parcel.writeFloat(centerX)
        parcel.writeFloat(centerY)
        parcel.writeFloat(centerZ)
        parcel.writeFloat(fieldOfView)
    }

    /**
     * Zero reports that no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CameraState> {
        override fun createFromParcel(parcel: Parcel): CameraState =
            CameraState(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
            )

        override fun newArray(size: Int): Array<CameraState?> = arrayOfNulls(size)
    }
}
