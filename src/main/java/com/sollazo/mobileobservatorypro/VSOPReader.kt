/*
 * Holds series of float triples for the sun and seven planets, read from one binary raw file per
 * body, and keeps one shared instance in the companion object. initialize stores the application
 * context and then calls loadAllTerms. getInstance returns the shared instance and tries loading
 * again, which can only work once a context is set. loadAllTerms opens each file through
 * openVsopStream and reads records made of a name, a count and count*3 floats. It hands each
 * record to that body's add method, which copies the floats into the matching field of a SunTerms
 * or PlanetTerms holder, and isLoaded decides whether a load is still needed.
 */
package com.sollazo.mobileobservatorypro

import android.content.Context
import com.sollazo.mobileobservatory.R
import java.io.DataInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import unnamed.MiscUtils
import unnamed.ValueAdapter

/**
 * A new instance has every series empty and every count 0; it only holds data after loadAllTerms
 * has filled it. The holders are public and their fields are public vars, so any caller can read
 * or overwrite a series directly.
 */
class VSOPReader {

    /**
     * Filled from the vsop_earth resource, not from a file named after the sun; see the dispatch
     * in loadAllTerms.
     */
    val sun = SunTerms()
    /**
     * Each planet holder is written only by its own add method, for example mercury by
     * addMercuryTerm with records from vsop_mercury.
     */
    val mercury = PlanetTerms()
    val venus = PlanetTerms()
    val mars = PlanetTerms()
    val jupiter = PlanetTerms()
    val saturn = PlanetTerms()
    val uranus = PlanetTerms()
    val neptune = PlanetTerms()

    /**
     * Returns true only when the sun's latitude series 0 and each planet's longitude series 0 hold
     * at least one triple. If a load stops part way, for example on a read error in the Jupiter
     * file, saturn, uranus and neptune keep count 0. This then stays false, and the next
     * loadAllTerms call reads every file again from the start, replacing the series already
     * stored.
     */
    fun isLoaded(): Boolean {
        // Loaded once each body's first term series is non-empty
        return sun.latitudeCount0 > 0 && mercury.longitudeCount0 > 0 && venus.longitudeCount0 > 0 &&
                mars.longitudeCount0 > 0 && jupiter.longitudeCount0 > 0 && saturn.longitudeCount0 > 0 &&
                uranus.longitudeCount0 > 0 && neptune.longitudeCount0 > 0
    }

