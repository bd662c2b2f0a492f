/*
 * Adapts one two-argument function object to seven call sites: each kind casts target and both
 * arguments to the types its branch needs, then either forwards them, with isDispatched, to a
 * composable helper or folds one coroutine context element. The composable kinds receive a
 * Composer as p1 and an Int as p2. Kind 1 instead receives an accumulated CoroutineContext and the
 * next element, so it fits a fold over a context. Either constructor sets the three fields once,
 * and every invoke reads them.
 */
package unnamed

import androidx.compose.runtime.Composer

import com.sollazo.core.telescope.model.GotoTarget
import com.sollazo.core.telescope.model.TelescopeProtocol
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt
import com.sollazo.designsystem.component.MODrawerMenuItem
import com.sollazo.designsystem.component.MONavigationDrawerKt
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt
import com.sollazo.feature.telescope.presentation.connection.ProtocolSelectionBottomSheetKt
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorScreenKt
import com.sollazo.mobileobservatorypro.feature.telescope.WorkingListBottomSheetKt

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Two-argument callback shared by several call sites; [kind] selects which one runs.
 */
class DispatchingComposeLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: values 0 to 5 name fixed helpers, and any other value falls
     * through to the working list row.
     */
    val kind: Int
    val target: Any?
    val isDispatched: Boolean

    /**
     * The two constructors differ only in argument order and both set all three fields, so either
     * can build any kind.
     */
    constructor(target: Any?, isDispatched: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.isDispatched = isDispatched
    }

    constructor(isDispatched: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.isDispatched = isDispatched
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> com.sollazo.designsystem.component.CelestialObjectInfoPopupKt.popupPreviewFrame(this.isDispatched, this.target as Function2<Composer, Int, Unit>, p1 as Composer, (p2 as Int).toInt())
            1 -> {
                val ref = this.target as Ref.ObjectRef<CoroutineContext>
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Elements that are not copyable thread context elements are added as they are,
                // with no merge.
                if (element !is CopyableThreadContextElement<*>) return context + element
                // The ref's context holds the elements still unmatched, and a lookup by key finds
                // the counterpart of the current element.
                val newElement = ref.element[element.key]
                if (newElement == null) {
                    // With no counterpart, isDispatched decides whether the child gets its own
                    // copy or keeps the parent's element.
                    return context + (if (this.isDispatched) element.copyForChild() else element)
                }
                // The matched key is removed, so after the fold the ref holds only elements that
                // never met a counterpart.
                ref.element = ref.element.minusKey(element.key)
                return context + element.mergeForChild(newElement)
            }
            2 -> com.sollazo.feature.events.presentation.components.EventDetailScreenKt.invokeSkyViewSectionContent(this.isDispatched, this.target as EventPreviewZoomMode, p1 as Composer, (p2 as Int).toInt())
            3 -> com.sollazo.designsystem.component.MONavigationDrawerKt.invokeNavigationItemLabel(this.target as MODrawerMenuItem, this.isDispatched, p1 as Composer, (p2 as Int).toInt())
            4 -> ObservingPlanGeneratorScreenKt.conditionsStepCardHeader(this.target as Function1<Boolean, Unit>, this.isDispatched, p1 as Composer, (p2 as Int).toInt())
            5 -> ProtocolSelectionBottomSheetKt.protocolOptionCardContent(this.target as TelescopeProtocol, this.isDispatched, p1 as Composer, (p2 as Int).toInt())
            else -> WorkingListBottomSheetKt.workingListRowContent(this.target as GotoTarget, this.isDispatched, p1 as Composer, (p2 as Int).toInt())
         }
    }
}
