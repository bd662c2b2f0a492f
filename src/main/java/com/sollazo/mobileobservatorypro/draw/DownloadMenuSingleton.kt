/*
 * Holds one shared set of FileDownloader objects, each tied to a local target path, a remote file,
 * an optional version file, a label resource, a preference key, a boolean and a float. getInstance
 * builds the set lazily on the first call and returns the same object on every later call.
 * Construction needs a non-null context, because init dereferences it with !!. Only the satellite
 * downloader is marked ready and forced to update during construction. The landscapes and Milky
 * Way downloaders and both service fields are public; the rest are private.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.data.service.LandscapesDownloadService
import com.sollazo.mobileobservatorypro.data.service.MilkywayDownloadService
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData
import com.sollazo.mobileobservatorypro.database.FileDownloader

import java.io.File

import unnamed.GeneralHelpers

class DownloadMenuSingleton private constructor(
    context: Context?,
    landscapesDownloadService: LandscapesDownloadService?,
    milkywayDownloadService: MilkywayDownloadService?
) {
    private val dataDownloader: FileDownloader
    private val apiStarsDownloader: FileDownloader
    val landscapesDownloader: FileDownloader
    val milkywayDownloader: FileDownloader
    private val soundsDownloader: FileDownloader
    private val predefinedSaveDownloader: FileDownloader
    val landscapesDownloadService: LandscapesDownloadService?
    val milkywayDownloadService: MilkywayDownloadService?

    companion object {
        // Public and mutable, so setting it back to null makes the next getInstance build a new
        // set of downloaders.
        var myDownloadMenuSingleton: DownloadMenuSingleton? = null
        // Synchronized, so two first calls racing each other still create one instance.
        @JvmStatic
        @Synchronized
        fun getInstance(
            context: Context?,
            fragmentManager: FragmentManager,
            datePosition: DatePosition
        ): DownloadMenuSingleton? {
            // Only the context of the first call is used; later calls return the existing object,
            // and both services are always passed as null here.
            if (myDownloadMenuSingleton == null) {
                myDownloadMenuSingleton = DownloadMenuSingleton(
                    context,
                    null,
                    null
                )
            }
            return myDownloadMenuSingleton
        }
    }

    init {
        // starlink
        var filesdir: File? = context!!.filesDir
        // This target is built by string concatenation on filesDir. The others use
        // getFileStreamPath, which resolves into the same files directory, except the predefined
        // saves, which go into the database directory.
        var filepath = GeneralHelpers.concatStrings(filesdir!!.absolutePath, "/norad_visual_starlink.txt")
        // The satellite downloader is the only one created with a null version URL.
        dataDownloader = FileDownloader(
            context,
            filepath,
            ArtificialSatellitesOrbitalData.endpointUrl,
            null,
            R.string.ArtificialSatellites,
            "ArtificialSatellites",
            true,
            1f
        )
        // These three settings are applied at construction only to the satellite downloader.
        dataDownloader.readyToDownload = true
        dataDownloader.forceUpdate = true
        dataDownloader.positionKey = "ArtificialSatelliteDateVisual"

        // landscapes
        filepath = context.getFileStreamPath("landscapes1.zip").toString()
        landscapesDownloader = FileDownloader(
            context,
            filepath,
            "https://downloads.example/MobileObservatoryPro/landscapes1_opengl.zip",
            "https://downloads.example/MobileObservatoryPro/landscape1_version1_opengl.txt",
            R.string.DownloadLandscapes,
            "LandscapesDownloadedPreference3",
            true,
            20f
        )
        // milkyway
        filepath = context.getFileStreamPath("milkyway_images1.zip").toString()
        milkywayDownloader = FileDownloader(
            context,
            filepath,
            "https://downloads.example/MobileObservatory/milkyway_images1.zip",
            "https://downloads.example/MobileObservatory/milkywayimages1_version1.txt",
            R.string.DownloadMilkyWay,
            "MilkyWayDownloadedPreference13",
            true,
            10f
        )
        filepath = context.getFileStreamPath("ambient_music.zip").toString()
        soundsDownloader = FileDownloader(
            context,
            filepath,
            "https://downloads.example/MobileObservatory/ambient_music.zip",
            "https://downloads.example/MobileObservatory/ambient_music_version.txt",
            R.string.DownloadSounds,
            "SoundsDownloadedPreference",
            true,
            7f
        )
        // sky predefined saves
        filepath =
            context.getDatabasePath("skyview_save_predefined.db").toString()
        predefinedSaveDownloader = FileDownloader(
            context,
            filepath,
            "https://downloads.example/MobileObservatoryPro/skyview_save_predefined.db",
            "https://downloads.example/MobileObservatoryPro/skyview_save_predefined_version.txt",
            R.string.PredefinedSkySaves,
            "PREFERENCE_DOWNLOADED",
            true,
            1f
        )
        // stars
        filepath = context.getFileStreamPath("stars10to14b.bin").toString()
        apiStarsDownloader = FileDownloader(
            context,
            filepath,
            "https://downloads.example/api/files/stars10to14b.bin",
            "https://downloads.example/api/files/stars_version.json",
            R.string.ASUCatalog,
            "v4_PREFERENCE_STARS_1014_DOWNLOADED",
            true,
            65f
        )
        // Both services are stored as received, so they are null on the instance built by
        // getInstance.
        this.landscapesDownloadService = landscapesDownloadService
        this.milkywayDownloadService = milkywayDownloadService
    }
}
