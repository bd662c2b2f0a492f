/*
 * Packs many small deferred actions into one zero-argument function object: each instance holds a
 * selector number, a target and an argument, and invoke runs the branch picked by that selector.
 * Each branch casts target and argument to the types it expects, then calls into a view model, an
 * OpenGL loader, a serialization descriptor builder, a Compose runtime object, a reflection check
 * or a plain callback. Branches that only trigger an action return Unit, while the others return a
 * descriptor, a file, a Boolean or an Offset. A target or argument of the wrong type for a
 * selector fails at that branch's cast.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.b
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntSize
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.window.area.SafeWindowAreaComponentProvider
import com.sollazo.backup.domain.model.RestoreProgress
import com.sollazo.designsystem.component.QuickAccessCategory
import com.sollazo.feature.menu.domain.model.MenuItem
import com.sollazo.feature.menu.presentation.ObservatoryDashboardViewModel
import com.sollazo.feature.skyview.presentation.ObjectPathOptionUiModel
import com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model.SatelliteSourceLink
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.ObservationLogsViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingSessionPreset
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailUiState
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailViewModel
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingPlanGeneratorStep
import com.sollazo.mobileobservatorypro.feature.satellitedatabase.domain.model.SatelliteSearchResult
import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.mobileobservatorypro.opengl2.ShaderHelper
import com.sollazo.mobileobservatorypro.presentation.compose.LandscapeType
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWayImageType
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereLandscapeSettingsViewModel
import com.sollazo.mobileobservatorypro.presentation.compose.planisphere.PlanisphereMilkyWaySettingsViewModel
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLFovFrame
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLTelrad
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The selector chooses the branch in invoke. Target and argument are typed only by that branch's
 * casts, so whoever builds an instance must pair them with the types that selector expects.
 */
