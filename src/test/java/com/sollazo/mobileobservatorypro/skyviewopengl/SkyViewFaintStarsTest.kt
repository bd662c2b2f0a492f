package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.fragment.app.FragmentActivity
import com.sollazo.mobileobservatorypro.data.local.FaintStarDatabaseManager
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/** With the faint-star download installed, a narrow field of the sky map loads the faint stars around its centre. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkyViewFaintStarsTest {
    @Test
    fun aNarrowFieldLoadsTheDownloadedStarsOfItsSkyCells() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The download's database: two sky cells (RA 90 and 270 degrees on the equator), a star of magnitude 11 in each, one of 13 in the first
        val source = File(activity.cacheDir, "faint.db")
        SQLiteDatabase.openOrCreateDatabase(source, null).use { db ->
            db.execSQL("CREATE TABLE stars (ID INTEGER NOT NULL, HIP INTEGER, HD INTEGER, HR INTEGER, TYCHO TEXT, Name TEXT, RadVel REAL, Vmag REAL NOT NULL, SpecType TEXT, ColorIndex REAL, RA REAL NOT NULL, Dec REAL NOT NULL, RA_PM REAL, Dec_PM REAL, FlamNo INTEGER, Constellation TEXT, Comps TEXT, Var TEXT, VarMin REAL, VarMax REAL, Parallax REAL, errorParallax REAL, GreekLetter TEXT, GreekLetterNo TEXT, MapName TEXT, SpecIndex INTEGER, IcoIndex INTEGER, TableName TEXT, PRIMARY KEY(ID))")
            db.execSQL("CREATE TABLE IcoSphereReference (ID INTEGER NOT NULL, RA REAL NOT NULL, Dec REAL NOT NULL, TableName TEXT, IcoBaseIndex INTEGER, PRIMARY KEY(ID))")
            db.execSQL("CREATE INDEX ico_index ON stars (IcoIndex)")
            db.execSQL("INSERT INTO IcoSphereReference (ID, RA, Dec) VALUES (1, 1.5708, 0), (2, 4.7124, 0)")
            db.execSQL("INSERT INTO stars (ID, Vmag, RA, Dec, IcoIndex) VALUES (1, 11.0, 1.5708, 0.001, 1), (2, 11.0, 4.7124, 0.0, 2), (3, 13.0, 1.5708, 0.002, 1)")
        }
        FaintStarDatabaseManager(activity).initializeFromFile(source)
        // The real download is over 100 MB, which the availability check asks for
        FaintStarDatabaseManager.cachedAvailability = true
        val drawer = SkyViewOpenGLDrawer(activity, JDPositionViewModel())
        // The stars sheet's limit: magnitude 12
        drawer.starsMagnitudeLimit = 12f
        val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(Dispatchers.Unconfined))
        val renderer = SkyViewOpenGLRenderer(activity, loader, drawer)
        val gl = Proxy.newProxyInstance(GL10::class.java.classLoader, arrayOf(GL10::class.java)) { _, _, _ -> null } as GL10
        renderer.onSurfaceCreated(gl, object : EGLConfig() {})

        // 5 degrees across at RA 90, Dec 0: that cell's star within the limit only
        renderer.setCamera(90f, 0f, 5f, 1000, 1000, CameraFovAxis.VERTICAL)
        renderer.drawEye(1f, activity)
        assertEquals(1, loader.getElementCount("starsFaint"))
        // 60 degrees across is too wide for the faint stars
        renderer.setCamera(90f, 0f, 60f, 1000, 1000, CameraFovAxis.VERTICAL)
        renderer.drawEye(1f, activity)
        assertEquals(0, renderer.faintStars!!.starCount)
    }
}