    /**
     * Maps a record name to one of the sun's series: names starting with B fill latitude fields, L
     * fills longitude and R fills radius, and the digit picks the index. Each branch stores a
     * fresh copy of values, so the caller may reuse its array, and sets the count to
     * values.size/3. A repeated name replaces the earlier series. Names with no branch are ignored
     * without error, including B5, since SunTerms has no latitudeTerms5.
     */
    fun addSunTerm(term: String, values: FloatArray) {
        // The division floors, so a size that is not a multiple of three leaves its last one or
        // two floats in the array but outside the count. Arrays from loadAllTerms are always sized
        // terms*3, so this does not arise there.
        when (term) {
            "B0" -> { sun.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; sun.latitudeCount0 = values.size/3 }
            "B1" -> { sun.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; sun.latitudeCount1 = values.size/3 }
            "B2" -> { sun.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; sun.latitudeCount2 = values.size/3 }
            "B3" -> { sun.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; sun.latitudeCount3 = values.size/3 }
            "B4" -> { sun.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; sun.latitudeCount4 = values.size/3 }
            "L0" -> { sun.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount0 = values.size/3 }
            "L1" -> { sun.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount1 = values.size/3 }
            "L2" -> { sun.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount2 = values.size/3 }
            "L3" -> { sun.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount3 = values.size/3 }
            "L4" -> { sun.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount4 = values.size/3 }
            "L5" -> { sun.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; sun.longitudeCount5 = values.size/3 }
            "R0" -> { sun.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount0 = values.size/3 }
            "R1" -> { sun.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount1 = values.size/3 }
            "R2" -> { sun.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount2 = values.size/3 }
            "R3" -> { sun.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount3 = values.size/3 }
            "R4" -> { sun.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount4 = values.size/3 }
            "R5" -> { sun.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; sun.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping as addSunTerm, but written into mercury and with a B5 case, because PlanetTerms
     * has a sixth latitude series. Unknown names are ignored, and a repeated name replaces the
     * earlier copy.
     */
    fun addMercuryTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { mercury.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount0 = values.size/3 }
            "B1" -> { mercury.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount1 = values.size/3 }
            "B2" -> { mercury.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount2 = values.size/3 }
            "B3" -> { mercury.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount3 = values.size/3 }
            "B4" -> { mercury.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount4 = values.size/3 }
            "B5" -> { mercury.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.latitudeCount5 = values.size/3 }
            "L0" -> { mercury.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount0 = values.size/3 }
            "L1" -> { mercury.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount1 = values.size/3 }
            "L2" -> { mercury.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount2 = values.size/3 }
            "L3" -> { mercury.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount3 = values.size/3 }
            "L4" -> { mercury.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount4 = values.size/3 }
            "L5" -> { mercury.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.longitudeCount5 = values.size/3 }
            "R0" -> { mercury.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount0 = values.size/3 }
            "R1" -> { mercury.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount1 = values.size/3 }
            "R2" -> { mercury.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount2 = values.size/3 }
            "R3" -> { mercury.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount3 = values.size/3 }
            "R4" -> { mercury.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount4 = values.size/3 }
            "R5" -> { mercury.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mercury.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping as addMercuryTerm with venus as the target; each branch copies values and sets
     * the count to values.size/3.
     */
    fun addVenusTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { venus.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount0 = values.size/3 }
            "B1" -> { venus.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount1 = values.size/3 }
            "B2" -> { venus.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount2 = values.size/3 }
            "B3" -> { venus.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount3 = values.size/3 }
            "B4" -> { venus.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount4 = values.size/3 }
            "B5" -> { venus.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; venus.latitudeCount5 = values.size/3 }
            "L0" -> { venus.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount0 = values.size/3 }
            "L1" -> { venus.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount1 = values.size/3 }
            "L2" -> { venus.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount2 = values.size/3 }
            "L3" -> { venus.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount3 = values.size/3 }
            "L4" -> { venus.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount4 = values.size/3 }
            "L5" -> { venus.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; venus.longitudeCount5 = values.size/3 }
            "R0" -> { venus.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount0 = values.size/3 }
            "R1" -> { venus.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount1 = values.size/3 }
            "R2" -> { venus.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount2 = values.size/3 }
            "R3" -> { venus.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount3 = values.size/3 }
            "R4" -> { venus.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount4 = values.size/3 }
            "R5" -> { venus.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; venus.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping for mars, fed by records from the vsop_mars file.
     */
    fun addMarsTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { mars.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount0 = values.size/3 }
            "B1" -> { mars.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount1 = values.size/3 }
            "B2" -> { mars.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount2 = values.size/3 }
            "B3" -> { mars.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount3 = values.size/3 }
            "B4" -> { mars.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount4 = values.size/3 }
            "B5" -> { mars.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mars.latitudeCount5 = values.size/3 }
            "L0" -> { mars.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount0 = values.size/3 }
            "L1" -> { mars.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount1 = values.size/3 }
            "L2" -> { mars.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount2 = values.size/3 }
            "L3" -> { mars.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount3 = values.size/3 }
            "L4" -> { mars.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount4 = values.size/3 }
            "L5" -> { mars.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mars.longitudeCount5 = values.size/3 }
            "R0" -> { mars.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount0 = values.size/3 }
            "R1" -> { mars.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount1 = values.size/3 }
            "R2" -> { mars.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount2 = values.size/3 }
            "R3" -> { mars.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount3 = values.size/3 }
            "R4" -> { mars.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount4 = values.size/3 }
            "R5" -> { mars.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; mars.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping for jupiter; the last record with a given name wins.
     */
    fun addJupiterTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { jupiter.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount0 = values.size/3 }
            "B1" -> { jupiter.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount1 = values.size/3 }
            "B2" -> { jupiter.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount2 = values.size/3 }
            "B3" -> { jupiter.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount3 = values.size/3 }
            "B4" -> { jupiter.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount4 = values.size/3 }
            "B5" -> { jupiter.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.latitudeCount5 = values.size/3 }
            "L0" -> { jupiter.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount0 = values.size/3 }
            "L1" -> { jupiter.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount1 = values.size/3 }
            "L2" -> { jupiter.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount2 = values.size/3 }
            "L3" -> { jupiter.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount3 = values.size/3 }
            "L4" -> { jupiter.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount4 = values.size/3 }
            "L5" -> { jupiter.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.longitudeCount5 = values.size/3 }
            "R0" -> { jupiter.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount0 = values.size/3 }
            "R1" -> { jupiter.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount1 = values.size/3 }
            "R2" -> { jupiter.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount2 = values.size/3 }
            "R3" -> { jupiter.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount3 = values.size/3 }
            "R4" -> { jupiter.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount4 = values.size/3 }
            "R5" -> { jupiter.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; jupiter.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping for saturn; names outside B0–B5, L0–L5 and R0–R5 change nothing.
     */
    fun addSaturnTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { saturn.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount0 = values.size/3 }
            "B1" -> { saturn.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount1 = values.size/3 }
            "B2" -> { saturn.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount2 = values.size/3 }
            "B3" -> { saturn.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount3 = values.size/3 }
            "B4" -> { saturn.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount4 = values.size/3 }
            "B5" -> { saturn.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.latitudeCount5 = values.size/3 }
            "L0" -> { saturn.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount0 = values.size/3 }
            "L1" -> { saturn.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount1 = values.size/3 }
            "L2" -> { saturn.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount2 = values.size/3 }
            "L3" -> { saturn.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount3 = values.size/3 }
            "L4" -> { saturn.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount4 = values.size/3 }
            "L5" -> { saturn.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.longitudeCount5 = values.size/3 }
            "R0" -> { saturn.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount0 = values.size/3 }
            "R1" -> { saturn.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount1 = values.size/3 }
            "R2" -> { saturn.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount2 = values.size/3 }
            "R3" -> { saturn.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount3 = values.size/3 }
            "R4" -> { saturn.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount4 = values.size/3 }
            "R5" -> { saturn.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; saturn.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping for uranus, fed by records from the vsop_uranus file.
     */
    fun addUranusTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { uranus.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount0 = values.size/3 }
            "B1" -> { uranus.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount1 = values.size/3 }
            "B2" -> { uranus.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount2 = values.size/3 }
            "B3" -> { uranus.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount3 = values.size/3 }
            "B4" -> { uranus.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount4 = values.size/3 }
            "B5" -> { uranus.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.latitudeCount5 = values.size/3 }
            "L0" -> { uranus.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount0 = values.size/3 }
            "L1" -> { uranus.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount1 = values.size/3 }
            "L2" -> { uranus.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount2 = values.size/3 }
            "L3" -> { uranus.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount3 = values.size/3 }
            "L4" -> { uranus.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount4 = values.size/3 }
            "L5" -> { uranus.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.longitudeCount5 = values.size/3 }
            "R0" -> { uranus.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount0 = values.size/3 }
            "R1" -> { uranus.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount1 = values.size/3 }
            "R2" -> { uranus.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount2 = values.size/3 }
            "R3" -> { uranus.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount3 = values.size/3 }
            "R4" -> { uranus.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount4 = values.size/3 }
            "R5" -> { uranus.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; uranus.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Same mapping for neptune; its longitudeCount0 is the last of the checks in isLoaded.
     */
    fun addNeptuneTerm(term: String, values: FloatArray) {
        when (term) {
            "B0" -> { neptune.latitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount0 = values.size/3 }
            "B1" -> { neptune.latitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount1 = values.size/3 }
            "B2" -> { neptune.latitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount2 = values.size/3 }
            "B3" -> { neptune.latitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount3 = values.size/3 }
            "B4" -> { neptune.latitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount4 = values.size/3 }
            "B5" -> { neptune.latitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.latitudeCount5 = values.size/3 }
            "L0" -> { neptune.longitudeTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount0 = values.size/3 }
            "L1" -> { neptune.longitudeTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount1 = values.size/3 }
            "L2" -> { neptune.longitudeTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount2 = values.size/3 }
            "L3" -> { neptune.longitudeTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount3 = values.size/3 }
            "L4" -> { neptune.longitudeTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount4 = values.size/3 }
            "L5" -> { neptune.longitudeTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.longitudeCount5 = values.size/3 }
            "R0" -> { neptune.radiusTerms0 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount0 = values.size/3 }
            "R1" -> { neptune.radiusTerms1 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount1 = values.size/3 }
            "R2" -> { neptune.radiusTerms2 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount2 = values.size/3 }
            "R3" -> { neptune.radiusTerms3 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount3 = values.size/3 }
            "R4" -> { neptune.radiusTerms4 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount4 = values.size/3 }
            "R5" -> { neptune.radiusTerms5 = FloatArray(values.size).apply { values.copyInto(this) }; neptune.radiusCount5 = values.size/3 }
        }
    }

    /**
     * Series for the sun: six longitude, five latitude and six radius arrays, each paired with a
     * count. Arrays start empty and counts start at 0, so a series that was never read shows as
     * zero triples rather than null. As an inner class, each holder keeps a reference to its
     * VSOPReader.
     */
    inner class SunTerms {
        /**
         * Each array is a flat run of triples: triple i sits at indices 3*i, 3*i+1 and 3*i+2, so
         * the array length is three times the matching count.
         */
        var longitudeTerms0 = FloatArray(0)
        var longitudeTerms1 = FloatArray(0)
        var longitudeTerms2 = FloatArray(0)
        var longitudeTerms3 = FloatArray(0)
        var longitudeTerms4 = FloatArray(0)
        var longitudeTerms5 = FloatArray(0)
        var latitudeTerms0 = FloatArray(0)
        var latitudeTerms1 = FloatArray(0)
        var latitudeTerms2 = FloatArray(0)
        var latitudeTerms3 = FloatArray(0)
        var latitudeTerms4 = FloatArray(0)
        var radiusTerms0 = FloatArray(0)
        var radiusTerms1 = FloatArray(0)
        var radiusTerms2 = FloatArray(0)
        var radiusTerms3 = FloatArray(0)
        var radiusTerms4 = FloatArray(0)
        var radiusTerms5 = FloatArray(0)
        /**
         * Number of triples in the array of the same kind and index. The add methods set both
         * fields together, but a direct write to one of them leaves the other unchanged.
         */
        var longitudeCount0 = 0
        var longitudeCount1 = 0
        var longitudeCount2 = 0
        var longitudeCount3 = 0
        var longitudeCount4 = 0
        var longitudeCount5 = 0
        var latitudeCount0 = 0
        var latitudeCount1 = 0
        var latitudeCount2 = 0
        var latitudeCount3 = 0
        var latitudeCount4 = 0
        var radiusCount0 = 0
        var radiusCount1 = 0
        var radiusCount2 = 0
        var radiusCount3 = 0
        var radiusCount4 = 0
        var radiusCount5 = 0
    }

    /**
     * Same layout as SunTerms but with six latitude series, so the planet add methods can also
     * store B5.
     */
    inner class PlanetTerms {
        /**
         * Flat triples as in SunTerms; each array's length is three times the count with the same
         * name and index.
         */
        var longitudeTerms0 = FloatArray(0)
        var longitudeTerms1 = FloatArray(0)
        var longitudeTerms2 = FloatArray(0)
        var longitudeTerms3 = FloatArray(0)
        var longitudeTerms4 = FloatArray(0)
        var longitudeTerms5 = FloatArray(0)
        var latitudeTerms0 = FloatArray(0)
        var latitudeTerms1 = FloatArray(0)
        var latitudeTerms2 = FloatArray(0)
        var latitudeTerms3 = FloatArray(0)
        var latitudeTerms4 = FloatArray(0)
        var latitudeTerms5 = FloatArray(0)
        var radiusTerms0 = FloatArray(0)
        var radiusTerms1 = FloatArray(0)
        var radiusTerms2 = FloatArray(0)
        var radiusTerms3 = FloatArray(0)
        var radiusTerms4 = FloatArray(0)
        var radiusTerms5 = FloatArray(0)
        /**
         * Count of triples for the array with the same name and index; isLoaded reads
         * longitudeCount0 to decide whether a planet has been loaded.
         */
        var longitudeCount0 = 0
        var longitudeCount1 = 0
        var longitudeCount2 = 0
        var longitudeCount3 = 0
        var longitudeCount4 = 0
        var longitudeCount5 = 0
        var latitudeCount0 = 0
        var latitudeCount1 = 0
        var latitudeCount2 = 0
        var latitudeCount3 = 0
        var latitudeCount4 = 0
        var latitudeCount5 = 0
        var radiusCount0 = 0
        var radiusCount1 = 0
        var radiusCount2 = 0
        var radiusCount3 = 0
        var radiusCount4 = 0
        var radiusCount5 = 0
    }

    companion object {
        /**
         * Null until initialize or getInstance first runs; after that, both reuse the same object.
         */
        var instance: VSOPReader? = null
        /**
         * Set only by initialize; while it is null, loadAllTerms returns without reading anything.
         */
        var appContext: Context? = null

        /**
         * Call this first. It keeps only the application context, so the static field does not
         * hold on to a shorter-lived context such as an activity, then creates the shared instance
         * if needed and loads it. A second call replaces the context and reads files only if the
         * earlier load left isLoaded false.
         */
        fun initialize(context: Context) {
            synchronized(this) {
                appContext = context.applicationContext
                val inst = instance ?: VSOPReader().also { instance = it }
                // Loading runs while the lock is held, so a concurrent getInstance waits until
                // every file has been read or the load has stopped.
                loadAllTerms(inst)
            }
        }

        /**
         * Returns the shared instance, creating it on first use, and tries to load it. Before
         * initialize has set appContext, the result is an empty instance with all counts at 0. A
         * later call made after initialize fills that same object.
         */
        @Synchronized
        fun getInstance(filePath: String): VSOPReader {
            // The elvis operator creates and stores an instance only when none exists, so repeated
            // calls return the same object.
            val inst = instance ?: VSOPReader().also { instance = it }
            // Runs on every call: once isLoaded is true it returns at once, otherwise it attempts
            // a full load again.
            loadAllTerms(inst)
            return inst
        }

        /**
         * Fills inst from the eight resource files unless isLoaded already holds. Files are read
         * in list order and records in stream order. Any exception, including one from opening a
         * file, is logged and ends the whole load, so later files are not read. This method takes
         * no lock itself; initialize and getInstance call it while holding the companion lock.
         */
        fun loadAllTerms(inst: VSOPReader) {
            if (inst.isLoaded()) return
            // Without a context no resource can be opened, so the call does nothing and inst stays
            // as it was.
            val ctx = appContext ?: return
            if (inst.isLoaded()) return

            // Each pair holds the raw resource id, used both to open the packaged file and to
            // choose the add method, and the file name that openVsopStream looks for on disk.
            val planetResources = listOf(
                Pair(R.raw.vsop_mercury, "vsop_mercury.bin"),
                Pair(R.raw.vsop_venus, "vsop_venus.bin"),
                Pair(R.raw.vsop_earth, "vsop_earth.bin"),
                Pair(R.raw.vsop_mars, "vsop_mars.bin"),
                Pair(R.raw.vsop_jupiter, "vsop_jupiter.bin"),
                Pair(R.raw.vsop_saturn, "vsop_saturn.bin"),
                Pair(R.raw.vsop_uranus, "vsop_uranus.bin"),
                Pair(R.raw.vsop_neptune, "vsop_neptune.bin")
            )

            planetResources.forEach { (resId, name) ->
                try {
                    // openVsopStream prefers a matching file in the source tree under the working
                    // directory and otherwise opens the packaged raw resource.
                    val stream = openVsopStream(ctx, resId, name)
                    // use closes the DataInputStream, and with it the underlying stream, whether
                    // the loop ends by break or by an exception.
                    DataInputStream(stream).use { dis ->
                    while (true) {
                        // End of file is only expected before a term name
                        val termName = try {
                            // A record starts with a string in the DataInput modified UTF-8 form
                            // with a two-byte length, then a four-byte big-endian int count, then
                            // count*3 big-endian floats.
                            dis.readUTF()
                        } catch (e: EOFException) {
                            // A truncated name also throws EOFException here, so it too ends the
                            // file quietly and the loop moves on to the next file. Running out of
                            // bytes later, in readInt or readFloat, throws an EOFException that
                            // reaches the outer catch and stops all loading.
                            break
                        }
                        // The count is not checked. A negative count makes the FloatArray
                        // constructor throw, which the outer catch logs as a failed file.
                        val terms = dis.readInt()
                        // A count of 0 gives an empty array, stored as a series with count 0; for
                        // a series 0 that isLoaded checks, the body then still counts as not
                        // loaded.
                        val values = FloatArray(terms * 3)
                        // Floats are stored in read order, so the triple layout of the holders is
                        // exactly the order in the file.
                        for (i in values.indices) {
                            values[i] = dis.readFloat()
                        }
                        // The body is chosen by the resource id, not by anything in the record, so
                        // every record of a file goes to the same add method.
                        when (resId) {
                            // Earth's records fill sun, so isLoaded's check on sun.latitudeCount0
                            // depends on the earth file containing a non-empty B0 record.
                            R.raw.vsop_earth -> inst.addSunTerm(termName, values)
                            R.raw.vsop_mercury -> inst.addMercuryTerm(termName, values)
                            R.raw.vsop_venus -> inst.addVenusTerm(termName, values)
                            R.raw.vsop_mars -> inst.addMarsTerm(termName, values)
                            R.raw.vsop_jupiter -> inst.addJupiterTerm(termName, values)
                            R.raw.vsop_saturn -> inst.addSaturnTerm(termName, values)
                            R.raw.vsop_uranus -> inst.addUranusTerm(termName, values)
                            R.raw.vsop_neptune -> inst.addNeptuneTerm(termName, values)
                        }
                    }
                    }
                } catch (e: Exception) {
                    // Logs through ValueAdapter.log with the file name and the exception message.
                    ValueAdapter.log("Could not read vsop file $name: ${e.message}")
                    // forEach is inline, so this return leaves loadAllTerms itself: the remaining
                    // files in the list are skipped, not just the current one.
                    return
                }
            }
        }

        /**
         * Opens one body's data. If the JVM property user.dir is set and one of two paths under it
         * names a regular file, checked in the order listed, that file is opened directly.
         * Otherwise the raw resource resId is opened from the context's resources. The caller owns
         * the returned stream and must close it.
         */
        fun openVsopStream(context: Context, resId: Int, binName: String): InputStream {
            // System.getProperty returns null when the property is unset; in that case only the
            // packaged resource is tried.
            val userDir = System.getProperty("user.dir")
            if (userDir != null) {
                // Both paths are relative to user.dir and built with MiscUtils.concat from a
                // raw-resource directory prefix and binName. The first fits a working directory
                // that contains an app folder, the second one that contains src directly.
                val candidates = listOf(
                    File(userDir, MiscUtils.concat("app/src/main/res/raw/", binName)),
                    File(userDir, MiscUtils.concat("src/main/res/raw/", binName))
                )
                // isFile rejects directories and missing paths. Opening the first match returns
                // from the method at once, so the raw resource is not opened.
                candidates.firstOrNull { it.isFile }?.let { return FileInputStream(it) }
            }
            // If no resource has this id, openRawResource throws, and the caller's catch logs it
            // as a failed load.
            return context.resources.openRawResource(resId)
        }

    }
}
