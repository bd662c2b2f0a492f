/*
 * Serves a generated light-curve file and its version file from a local server over a temporary
 * folder. The app's API base URL is pointed at that server through a system property. The test
 * then opens Algol's page as a paid user and waits for the source line naming the file's source.
 * The property is cleared in finally, so later tests do not call a closed server.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import com.sollazo.mobileobservatorypro.navigation.LaunchedApp
import com.sollazo.mobileobservatorypro.navigation.pay
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.LocalApiServer

/**
 * A variable star's object page: Algol's (HD 19356) observed magnitudes are served as the
 * app's variable-star light-curve file; Algol's page shows them under its light-curve card, with
 * their source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MobileObservatoryApplication::class, qualifiers = "w411dp-h5000dp")
class VariableStarObservedCurveTest {
    @Test
    fun algolsPageShowsItsObservedMagnitudes() {
        val folder = Files.createTempDirectory("api").toFile()
        File(folder, "api/files").mkdirs()
        // Twelve points 0.3 days apart from JD 2460300, with magnitudes cycling through about 2.1,
        // 2.5, 2.9 and 3.3 via it % 4. For example, point 5 has jd 2460301.5 and mag about 2.5.
        val points = (0 until 12).joinToString(",") { """{"jd":${2460300 + it * 0.3},"mag":${2.1 + (it % 4) * 0.4}}""" }
        File(folder, "api/files/variable_star_lightcurves.json").writeText(
            """{"version":1,"source":"Test photometry","stars":{"Algol":{"hd":19356,"points":[$points]}}}""",
        )
        File(folder, "api/files/variable_star_lightcurves_version.json").writeText("""{"version":1}""")
        // Port 0 lets the server take any free port; baseUrl() reports the one it chose.
        LocalApiServer(folder, 0).use { server ->
            System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl())
            try {
                LaunchedApp().use { app ->
                    app.pay()
                    app.open("object_detail/ID40Star14576/Star")
                    // Formatted from the resource with the file's source name, so the expected
                    // text follows the app's locale.
                    val source = app.activity.getString(R.string.variable_light_curve_observed_source, "Test photometry")
                    val shown = app.waitFor(60_000) { it == source }
                    assertTrue(shown.toString(), source in shown)
                }
            } finally {
                System.clearProperty(ApiConfig.BASE_URL_PROPERTY)
            }
        }
    }
}