class DispatchingLambda2(val selector: Int, val target: Any?, val argument: Any?) : () -> Any? {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? {
		// Selectors 0 to 28 have their own branches. Any other value, including a negative one,
		// reaches the final else and is handled as a selection handle request.
		when (selector) {
			0 -> {
				(target as (Any?) -> Any?).invoke(argument as ObjectPathOptionUiModel)
				return Unit
			}
			1 -> {
				// Builds an object-kind descriptor whose serial name is the target string, and
				// hands the ObjectSerializer to the builder lambda.
				return buildSerialDescriptor(
					target as String,
					StructureKind.OBJECT,
					builder = ObjectDescriptorBuilderLambda(argument as ObjectSerializer<*>, 13)
				)
			}
			2 -> {
				(target as ObservationLogsViewModel).requestDelete(argument as ObservationLog)
				return Unit
			}
			3 -> {
				(target as ObservatoryDashboardViewModel).removeMenuItem(argument as MenuItem)
				return Unit
			}
			4 -> {
				val item = argument as ObservingListItem
				(target as (Any?, Any?, Any?) -> Any?).invoke(item.objectId, item.objectType, item.objectName)
				return Unit
			}
			5 -> {
				(target as ObservingListDetailViewModel).showItemMenu(argument as ObservingListItem)
				return Unit
			}
			6 -> {
				val model = target as ObservingListDetailViewModel
				// The same action has two outcomes. In selection mode it only clears the
				// selection; otherwise it saves the current item order before resetting the dialog
				// state.
				if ((argument as State<ObservingListDetailUiState>).value.isSelectionMode) {
					model.clearSelection()
				} else {
					model.saveItemOrder()
					model.resetDialogState()
				}
				return Unit
			}
			7 -> {
				(target as (Any?) -> Any?).invoke((argument as ObservingList).listId)
				return Unit
			}
			8 -> {
				(target as (Any?) -> Any?).invoke(argument as ObservingPlanGeneratorStep)
				return Unit
			}
			9 -> {
				(target as (Any?) -> Any?).invoke(argument as ObservingSessionPreset)
				return Unit
			}
			10 -> {
				val helper: ShaderHelper = target as OpenGLFovFrame
				val openGLLoader = helper.openGLLoader
				openGLLoader.loadTextMesh("fovFrameLabels", argument as TextMeshData)
				return Unit
			}
			11 -> {
				(target as OpenGLLoader).loadTexture(argument as String)
				return Unit
			}
			12 -> {
				(target as OpenGLLoader).loadTextureFromBitmap(argument as Bitmap, true)
				return Unit
			}
			13 -> {
				val helper: ShaderHelper = target as OpenGLTelrad
				val openGLLoader = helper.openGLLoader
				openGLLoader.loadTextMesh("telradlabels", argument as TextMeshData)
				return Unit
			}
			14 -> {
				val model = target as PlanisphereLandscapeSettingsViewModel
				val type = argument as LandscapeType
				val state = model.state
				// The new type is written to state before the index is chosen, and
				// isDownloadEnabled is then read from that updated value; copy keeps every other
				// field.
				state.value = state.value.copy(landscapeType = type)
				// Spinner position of the landscape; the download list orders the entries differently
				val index = if (state.value.isDownloadEnabled) {
					// Example: with download enabled, ordinal 2 is stored as position 4 and
					// ordinal 5 as 6, while ordinals 0, 1, 7 and 8 keep their own number. Any
					// ordinal above 8 throws.
					when (type.ordinal) {
						0 -> 0
						1 -> 1
						2 -> 4
						3 -> 2
						4 -> 3
						5 -> 6
						6 -> 5
						7 -> 7
						8 -> 8
						else -> throw NoWhenBranchMatchedException()
					}
				} else {
					// Without download, only ordinal 8 gives position 1; every other ordinal gives
					// 0.
					val ordinal = type.ordinal
					if (ordinal == 0 || ordinal != 8) 0 else 1
				}
				val key = if (state.value.isDownloadEnabled)
					SkyViewPreferenceSpinnerItem.LandscapeImageDownload1.preferenceKey
				else
					SkyViewPreferenceSpinnerItem.LandscapeImageNoDownload.preferenceKey
				// The position is written under the key for the current download mode, and apply
				// saves it without blocking the caller.
				val editor = model.preferences.edit()
				editor.putInt(key, index)
				editor.apply()
				return Unit
			}
			15 -> {
				val model = target as PlanisphereMilkyWaySettingsViewModel
				val type = argument as MilkyWayImageType
				val state = model.state
				state.value = state.value.copy(imageType = type)
				// Unlike selector 14, the position for a Milky Way type comes from imageIndexFor,
				// which gets the updated type and download flag.
				val index = PlanisphereMilkyWaySettingsViewModel.imageIndexFor(type, state.value.isDownloadEnabled)
				val key = if (state.value.isDownloadEnabled)
					SkyViewPreferenceSpinnerItem.MilkyWayImageDownload1.preferenceKey
				else
					SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload.preferenceKey
				val editor = model.preferences.edit()
				editor.putInt(key, index)
				editor.apply()
				return Unit
			}
			16 -> {
				// Example: a delegate named settings resolves to the data store file
				// settings.preferences_pb under the context's data store files.
				return (target as Context).dataStoreFile((argument as PreferenceDataStoreSingletonDelegate).name + ".preferences_pb")
			}
			17 -> {
				(target as (Any?) -> Any?).invoke((argument as QuickAccessCategory).id)
				return Unit
			}
			18 -> {
				val composition = argument as ControlledComposition
				(target as MutableScatterSet<Any>).forEach { composition.recordWriteOf(it) }
				return Unit
			}
			19 -> {
				val clazz = target as Class<*>
				val method = argument as Method
				// getMethod finds only public methods, including inherited ones, and throws
				// NoSuchMethodException when none matches the name and parameter types. The result
				// also requires an identical return type.
				val candidate = clazz.getMethod(method.name, *method.parameterTypes)
				return Modifier.isPublic(candidate.modifiers) && candidate.returnType == method.returnType
			}
			20 -> {
				return (target as Regex).a(argument as CharSequence)
			}
			21 -> {
				(target as Ref.BooleanRef).element = (argument as () -> Boolean).invoke()
				return Unit
			}
			22 -> {
				// Only Completed, Failed and Cancelled trigger onFinished. A null progress or any
				// other state does nothing.
				val progress = target as RestoreProgress?
				val onFinished = argument as () -> Any?
				if (progress is RestoreProgress.Completed || progress is RestoreProgress.Failed ||
					progress is RestoreProgress.Cancelled
				) {
					onFinished()
				}
				return Unit
			}
			23 -> {
				(target as RetainedValueHolder<*>).q = argument as RetainedValuesStore
				return Unit
			}
			24 -> {
				val provider = argument as SafeWindowAreaComponentProvider
				// target!! throws when no component is given. The check passes only when
				// getWindowAreaComponent exists and returns exactly the WindowAreaComponent class
				// loaded through the provider's class loader.
				val method = target!!.javaClass.getMethod("getWindowAreaComponent")
				return Modifier.isPublic(method.modifiers) &&
					method.returnType == provider.loader.loadClass("androidx.window.extensions.area.WindowAreaComponent")
			}
			25 -> {
				(target as (Any?) -> Any?).invoke(argument as SatelliteSearchResult)
				return Unit
			}
			26 -> {
				(target as UriHandler).openUri((argument as SatelliteSourceLink).url)
				return Unit
			}
			27 -> {
				// Follows the same pattern as selector 1, but uses the sealed polymorphic kind and
				// hands the SealedClassSerializer to the builder.
				return buildSerialDescriptor(
					target as String,
					PolymorphicKind.SEALED,
					builder = SealedDescriptorBuilderLambda(argument as SealedClassSerializer<*>, 0)
				)
			}
			28 -> {
				(target as SearchViewModelImpl).selectSkyArea((argument as UserSkyAreaSearchPreset).area)
				return Unit
			}
			else -> {
				// Returns an Offset for the selection handle being dragged. It is computed from
				// the size held in the MutableState and from the selection end that the handle
				// belongs to.
				val manager = target as SelectionManager
				val magnifierSize = (argument as MutableState<IntSize>).value
				val selection = manager.selection
				// With no selection, or with no handle being dragged, the result falls back to
				// Offset.d.
				val center = if (selection == null) {
					Offset.d
				} else {
					when (manager.draggingHandle) {
						null -> Offset.d
						Handle.SelectionStart -> b(manager, magnifierSize, selection.start)
						Handle.SelectionEnd -> b(manager, magnifierSize, selection.end)
						// A cursor handle is not valid here, so Checks.fail is called; if that
						// call returns, invoke yields null.
						Handle.Cursor -> {
							Checks.fail("SelectionContainer does not support cursor")
							return null
						}
					}
				}
				return center
			}
		}
	}
}
