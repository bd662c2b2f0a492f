/*
 * Captures every argument of one EquipmentListScreenKt.showEquipmentListContent call, including
 * three change masks and a defaults mask, and replays that call each time the object is invoked as
 * a two-argument Compose function. The constructor stores the values in final fields. invoke takes
 * the Composer from its first argument, reads the fields back and forwards everything in the same
 * order. Nothing is recomputed between calls, so each invocation renders from the uiState and
 * callbacks captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.domain.model.EquipmentType;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.equipment.presentation.EquipmentListUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements Function2 over (Composer, Integer), so it can be handed to the runtime as a
 * composable body. The constructor's 33 parameters follow the exact order of the forwarded call.
 * Adding or reordering a parameter must therefore be mirrored here, in the fields and in invoke.
 */
public final class EquipmentListContent implements Function2 {
   public final EquipmentListUiState uiState;
   public final EquipmentType equipmentType;
   public final boolean isSelectionMode;
   public final boolean isEditable;
   public final Function1 onItemClick;
   public final Function0 onBackClick;
   public final Function0 onAddClick;
   public final Function0 onSearchClick;
   public final Function1 onFilterChange;
   public final Function1 onSortChange;
   public final Function1 onDeleteClick;
   public final Function1 onEditClick;
   public final Function1 onSelect;
   public final Function1 onCameraSelect;
   public final Function1 onLensSelect;
   public final Function1 onFilterSelect;
   public final Function1 onMountSelect;
   public final Function1 onTelescopeSelect;
   public final Function1 onEyepieceSelect;
   public final Function1 onBinocularsSelect;
   public final Function1 onDismiss;
   public final Function1 onSave;
   public final Function1 onRename;
   public final Function1 onToggleFavorite;
   public final Function1 onShare;
   public final Function1 onExport;
   public final Function3 content;
   public final Function0 onRetry;
   public final Modifier modifier;
   /**
    * These three ints and defaultsFlags are passed unchanged as the trailing masks of the
    * forwarded call. They are fixed when the object is built and never updated.
    */
   public final int changed;
   public final int changed1;
   public final int changed2;
   public final int defaultsFlags;

   public EquipmentListContent(EquipmentListUiState uiState, EquipmentType equipmentType, boolean isSelectionMode, boolean isEditable, Function1 onItemClick, Function0 onBackClick, Function0 onAddClick, Function0 onSearchClick, Function1 onFilterChange, Function1 onSortChange, Function1 onDeleteClick, Function1 onEditClick, Function1 onSelect, Function1 onCameraSelect, Function1 onLensSelect, Function1 onFilterSelect, Function1 onMountSelect, Function1 onTelescopeSelect, Function1 onEyepieceSelect, Function1 onBinocularsSelect, Function1 onDismiss, Function1 onSave, Function1 onRename, Function1 onToggleFavorite, Function1 onShare, Function1 onExport, Function3 content, Function0 onRetry, Modifier modifier, int changed, int changed1, int changed2, int defaultsFlags) {
      this.uiState = uiState;
      this.equipmentType = equipmentType;
      this.isSelectionMode = isSelectionMode;
      this.isEditable = isEditable;
      this.onItemClick = onItemClick;
      this.onBackClick = onBackClick;
      this.onAddClick = onAddClick;
      this.onSearchClick = onSearchClick;
      this.onFilterChange = onFilterChange;
      this.onSortChange = onSortChange;
      this.onDeleteClick = onDeleteClick;
      this.onEditClick = onEditClick;
      this.onSelect = onSelect;
      this.onCameraSelect = onCameraSelect;
      this.onLensSelect = onLensSelect;
      this.onFilterSelect = onFilterSelect;
      this.onMountSelect = onMountSelect;
      this.onTelescopeSelect = onTelescopeSelect;
      this.onEyepieceSelect = onEyepieceSelect;
      this.onBinocularsSelect = onBinocularsSelect;
      this.onDismiss = onDismiss;
      this.onSave = onSave;
      this.onRename = onRename;
      this.onToggleFavorite = onToggleFavorite;
      this.onShare = onShare;
      this.onExport = onExport;
      this.content = content;
      this.onRetry = onRetry;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.defaultsFlags = defaultsFlags;
   }

   /**
    * The first argument must be a Composer and the second an Integer. A wrong type throws
    * ClassCastException at the cast, and a null second argument throws NullPointerException when
    * unboxed.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changedValue = (Integer)changedArg;
      EquipmentType type = this.equipmentType;
      Function3 contentSlot = this.content;
      Function0 retry = this.onRetry;
      Modifier screenModifier = this.modifier;
      int flags = this.changed;
      int flags1 = this.changed1;
      int flags2 = this.changed2;
      int defaults = this.defaultsFlags;
      // Uses the stored masks rather than the incoming integer, so every replay passes the same
      // change information that was recorded at construction.
      EquipmentListScreenKt.showEquipmentListContent(this.uiState, type, this.isSelectionMode, this.isEditable, this.onItemClick, this.onBackClick, this.onAddClick, this.onSearchClick, this.onFilterChange, this.onSortChange, this.onDeleteClick, this.onEditClick, this.onSelect, this.onCameraSelect, this.onLensSelect, this.onFilterSelect, this.onMountSelect, this.onTelescopeSelect, this.onEyepieceSelect, this.onBinocularsSelect, this.onDismiss, this.onSave, this.onRename, this.onToggleFavorite, this.onShare, this.onExport, contentSlot, retry, screenModifier, composer, flags, flags1, flags2, defaults);
      // Always yields Unit.INSTANCE, as a composable lambda returning Unit must.
      return Unit.INSTANCE;
   }
}
