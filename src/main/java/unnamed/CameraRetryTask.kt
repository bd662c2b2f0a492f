package unnamed

import androidx.camera.core.Logger
import androidx.camera.core.impl.CameraPresenceProvider

/**
 * Refresh retry for [CameraPresenceProvider]: case 0 runs the refresh, any other case
 * schedules case 0 on the provider's executor.
 */
public class CameraRetryTask(
  public val provider: CameraPresenceProvider,
  public val pending: List<*>,
  public val attempts: Int,
  public val caseIndex: Int
) : Runnable {
  public override fun run(): Unit {
    when (caseIndex) {
      0 -> {
        // The refresh runs only while provider.l holds true and provider.k still equals the list
        // captured when this task was scheduled. Otherwise this task does nothing.
        if (provider.l.get() && provider.k == pending) {
            Logger.a("CameraPresencePrvdr", "Triggering refresh. Attempts left: ${attempts}")
            provider.h?.a()
            // The next round is handed one fewer attempt.
            provider.e(attempts - 1, pending)
        }
      }
      else -> {
        // Rather than running the check here, the task re-posts itself as case 0 on provider.a, so
        // the check runs on that executor.
        provider.a.execute(
            CameraRetryTask(
                provider, pending, attempts, 0
            )
          )
      }
    }
  }
}
