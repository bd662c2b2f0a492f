/*
 * Checks MobileObservatoryNavigator's two observable values: currentDestination, which moves only
 * when a route, destination or fragment id maps to a known NavigationDestination, and
 * navigationEvents, which holds the last event sent whatever the route. Each test reads both
 * values right after its calls, so an event that changed the destination is told apart from one
 * that did not.
 */
package com.sollazo.mobileobservatorypro.core.navigation

import android.app.Application
import com.sollazo.mobileobservatorypro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MobileObservatoryNavigatorTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own navigator and no
     * destination or pending event carries over from another test.
     */
    private val navigator = MobileObservatoryNavigator()

    @Test
    fun composeRouteMovesToItsDestinationAndSendsTheEvent() {
        navigator.navigateToComposeRoute("sky_view", clearBackStack = true)

        assertEquals(NavigationDestination.SkyView, navigator.currentDestination.value)
        assertEquals("sky_view", navigator.getCurrentRoute())
        assertEquals(
            NavigationEvent.NavigateToComposeRoute("sky_view", clearBackStack = true),
            navigator.navigationEvents.value,
        )

        // The event is cleared before going back, so the next assertion shows NavigateBack was
        // freshly sent and not left over from the route call.
        navigator.clearNavigationEvent()
        navigator.navigateBack()
        assertEquals(NavigationEvent.NavigateBack, navigator.navigationEvents.value)
    }

    @Test
    fun unknownRouteKeepsTheDestinationButStillSendsTheEvent() {
        navigator.navigateTo(NavigationDestination.Moon)
        // This route, with a list number and a query string, matches no destination, so
        // currentDestination stays at Moon from the line above while the event still carries the
        // full route text.
        navigator.navigateToComposeRoute("observing_list_detail/3?listName=M31")

        assertEquals(NavigationDestination.Moon, navigator.currentDestination.value)
        assertEquals(
            NavigationEvent.NavigateToComposeRoute("observing_list_detail/3?listName=M31"),
            navigator.navigationEvents.value,
        )
    }

    @Test
    fun objectDetailAndFragmentIdsResolveToTheirDestinations() {
        // The route is built by joining the id and type after "object_detail/", giving
        // object_detail/M31/DeepSky.
        navigator.navigateToObjectDetail("M31", "DeepSky")
        assertEquals(NavigationDestination.ObjectDetail, navigator.currentDestination.value)
        assertEquals(
            NavigationEvent.NavigateToComposeRoute("object_detail/M31/DeepSky"),
            navigator.navigationEvents.value,
        )

        assertEquals(R.id.SkyView, NavigationDestination.SkyView.fragmentId)
        navigator.navigateToFragmentId(R.id.SkyView, initialPageIndex = 2)
        assertEquals(NavigationDestination.SkyView, navigator.currentDestination.value)
        assertEquals(NavigationEvent.NavigateToFragment(R.id.SkyView, 2), navigator.navigationEvents.value)
        // An id with no destination gives null, not a fallback destination.
        assertNull(NavigationDestination.fromFragmentId(-7))
    }
}
