/*
 * Routes each lifecycle event to one of seven targets chosen by `kind`: a plain callback, a
 * fragment navigator, a state flow, the application, a navigation controller, a saved-state
 * registry, or a compose view. `target` is cast on every event, so a kind paired with the wrong
 * target type throws ClassCastException. Kinds above 5 all take the compose-view branch.
 */
package unnamed

import android.util.Log
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.internal.SavedStateRegistryImpl
import com.sollazo.mobileobservatorypro.MobileObservatoryApplication
import kotlinx.coroutines.flow.MutableStateFlow

// LifecycleEventObserver shared by several call sites; kind selects which body runs
class LifecycleObserverAdapter(
    val target: Any?,
    val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> (target as (Lifecycle.Event) -> Unit).invoke(event)
            1 -> { // FragmentNavigator: completes the entry's transition once its fragment is destroyed
                val navigator = target as FragmentNavigator
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Assumes the observer is attached to a Fragment's lifecycle; any other owner
                    // makes this cast throw.
                    val fragment = source as Fragment
                    // Matches the most recent entry whose `s` equals the fragment tag; if none
                    // matches, the event is ignored.
                    val destNull = navigator.state.f.value
                        .lastOrNull { it.s == fragment.tag }
                    if (destNull != null) {
                        if (FragmentNavigator.d()) {
                            Log.v("FragmentNavigator", "Marking transition complete for entry $destNull due to fragment $source lifecycle reaching DESTROYED")
                        }
                        navigator.state.b(destNull)
                    }
                }
            }
            // Republishes `event.a()` on every event, so collectors only ever see the latest
            // value.
            2 -> (target as MutableStateFlow<Any?>).value = event.a()
            3 -> MobileObservatoryApplication.handleAppLifecycleEvent(target as MobileObservatoryApplication, source, event)
            4 -> { // NavControllerImpl host lifecycle observer
                val navController = target as NavControllerImpl
                // Stored even when `c` is null; the entries are only updated when `c` is set.
                navController.r = event.a()
                if (navController.c != null) {
                    // Iterates over a copy, so changes to `f` made by `c()` during the loop do not
                    // disturb it.
                    for (entry in navController.f.toMutableList()) {
                        val backStackEntryImpl = entry.u
                        backStackEntryImpl.a.q = event.a()
                        backStackEntryImpl.d = event.a()
                        backStackEntryImpl.c()
                    }
                }
            }
            5 -> { // SavedStateRegistryImpl lifecycle observer
                val registry = target as SavedStateRegistryImpl
                // `h` stays true from ON_START until ON_STOP; other events leave it unchanged.
                if (event == Lifecycle.Event.ON_START) {
                    registry.h = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.h = false
                }
            }
            else -> {
                val abstractComposeView = target as AbstractComposeView
                // Only ON_DESTROY reaches `e()`; every other event is ignored.
                if (event == Lifecycle.Event.ON_DESTROY) abstractComposeView.e()
            }
        }
    }
}
