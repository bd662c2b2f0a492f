/*
 * Maps a fixed route index to one navigation action when invoked. Several indices go back up, and
 * 6 and 8 open the same generator with different modes.
 */
package unnamed

import androidx.navigation.NavHostController
import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.core.navigation.navigateUpSafely

class NavigationClickHandler(
    private val navController: NavHostController,
    private val routeIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (routeIndex) {
            0, 1, 2, 3, 4, 5, 9 -> navController.navigateUpSafely()
            6 -> navController.navigate(NavigationDestination.ObservingPlanGenerator.createRoute("auto"))
            7 -> navController.navigate("observation_logs")
            8 -> navController.navigate(NavigationDestination.ObservingPlanGenerator.createRoute("custom"))
            10 -> navController.navigate("telescope_control")
            else -> navController.navigate("telescope_connection")
        }
    }
}
