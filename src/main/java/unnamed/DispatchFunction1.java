/*
 * Packs thirty single-argument callbacks into one Function1. The kind fixed at construction picks
 * which body invoke() runs, and the captured target object is cast to whatever type that body
 * expects. The bodies cover several jobs: rendering collections, maps and text edit commands as
 * strings; semantics and disposal hooks for Compose text, tooltips and app bars; settings view
 * models that publish a new UI state through a compare-and-set loop and then persist it; and
 * completion handlers for futures, data stores and disk caches. Nothing is shared between kinds
 * beyond the single target each instance holds.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.foundation.BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.AndroidCursorHandle_androidKt;
import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1;
import androidx.compose.material3.internal.ParentSemanticsNode;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.BackspaceCommand;
import androidx.compose.ui.text.input.CommitTextCommand;
import androidx.compose.ui.text.input.DeleteAllCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand;
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.FinishComposingTextCommand;
import androidx.compose.ui.text.input.MoveCursorCommand;
import androidx.compose.ui.text.input.SetComposingRegionCommand;
import androidx.compose.ui.text.input.SetComposingTextCommand;
import androidx.compose.ui.text.input.SetSelectionCommand;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Final;
import androidx.datastore.core.StorageConnection;
import androidx.lifecycle.MediatorLiveData;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;

import com.ramcosta.composedestinations.spec.DestinationStyle;
import com.sollazo.feature.augmented.presentation.settings.AugmentedLandscapeSettingsUiState;
import com.sollazo.feature.augmented.presentation.settings.AugmentedLandscapeSettingsViewModel;
import com.sollazo.feature.augmented.presentation.settings.AugmentedOverlaySettingsViewModel;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsViewModel;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.navigation.ComposeNavigationActivity;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsUiState;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.DeepSkySettingsViewModel;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$2;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$3;
import com.sollazo.mobileobservatorypro.skyview.CelestialObjectSelectionSheetState;
import com.sollazo.mobileobservatorypro.skyviewopengl.CelestialObjectClickManager;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.AbstractMap;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.ContextualSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.cache.DiskLruCache;

/**
 * A kind with no case of its own falls through to the default edit-command formatter, which casts
 * both target and argument to EditCommand. That includes 29 and any negative or larger value.
 */
public final class DispatchFunction1 implements Function1 {
	// Selects which of the merged lambda bodies in invoke() runs.
	public final int kind;
	/**
	 * Holds the captured receiver for the chosen kind. Each case casts it to its own type, so it
	 * must match the kind passed alongside it.
	 */
	public final Object target;

	/**
	 * Fixes kind at 29, so invoke() takes the default branch and formats each edit command
	 * relative to editCommand.
	 */
	public DispatchFunction1(EditCommand editCommand, EditProcessor editProcessor) {
		this.kind = 29;
		this.target = editCommand;
	}

	/**
	 * The caller pairs kind with a target of the type that case casts to, for example kind 6 with
	 * an ArtificialSatellitesSettingsViewModel.
	 */
	public DispatchFunction1(Object thiz, int kind) {
		this.kind = kind;
		this.target = thiz;
	}

