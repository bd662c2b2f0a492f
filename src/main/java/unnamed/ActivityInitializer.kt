/*
 * Single-method factory whose invoke runs one activity setup step, chosen by the variant fixed at
 * construction, and returns what that step produced: Unit after reporting full draw, a navigation
 * input after registering it, a SavedStateViewModelFactory, or an OnBackPressedDispatcher. Any
 * variant other than 0 to 3 takes the dispatcher path.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class ActivityInitializer(
    private val activity: ComponentActivity,
    private val variant: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                activity.reportFullyDrawn()
                return Unit
            }
            1 -> return ComponentActivity.e(activity)
            2 -> {
                val input = DirectNavigationEventInput()
                activity.navigationEventDispatcher.b(input)
                return input
            }
            // Extras are null when the activity has no intent or the intent carries none.
            3 -> return SavedStateViewModelFactory(
                activity.application,
                activity,
                activity.intent?.extras
            )
            else -> {
                val dispatcher = OnBackPressedDispatcher(ActivityRunnable(activity, 1))
                // Below API 33 the dispatcher is returned with no lifecycle observer attached.
                if (Build.VERSION.SDK_INT >= 33) {
                    // The lifecycle registration has to happen on the main thread
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        // Posting defers the registration, so the dispatcher is returned before
                        // its observer exists.
                        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(12, activity, dispatcher))
                    } else {
                        activity.lifecycle.a(DispatchingLifecycleObserver(0, dispatcher, activity))
                    }
                }
                return dispatcher
            }
        }
    }
}
