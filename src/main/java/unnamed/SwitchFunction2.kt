/*
 * Packs many unrelated two-argument callbacks into one Function2: caseIndex picks the branch, and
 * target holds the receiver that branch works on. The branches cover a planet depth comparator,
 * forwarding to composable content functions, view-model updates from pickers and drags, progress
 * reporting, Compose runtime snapshot observers, a flow context check, pointer, selection and
 * clipboard handling, and alignment offsets. Each branch casts target and both arguments to the
 * types it expects, so an index paired with the wrong target fails with a ClassCastException.
 * Several branches update shared state through compare-and-set retry loops, so concurrent writers
 * do not lose each other's changes.
 */
package unnamed

import android.content.Context

import androidx.collection.ScatterSet
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.internal.getReceiveContentConfiguration
import androidx.compose.foundation.content.readPlainText
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.Selectable
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.a
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

import com.sollazo.designsystem.component.QuickAccessItem
import com.sollazo.designsystem.component.QuickAccessItemLabel
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryOrbitDiagramPreviewContent
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams
import com.sollazo.domain.model.TimeStep
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel
import com.sollazo.feature.skyview.SkyViewViewModel
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.auroraTabContent
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.components.dropdownItemText
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.model.StarmapFovOption
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.renderSatelliteObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.QuickFilter
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.renderQuickFilterChip
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorViewModel
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgress
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchProgressPhase
import com.sollazo.mobileobservatorypro.feature.search.domain.usecase.SkyAreaSearchUseCase
import com.sollazo.mobileobservatorypro.feature.splash.presentation.SplashScreenState
import com.sollazo.mobileobservatorypro.feature.splash.presentation.invokeSplashScreenContent
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryChartData
import com.sollazo.mobileobservatorypro.feature.sun.presentation.cardDataPreviewContent
import com.sollazo.mobileobservatorypro.feature.twilight.domain.model.DateRangeOption
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.TwilightViewModel
import com.sollazo.mobileobservatorypro.feature.twilight.presentation.dateRangeItemLabelContent
import com.sollazo.mobileobservatorypro.opengl2.OpenGLPlanet

import java.time.LocalDate
import java.time.LocalTime

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

import timber.log.Timber

/**
 * Each instance is fixed to one branch at construction; target is read-only afterwards, and every
 * call goes through invoke.
 */