	@Override
	public final Object invoke(Object arg) {
		int i = this.kind;
		List list = null;
		// Most cases return Unit. Kinds 0, 1, 10 to 12, 15, 16 and the default return a value of
		// their own.
		Unit unit = Unit.INSTANCE;
		Object thiz = this.target;
		switch(i) {
			case 0: {
				 // Renders one element of a collection's string form. An element that is the
				 // collection itself, compared by identity, prints as a placeholder instead of
				 // recursing back into the collection's own toString.
				 return arg == (AbstractCollection) thiz ? "(this Collection)" : String.valueOf(arg);
			}
			case 1: {
				AbstractMap map = (AbstractMap) thiz;
				Map.Entry entry = (Map.Entry) arg;
				Object key = entry.getKey();
				// Formats an entry as key=value, e.g. ("a", 1) gives "a=1". A key or value that is
				// the map itself is replaced by a placeholder so the map's toString does not
				// recurse endlessly.
				StringBuilder builder = new StringBuilder(key == map ? "(this Map)" : String.valueOf(key)).append('=');
				Object value = entry.getValue();
				return builder.append(value != map ? String.valueOf(value) : "(this Map)").toString();
			}
			case 2: {
				OffsetProvider offsetProvider = (OffsetProvider) thiz;
				SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) arg;
				float cursorHandleValue = AndroidCursorHandle_androidKt.a;
				Handle handle = Handle.Cursor;
				SelectionHandleAnchor selectionHandleAnchor = SelectionHandleAnchor.Middle;
				// The handle info carries the provider's current position from a() with the Middle
				// anchor. It is written under key SelectionHandlesKt.c on the receiver.
				long position = offsetProvider.a();
				final SelectionHandleInfo selectionHandleInfo = new SelectionHandleInfo(handle, position, selectionHandleAnchor, true, null);
				semanticsPropertyReceiver.set(SelectionHandlesKt.c, selectionHandleInfo);
				return unit;
			}
			case 3: {
				((MutableLongState)thiz).q((Long)arg);
				return unit;
			}
			case 4: {
				BottomAppBarScrollBehavior bottomAppBarScrollBehavior = (BottomAppBarScrollBehavior) thiz;
				float delta = ((Float)arg).floatValue();
				BottomAppBarState state = bottomAppBarScrollBehavior.getState();
				float offset = state.b();
				// Subtracts the scroll delta from the value read by b(), e.g. b() = 10 and delta =
				// 4 passes 6 to f. The top app bar cases 23 and 24 add the delta instead.
				state.f(offset - delta);
				return unit;
			}
			case 5: {
				BottomAppBarState bottomAppBarState = (BottomAppBarState) thiz;
				// Reads the animation's current value from field e of the scope and forwards it
				// unchanged to f on the captured bar state.
				float animatedValue = ((Number) ((SnapshotMutableStateImpl) ((AnimationScope<?,?>) arg).e).getValue()).floatValue();
				bottomAppBarState.f(animatedValue);
				return unit;
			}
			case 6: {
				ArtificialSatellitesSettingsViewModel artificialSatellitesSettingsViewModel = (ArtificialSatellitesSettingsViewModel) thiz;
				// Unboxes the argument, so a null Boolean throws before the view model is called.
				artificialSatellitesSettingsViewModel.updateShowArtificialSatellites(((Boolean)arg).booleanValue());
				return unit;
			}
			case 7: {
				Float totalProgress = (Float) arg;
				AstroCalculatorsViewModel astroCalculatorsViewModel = (AstroCalculatorsViewModel) thiz;
				// A null progress throws NullPointerException here, before the state flow is
				// touched.
				totalProgress.getClass();
				MutableStateFlow mutableStateFlow = astroCalculatorsViewModel.starTrailsTotalProgress;
				Object value;
				// Reads the current value, checks that it is a Number, and retries if another
				// writer replaced it before the swap. The previous value is discarded, not
				// combined with the new one.
				do {
					value = mutableStateFlow.getValue();
					((Number) value).floatValue();
				} while (!mutableStateFlow.compareAndSet(value, totalProgress));
				return unit;
			}
			case 8: {
				AugmentedLandscapeSettingsViewModel augmentedLandscapeSettingsViewModel = (AugmentedLandscapeSettingsViewModel) thiz;
				boolean show2dAhShapes = ((Boolean)arg).booleanValue();
				// The new UI state is built from the flag alone, before the swap loop starts.
				AugmentedLandscapeSettingsUiState augmentedLandscapeSettingsUiState = new AugmentedLandscapeSettingsUiState(show2dAhShapes);
				MutableStateFlow mutableStateFlow = augmentedLandscapeSettingsViewModel.mutableUiState;
				Object value;
				do {
					value = mutableStateFlow.getValue();
					((AugmentedLandscapeSettingsUiState) value).getClass();
				} while (!mutableStateFlow.compareAndSet(value, augmentedLandscapeSettingsUiState));
				// The in-memory state is swapped first, and the preference write follows only once
				// the compare-and-set has succeeded.
				StringBuilderUtils.putBooleanPref(augmentedLandscapeSettingsViewModel.preferenceScope.store, "v4_preferenceShowLandscapeAugmented", show2dAhShapes);
				return unit;
			}
			case 9: {
				AugmentedOverlaySettingsViewModel augmentedOverlaySettingsViewModel = (AugmentedOverlaySettingsViewModel) thiz;
				float brightness = ((Float)arg).floatValue();
				// Clamps to 0..100, e.g. 130 becomes 100 and -5 becomes 0. The clamped value, not
				// the raw one, goes to both the UI state and the stored preference.
				float clampedBrightness = RangesKt.coerceIn(brightness, 0.0f, 100.0f);
				AugmentedOverlaySettingsViewModel.AugmentedOverlaySettingsUiState augmentedOverlaySettingsUiState = new AugmentedOverlaySettingsViewModel.AugmentedOverlaySettingsUiState(clampedBrightness);
				MutableStateFlow mutableStateFlow = augmentedOverlaySettingsViewModel.mutableUiState;
				Object value;
				do {
					value = mutableStateFlow.getValue();
					((AugmentedOverlaySettingsViewModel.AugmentedOverlaySettingsUiState) value).getClass();
				} while (!mutableStateFlow.compareAndSet(value, augmentedOverlaySettingsUiState));
				StringFormatter.putFloatPreference(augmentedOverlaySettingsViewModel.preferenceScope.store, "OverlayBrightnessAugmented", clampedBrightness);
				return unit;
			}
			case 10: {
				BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) thiz;
				DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
				// The scope argument goes unused. The returned object wraps the provider and is
				// what the disposable effect runs when it leaves composition.
				return new BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1(basicTextContextMenuProvider);
			}
			case 11: {
				TooltipState tooltipState = (TooltipState) thiz;
				DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
				// Same pattern as the previous case, wrapping the material TooltipState for
				// disposal.
				return new BasicTooltipKt$BasicTooltipBox$lambda$4$lambda$3$$inlined$onDispose$1(tooltipState);
			}
			case 12: {
				BasicTooltipState basicTooltipState = (BasicTooltipState) thiz;
				DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
				// Same pattern again, wrapping the foundation BasicTooltipState for disposal.
				return new BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1(basicTooltipState);
			}
			case 13: {
				CelestialObjectClickManager celestialObjectClickManager = (CelestialObjectClickManager) thiz;
				((CelestialObject) arg).getClass();
				// Null-checks the object, then forwards it together with the manager's stored
				// context to the selection callback.
				celestialObjectClickManager.objectSelectionCallback.onObjectSelected(celestialObjectClickManager.context, (CelestialObject) arg);
				return unit;
			}
			case 14: {
				LazyListScope lazyListScope = (LazyListScope) arg;
				float maxHeight = CelestialObjectSelectionPopupKt.listMaxHeight;
				lazyListScope.getClass();
				final CelestialObjectSelectionSheetState sheetState = (CelestialObjectSelectionSheetState) thiz;
				final List options = sheetState.options;
				// Emits one lazy item per option, with no explicit key. The contentType and
				// itemContent lambdas both index into the same options list captured here.
				int size = options.size();
				CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$2 contentType = new CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$2(options);
				CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$3 itemContent = new CelestialObjectSelectionPopupKt$CelestialObjectSelectionPopup$lambda$0$0$0$1$0$$inlined$itemsIndexed$default$3(options, sheetState);
				lazyListScope.items(size, null, contentType, new ComposableLambdaImpl(2039820996, true, itemContent));
				return unit;
			}
			case 15: {
				SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) thiz;
				TraversableNode traversableNode = (TraversableNode) arg;
				traversableNode.getClass();
				// Assumes every traversed node is a ParentSemanticsNode, so any other
				// TraversableNode type throws ClassCastException.
				ParentSemanticsNode parentSemanticsNode = (ParentSemanticsNode) traversableNode;
				// Sets flag C, runs the node's B block against the captured receiver, then calls X
				// on the node obtained from DelegatableNodeKt.g. The Boolean.FALSE result goes
				// back to whatever traversal invoked this callback.
				parentSemanticsNode.C = true;
				parentSemanticsNode.B.invoke(semanticsPropertyReceiver);
				DelegatableNodeKt.g(parentSemanticsNode).X();
				return Boolean.FALSE;
			}
			case 16: {
				// Returns whatever applyLocation yields for the activity and the location.
				return ComposeNavigationActivity.applyLocation((ComposeNavigationActivity) thiz, (UserLocation) arg);
			}
			case 17: {
				ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) arg;
				classSerialDescriptorBuilder.getClass();
				ContextualSerializer contextualSerializer = (ContextualSerializer) thiz;
				SerializationStrategy serializationStrategy = contextualSerializer.b;
				// Annotations come from the descriptor of the wrapped strategy b. If b or its
				// descriptor is null, an empty list is used, so builder field b is never left
				// null.
				if (serializationStrategy != null) {
					SerialDescriptor descriptor = serializationStrategy.getDescriptor();
					if (descriptor != null) {
						list = descriptor.getAnnotations();
					}
				}
				if (list == null) {
					list = CollectionsKt.emptyList();
				}
				list.getClass();
				classSerialDescriptorBuilder.b = list;
				return unit;
			}
			case 18: {
				Throwable error = (Throwable) arg;
				CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) thiz;
				// Maps a completion result onto the future. A null means success with a null
				// value, a CancellationException cancels, and any other throwable fails the future
				// with it.
				if (error != null) {
					if (error instanceof CancellationException) {
						completer.setCancelled();
					} else {
						completer.setException(error);
					}
				} else {
					completer.set(null);
				}
				return unit;
			}
			case 19: {
				((MediatorLiveData)thiz).k(arg);
				return unit;
			}
			case 20: {
				DataStoreImpl dataStoreImpl = (DataStoreImpl) thiz;
				Object connection = dataStoreImpl.j;
				Throwable error = (Throwable) arg;
				// A non-null error is first sent through h as a Final wrapping it. The storage
				// connection is then closed only if the lazy was already initialized, so closing
				// never creates a connection that was not opened.
				if (error != null) {
					dataStoreImpl.h.b(new Final(error));
				}
				if (((Lazy)connection).isInitialized()) {
					((StorageConnection)((Lazy)connection).getValue()).close();
				}
				return unit;
			}
			case 21: {
				SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) arg;
				float datePickerValue = DatePickerKt.a;
				// Takes the Pair's n component as a String and applies it through
				// SemanticsPropertiesKt.j. A non-String component throws ClassCastException.
				SemanticsPropertiesKt.j(semanticsPropertyReceiver, (String) ((Pair) thiz).n);
				return unit;
			}
			case 22: {
				DeepSkySettingsViewModel deepSkySettingsViewModel = (DeepSkySettingsViewModel) thiz;
				float newValue = ((Float)arg).floatValue();
				// Percentage (0..100) mapped to an alpha in 0..255
				float alpha = RangesKt.coerceIn(newValue * 255.0f / 100.0f, 0.0f, 255.0f);
				MutableStateFlow uiStateFlow = deepSkySettingsViewModel.uiStateFlow;
				Object value;
				// Mask 191 keeps every field but the asterism line alpha
				while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
						DeepSkySettingsUiState.copyWith((DeepSkySettingsUiState) value, false, false, false, 0.0f, false,
						0.0f, alpha, 0, 191))) {}
				// The same clamped alpha is stored. apply() writes asynchronously, so the stored
				// preference can briefly lag the UI state.
				SharedPreferences.Editor editor = deepSkySettingsViewModel.defaultPreferences.edit();
				editor.getClass();
				editor.putFloat("AsterismLinesAlpha", alpha);
				editor.apply();
				return unit;
			}
			case 23: {
				SingleRowTopAppBarOverrideScope singleRowTopAppBarOverrideScope = (SingleRowTopAppBarOverrideScope) thiz;
				float delta = ((Float)arg).floatValue();
				TopAppBarState state = singleRowTopAppBarOverrideScope.l.getState();
				float offset = state.b();
				// Adds the delta to b(), e.g. offset 10 and delta 4 passes 14 to d. Case 24 does
				// the same through field r's state.
				state.d(offset + delta);
				return unit;
			}
			case 24: {
				TwoRowsTopAppBarOverrideScope twoRowsTopAppBarOverrideScope = (TwoRowsTopAppBarOverrideScope) thiz;
				float delta = ((Float)arg).floatValue();
				TopAppBarState state = twoRowsTopAppBarOverrideScope.r.getState();
				float offset = state.b();
				state.d(offset + delta);
				return unit;
			}
			case 25: {
				NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder) arg;
				DestinationStyle.Activity activityStyle = DestinationStyle.Activity.a;
				navArgumentBuilder.getClass();
				NamedNavArgument namedNavArgument = (NamedNavArgument) thiz;
				NavArgument navArgument = namedNavArgument.b;
				// Copies the argument's settings into the builder: e is passed to a only when c is
				// set, a goes to b, and b is written to builder.a.b.
				if (navArgument.c) {
					navArgumentBuilder.a(navArgument.e);
				}
				navArgumentBuilder.b(navArgument.a);
				boolean nullable = navArgument.b;
				navArgumentBuilder.a.b = nullable;
				return unit;
			}
			case 26: {
				DiskLruCache diskLruCache = (DiskLruCache) thiz;
				IOException exception = (IOException) arg;
				String cacheConstant = DiskLruCache.I;
				exception.getClass();
				TimeZone timeZone = _UtilJvmKt.UTC;
				// The IOException is null-checked and then dropped. The callback's only effect is
				// setting flag z on the cache.
				diskLruCache.z = true;
				return unit;
			}
			case 27: {
				coil.disk.DiskLruCache diskLruCache = (coil.disk.DiskLruCache) thiz;
				IOException exception = (IOException) arg;
				// Sets flag z on the coil cache; the exception itself is not read.
				diskLruCache.z = true;
				return unit;
			}
			case 28: {
				// Unwraps the Offset's packed long field a and passes it to r.
				final long offset = ((Offset) arg).a;
				((DragAndDropStartDetectorScope)thiz).r(offset);
				return unit;
			}
			default: {
				EditCommand editCommand = (EditCommand) thiz;
				EditCommand editCommand2 = (EditCommand) arg;
				String concat;
				// The command that is the same reference as the one captured at construction gets
				// " > ". Every other command gets three spaces, so the lines stay aligned.
				String prefix = editCommand == editCommand2 ? " > " : "   ";
				if (editCommand2 instanceof CommitTextCommand) {
					// Text commands report only the text length and the new cursor position,
					// keeping the text itself out of the output.
					StringBuilder builder = new StringBuilder("CommitTextCommand(text.length=");
					CommitTextCommand commitTextCommand = (CommitTextCommand) editCommand2;
					builder.append(commitTextCommand.a.o.length());
					builder.append(", newCursorPosition=");
					concat = StringBuilderUtils.appendAndToString(builder, commitTextCommand.b, ')');
				} else if (editCommand2 instanceof SetComposingTextCommand) {
					StringBuilder builder = new StringBuilder("SetComposingTextCommand(text.length=");
					SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) editCommand2;
					builder.append(setComposingTextCommand.a.o.length());
					builder.append(", newCursorPosition=");
					concat = StringBuilderUtils.appendAndToString(builder, setComposingTextCommand.b, ')');
				} else if (editCommand2 instanceof SetComposingRegionCommand) {
					concat = ((SetComposingRegionCommand) editCommand2).toString();
				} else if (editCommand2 instanceof DeleteSurroundingTextCommand) {
					concat = ((DeleteSurroundingTextCommand) editCommand2).toString();
				} else if (editCommand2 instanceof DeleteSurroundingTextInCodePointsCommand) {
					concat = ((DeleteSurroundingTextInCodePointsCommand) editCommand2).toString();
				} else if (editCommand2 instanceof SetSelectionCommand) {
					concat = ((SetSelectionCommand) editCommand2).toString();
				} else if (editCommand2 instanceof FinishComposingTextCommand) {
					// Commands without fields use a fixed name, while those with fields rely on
					// their own toString.
					concat = "FinishComposingTextCommand()";
				} else if (editCommand2 instanceof BackspaceCommand) {
					concat = "BackspaceCommand()";
				} else if (editCommand2 instanceof MoveCursorCommand) {
					concat = ((MoveCursorCommand) editCommand2).toString();
				} else if (editCommand2 instanceof DeleteAllCommand) {
					concat = "DeleteAllCommand()";
				} else {
					// Any other EditCommand subtype falls back to its Kotlin class name. That name
					// is null for anonymous classes, hence the placeholder.
					String className = Reflection.a(editCommand2.getClass()).i();
					concat = "Unknown EditCommand: ".concat(className == null ? "{anonymous EditCommand}" : className);
				}
				return prefix.concat(concat);
			}
		}
	}
}
