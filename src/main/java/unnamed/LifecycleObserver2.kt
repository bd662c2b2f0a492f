/*
 * Ties work to lifecycle events in one of three ways chosen by caseIndex: run an effect on start
 * and its cleanup on stop, do the same on resume and pause, or add and remove a menu provider. In
 * the two effect cases, the ObjectRef carries the effect's result from the opening event to the
 * closing one.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

import java.io.Serializable

import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer that runs start/stop or resume/pause effects, or keeps a menu provider in step
 * with the lifecycle, depending on [caseIndex].
 */
class LifecycleObserver2(
  val subject: Any?,
  val ref: Serializable?,
  val function: Any?,
  val caseIndex: Int
) : LifecycleEventObserver {
  @Suppress("UNCHECKED_CAST")
  override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event): Unit {
    when (caseIndex) {
      0 -> {
        val scope = subject as LifecycleStartStopEffectScope
        val effectRef = ref as Ref.ObjectRef<Any?>
        val effect = function as (LifecycleStartStopEffectScope) -> Any?
        when (event) {
          Lifecycle.Event.ON_START -> {
            effectRef.element = effect(scope)
          }
          Lifecycle.Event.ON_STOP -> {
            (effectRef.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
            // Clearing the ref means a repeated ON_STOP, or one with no prior ON_START, does
            // nothing.
            effectRef.element = null
          }
          else -> {}
        }
      }
      1 -> {
        val scope = subject as LifecycleResumePauseEffectScope
        val effectRef = ref as Ref.ObjectRef<Any?>
        val effect = function as (LifecycleResumePauseEffectScope) -> Any?
        when (event) {
          Lifecycle.Event.ON_RESUME -> {
            effectRef.element = effect(scope)
          }
          Lifecycle.Event.ON_PAUSE -> {
            (effectRef.element as LifecyclePauseOrDisposeEffectResult?)?.runPauseOrDisposeEffect()
            // As with stop, a pause with no stored result skips the cleanup through the null-safe
            // call.
            effectRef.element = null
          }
          else -> {}
        }
      }
      else -> {
        val helper = subject as MenuHostHelper
        val invalidateCallback = helper.a
        val menuProviders = helper.b
        val state = ref as Lifecycle.State
        val provider = function as MenuProvider
        when (event) {
            // Branches are tested in order. The event that matches what Lifecycle.Event.c returns
            // for the stored state adds the provider, and the invalidate callback runs after each
            // add or remove.
            Lifecycle.Event.c(state) -> {
                menuProviders.add(provider)
                invalidateCallback.run()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // On ON_DESTROY the provider is handed to helper.c rather than being removed from
                // the list here.
                helper.c(provider)
            }
            Lifecycle.Event.a(state) -> {
                menuProviders.remove(provider)
                invalidateCallback.run()
            }
            else -> Unit
        }
      }
    }
  }
}