class SwitchFunction2(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {

  /**
   * Makes the callback the target and selects case 15; the use case argument plays no part in the
   * result.
   */
  constructor(callback: SearchProgressCallback, useCase: SkyAreaSearchUseCase) : this(callback, 15)

  /**
   * Every index not listed below, including negative ones, falls into the final Alignment branch
   * rather than failing.
   */
  override fun invoke(p0: Any?, p1: Any?): Any? = when(caseIndex) {
      0 -> {
           // Null planets sort after all real ones; e.g. distances 10 and 5 give -1, so the planet
           // at 10 precedes the one at 5.
           val p2 = p0 as OpenGLPlanet?
          val p3 = p1 as OpenGLPlanet?
          // Farther planets come first
          if (p2 == null && p3 == null) 0
              else if (p2 == null) 1
              else if (p3 == null) -1
              else if (p2.distanceToEye > p3.distanceToEye) -1
              else if (p2.distanceToEye == p3.distanceToEye) 0
              else 1
      }
      // Composable branches forward the captured target together with the Composer and the int
      // flags that Compose passes to a composable lambda.
      1 -> auroraTabContent(target as NotificationsUiState, p0 as Composer, p1 as Int)
      2 -> renderSatelliteObject(target as ArtificialSatelliteObject, p0 as Composer, p1 as Int)
      3 -> renderQuickFilterChip(target as QuickFilter, p0 as Composer, p1 as Int)
      4 -> {
         val viewModel = target as ObservatoryDashboardViewModel
         p0 as LocalDate;
         p1 as LocalTime;
         Timber.tag("ObservatoryDashboardViewModel").d("Date/time selected: $p0 $p1")
        // Only whole seconds reach the controller; any nanoseconds in the LocalTime are dropped.
        viewModel.dateTimeController.setDateTime(p0.year, p0.monthValue, p0.dayOfMonth, p1.hour, p1.minute, p1.second)
        Unit
      }
      5 -> {
         val viewModel = target as ObservingListDetailViewModel
         p0 as TimeStep;
         Timber.tag("ObservingListDetailVM").d("Time step changed to: $p0");
        // The timestep is written straight into the flow; the log line only records the choice.
        viewModel.timeStepFlow.value = p0
        Unit
      }
      6 -> {
         val viewModel = target as ObservingListsViewModel
         p0 as TimeStep
        Timber.tag("ObservingListsVM").d("Time step changed to: $p0")
        viewModel.mutableTimeStep.value = p0
        Unit
      }
      7 -> {
         val viewModel = target as ObservingPlanGeneratorViewModel
         val p2 = p0 as Int
          val p3 = p1 as Int
         // Progress in percent
         val it = if (p3 > 0) (p2 * 100 / p3) else 0
          val p4 = viewModel.uiState
          // Re-reads the state until compareAndSet accepts a copy built from that same value, so a
          // change made by another writer in between is not overwritten.
          do {
            val p5 = p4.value
          } while (!p4.compareAndSet(p5, p5.copy(progressPercent = it)))
          Unit
      }
      8 -> QuickAccessItemLabel(target as QuickAccessItem, p0 as Composer, p1 as Int)
      9 -> {
         // Called with the set of state objects changed by an applied snapshot.
         val recomposer = target as Recomposer
         val changed = p0 as Set<Any>
         var continuation: CancellableContinuation<Unit>? = null
         synchronized(recomposer.stateLock) {
           // Changes arriving while the recomposer is below Idle are dropped; nothing is queued
           // for later.
           if (recomposer._state.value >= Recomposer.State.Idle) {
             val invalidations = recomposer.snapshotInvalidations
             // Both paths apply the same filter; the wrapper path walks the underlying ScatterSet
             // directly. A StateObjectImpl is skipped unless composition read it, while any other
             // object is always queued.
             if (changed is ScatterSetWrapper<*>) {
               (changed.set as ScatterSet<Any>).forEach { element ->
                 if (element !is StateObjectImpl || element.isReadIn(ReaderKind.Composition)) {
                   invalidations.add(element)
                 }
               }
             } else {
               for (element in changed) {
                 if (element is StateObjectImpl && !element.isReadIn(ReaderKind.Composition)) {
                   continue
                 }
                 invalidations.add(element)
               }
             }
             // Derives the new state while stateLock is still held; the continuation it returns,
             // if any, is resumed only after the lock is released.
             continuation = recomposer.deriveStateLocked()
           }
         }
         continuation?.resumeWith(Result.success(Unit))
         Unit
      }
      10 -> {
         val saver = target as Saver<Any?, Any>
         val scope = p0 as SaverScope
         val state = p1 as MutableState<*>
         var restored: Any? = null
         if (state is SnapshotMutableState<*>) {
           // A null result from the inner saver leaves restored null, so nothing is saved for this
           // state.
           val saved = with(saver) { scope.save(state.value) }
           if (saved != null) {
             // The saved value is wrapped in a fresh mutable state that keeps the original's
             // mutation policy.
             restored = mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any>)
           }
         } else {
           // Only snapshot-backed states can be saved this way; restored stays null after this
           // call.
           Preconditions.fail("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
         }
         restored
      }
      11 -> {
         // Used as a fold over a context's elements: p0 is the running count and the returned
         // value becomes the next count.
         val collector = target as SafeCollector<*>
         var count = p0 as Int
         val element = p1 as CoroutineContext.Element
         val key = element.key
         val collectElement = collector.collectContext[key]
         // For the Job key, scope coroutines are skipped when walking up the job tree, so an
         // emission from the collector's own coroutine passes the check even when wrapped in one.
         if (key === Job) {
           val collectJob = collectElement as Job?
           // Walk up through scope coroutines to the job that emitted
           var job: Job? = element as Job?
           var emissionParentJob: Job? = null
           while (job != null) {
             if (job === collectJob || job !is ScopeCoroutine<*>) {
               emissionParentJob = job
               break
             }
             job = job.parentHandle?.parent
           }
           // Any other ancestor means the value came from a different coroutine, which this branch
           // rejects by throwing.
           if (emissionParentJob !== collectJob) {
             throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
           }
           if (collectJob != null) {
             count++
           }
         } else if (element !== collectElement) {
           // A mismatched element sets the count to Int.MIN_VALUE; later increments cannot bring
           // it near a real count, e.g. three more steps give Int.MIN_VALUE + 3, which is still
           // negative.
           count = Int.MIN_VALUE
         } else {
           count++
         }
         count
      }
      12 -> {
         val position = target as Ref.LongRef
         (p0 as PointerInputChange).consume()
          position.element = (p1 as Offset).packedValue
          Unit
      }
      13 -> {
         val manager = target as SelectionManager
         val scope = p0 as TextContextMenuBuilderScope
         val context = p1 as Context
         val pair = manager.e()
         // With no pair from the manager, both text and range are passed on as null.
         val text = pair?.first as AnnotatedString?
         val range = pair?.second as TextRange?
         a(scope, context, false, text, range, manager.x, ContextMenuCallback(6, manager, context))
         Unit
      }
      14 -> {
         val coordinates = target as LayoutCoordinates
         val firstCoordinates = (p0 as Selectable).getLayoutCoordinates()
         val secondCoordinates = (p1 as Selectable).getLayoutCoordinates()
         // A selectable without coordinates is treated as an empty rectangle at the origin.
         val firstTopLeft = if (firstCoordinates != null) coordinates.localPositionOf(firstCoordinates, Offset.Zero) else Offset.Zero
         val firstBottomRight = if (firstCoordinates != null) {
           Offset(firstTopLeft.x + firstCoordinates.size.width, firstTopLeft.y + firstCoordinates.size.height)
         } else {
           Offset.Zero
         }
         val secondTopLeft = if (secondCoordinates != null) coordinates.localPositionOf(secondCoordinates, Offset.Zero) else Offset.Zero
         val secondBottomRight = if (secondCoordinates != null) {
           Offset(secondTopLeft.x + secondCoordinates.size.width, secondTopLeft.y + secondCoordinates.size.height)
         } else {
           Offset.Zero
         }
         val firstHeight = firstBottomRight.y - firstTopLeft.y
         val firstWidth = firstBottomRight.x - firstTopLeft.x
         val secondHeight = secondBottomRight.y - secondTopLeft.y
         val secondWidth = secondBottomRight.x - secondTopLeft.x
         // Example: vertical spans 0 to 20 and 5 to 25 overlap by 15, which is at least half of
         // 20; if their horizontal overlap is under half of each width, the two count as one row
         // and are ordered by x.
         val verticalOverlap = max(0.0f, min(firstBottomRight.y, secondBottomRight.y) - max(firstTopLeft.y, secondTopLeft.y))
         val horizontalOverlap = max(0.0f, min(firstBottomRight.x, secondBottomRight.x) - max(firstTopLeft.x, secondTopLeft.x))
         // Selectables on the same row are ordered left to right, others top to bottom
         if ((verticalOverlap >= firstHeight * 0.5f || verticalOverlap >= secondHeight * 0.5f) &&
             horizontalOverlap < firstWidth * 0.5f && horizontalOverlap < secondWidth * 0.5f) {
           compareValues(firstTopLeft.x, secondTopLeft.x)
         } else {
           compareValues(firstTopLeft.y, secondTopLeft.y)
         }
      }
      15 -> {
         val callback = target as SearchProgressCallback
         val done = p0 as Int
         val total = p1 as Int
         // Maps progress into the range 0.35 to 0.95; e.g. 30 of 120 gives 0.25 * 0.6 + 0.35 =
         // 0.5, and a total of zero or less reports 0.95.
         val fraction = (if (total <= 0) 1.0f else done.toFloat() / total).coerceIn(0.0f, 1.0f) * 0.6f + 0.35f
         callback.invoke(SkyAreaSearchProgress(fraction, SkyAreaSearchProgressPhase.FilteringCandidates))
         Unit
      }
      16 -> {
         val viewModel = target as SkyViewViewModel
         val dragX = p0 as Float
         // The delta is the drag reversed and limited to ±4; NaN or infinite drags fail the
         // finiteness test and give null, so nothing changes.
         val delta = if (abs(dragX) <= Float.MAX_VALUE) (-dragX * 1.0f).coerceIn(-4.0f, 4.0f) else null
         if (delta != null) {
           if (abs(delta) <= Float.MAX_VALUE) {
             if (!(abs(0.0f) <= Float.MAX_VALUE)) {
               Timber.tag("SkyViewViewModel").w("Ignoring invalid live mode altitude offset delta: 0.0")
             }
             val flow = viewModel.uiState
             do {
               val value = flow.value
               var state = value
               // Outside live mode the state is written back unchanged; in live mode the azimuth
               // offset stays within ±45, e.g. 44 plus a delta of 4 becomes 45.
               if (state.isLiveMode) {
                 state = state.copy(liveAzimuthOffset = (state.liveAzimuthOffset + delta).coerceIn(-45.0f, 45.0f))
               }
             } while (!flow.compareAndSet(value, state))
           } else {
             Timber.tag("SkyViewViewModel").w("Ignoring invalid live mode azimuth offset delta: $delta")
           }
         }
         Unit
      }
      17 -> {
        val observer = target as SnapshotStateObserver
        p0 as Set<Any>;
        // The pending value is null, a single Set, or a List of sets; e.g. an incoming set A gives
        // A, then B gives [A, B], then C gives [A, B, C].
        val pending = observer.pendingChanges
        // Queue the applied set next to changes not yet drained
        while (true) {
          val old = pending.get()
          val new: Any = when (old) {
            null -> p0
            is Set<*> -> listOf(old, p0)
            is List<*> -> old + listOf(p0)
            else -> throw ExceptionFactory.create("Unexpected notification")
          }
          if (pending.compareAndSet(old, new)) {
            break
          }
        }
        // Notifications are sent through the executor only when draining reports that there is
        // something to send.
        if (observer.drainChanges()) {
          observer.onChangedExecutor { observer.sendNotifications() }
        }
        Unit
      }
      18 -> invokeSplashScreenContent(target as SplashScreenState, p0 as Composer, p1 as Int)
      19 -> dropdownItemText(target as StarmapFovOption, p0 as Composer, p1 as Int)
      20 -> cardDataPreviewContent(target as SunspotHistoryChartData, p0 as Composer, p1 as Int)
      21 -> {
       val node = target as TextFieldDecoratorModifierNode
       val entry = p0 as ClipEntry
       val metadata = p1 as ClipMetadata
       node.P2()
       node.F.b()
       // Text read from the clipboard is the fallback when no receive-content configuration is
       // attached.
       var text = entry.readPlainText()
       val configuration = node.getReceiveContentConfiguration()
       if (configuration != null) {
         val content = TransferableContent(entry, metadata, TransferableContent.Source.Clipboard)
         // The listener gets the whole clip; only the text of what it hands back is pasted, so
         // returning null pastes nothing.
         val remaining = configuration.receiveContentListener.onReceive(content)
         text = remaining?.clipEntry?.readPlainText()
       }
       if (text != null) {
         node.textFieldState.replaceSelectedText(text)
       }
       // The branch returns true even when no text was inserted.
       true
      }
      22 -> {
       val viewModel = target as TwilightViewModel
       p0 as TimeStep
       Timber.tag("TwilightViewModel").d("Time step changed to: $p0")
       // Same pattern as the list view models: the log line records the step, and the state holder
       // receives it.
       viewModel.timeStepState.value = p0
       Unit
      }
      23 -> dateRangeItemLabelContent(target as DateRangeOption, p0 as Composer, p1 as Int)
      24 -> EclipsingBinaryOrbitDiagramPreviewContent(target as EclipsingBinaryParams, p0 as Composer, p1 as Int)
      25 -> {
       // Places a zero-width item in the given width and keeps only x; e.g. centering in a width
       // of 100 gives x = 50.
       IntOffset((target as Alignment.Horizontal).align(0, (p0 as IntSize).width, p1 as LayoutDirection), 0)
      }
      26 -> {
       // The vertical counterpart: only y is computed, and layout direction does not apply.
       IntOffset(0, (target as Alignment.Vertical).align(0, (p0 as IntSize).height))
      }
      else -> {
       (target as Alignment).align(IntSize.Zero, p0 as IntSize, p1 as LayoutDirection)
      }
      }
}
