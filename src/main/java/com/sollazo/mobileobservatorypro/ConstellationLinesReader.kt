/*
 * Loads constellation line points from a packed binary raw resource into a
 * ConstellationLinesArray. The stream holds a total point count, then one record per
 * constellation: a point count, that many entries of int id, float x, float y and float parallax,
 * then a UTF name and two ints. Each point is stored in ca by id, with its coordinates first
 * precessed to jdPosition when requested.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.astronomy.ConstellationLinesArray
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import unnamed.ErrorLog
import java.io.DataInputStream
import java.util.HashMap

internal class ConstellationLinesReader {


    private val constellationLineIds2 = HashMap<String, Array<Int?>?>()


    companion object {

        fun loadConstellationLines(
            context: Context,
            jdPosition: JDPosition,
            usePrecession: Boolean,
            ca: ConstellationLinesArray
        ) {
            try {
                val inputStream = context.resources.openRawResource(R.raw.constellation_lines_hip_bin)
                val dataInputStream = DataInputStream(inputStream)

                val size = dataInputStream.readInt()
                ca.setSize(size)


                val baseCoordinates = Coordinates3D();

                // Computed once for jdPosition and reused for every point of the file.
                val base = PrecessionSingleton.instance.getPrecession(jdPosition);


                // i counts the points of all constellations together, up to the total read above
                var i = 0
                // Example: with a total of 10 and records of 3, 4 and 3 points, i reaches 3, 7 and
                // 10, so the loop ends after the third record.
                while (i < size) {
                    val idCount: Int = dataInputStream.readInt();
                    for (q in 0 until idCount) {
                        val id = dataInputStream.readInt()

                        // Reads must follow the file layout of id, x, y, parallax, or every later
                        // value is misaligned.
                        var x = dataInputStream.readFloat();
                        var y = dataInputStream.readFloat();

                        if (usePrecession) {
                            Ephemeris.setPositionFromEcliptic(
                                base.x,
                                base.y,
                                base.z,
                                x,
                                y,
                                baseCoordinates
                            )
                            // baseCoordinates is shared by all points, so its values are copied
                            // out before the next point overwrites them.
                            x = baseCoordinates.x.toFloat();
                            y = baseCoordinates.y.toFloat();
                        }

                        val parallax = dataInputStream.readFloat()
                        ca.setRaDec(x, y, id)
                        ca.parallax.set(id, parallax)
                        i++
                    }

                    val constName = dataInputStream.readUTF()
                    // Kotlin evaluates arguments left to right, so the first int read becomes
                    // element 0.
                    val arr = arrayOf(dataInputStream.readInt(), dataInputStream.readInt())
                    ca.linesByName.set(constName, arr)
                }

                dataInputStream.close()
                inputStream.close()

            } catch (ex: Exception) {
                // Any resource or read failure stops the load here, and points already stored in
                // ca remain.
                ErrorLog.log("Could not read constellation lines file")
            }
        }

        var instance: ConstellationLinesReader? = null;

    }
}
