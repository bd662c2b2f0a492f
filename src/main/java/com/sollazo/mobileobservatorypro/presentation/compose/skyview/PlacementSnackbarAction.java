/*
 * Builds a text line from a placement row and starts a block that uses it with a snackbar. invoke
 * turns ten row fields into strings in a fixed order and sets the shared state to true. It then
 * passes the text, the row, the snackbar host, the label, the title and the state to a block that
 * goes to BuildersKt.d in the captured scope.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PlacementSnackbarAction implements Function0 {
   public final DeepSkyPlacementRow row;
   public final CoroutineScope scope;
   public final MutableState state;
   public final SnackbarHostState snackbarHostState;
   public final String label;
   public final String title;

   public PlacementSnackbarAction(DeepSkyPlacementRow row, CoroutineScope scope, MutableState state,
         SnackbarHostState snackbarHostState, String label, String title) {
      this.row = row;
      this.scope = scope;
      this.state = state;
      this.snackbarHostState = snackbarHostState;
      this.label = label;
      this.title = title;
   }

   @Override
   public Object invoke() {
      int zero = DeepSkyImagePlacementPanelKt.zero;
      // The order here is the output order: sprite name, stacks, slices, raSize, decSize, ra, dec,
      // position angle, scale, alpha. Counts use String.valueOf, while float fields go through
      // formatDecimal.
      String[] values = new String[10];
      DeepSkyPlacementRow row = this.row;
      values[0] = row.spriteName;
      values[1] = String.valueOf(row.stacks);
      values[2] = String.valueOf(row.slices);
      values[3] = DeepSkyImagePlacementPanelKt.formatDecimal(row.raSize);
      values[4] = DeepSkyImagePlacementPanelKt.formatDecimal(row.decSize);
      values[5] = DeepSkyImagePlacementPanelKt.formatDecimal(row.ra);
      values[6] = DeepSkyImagePlacementPanelKt.formatDecimal(row.dec);
      values[7] = DeepSkyImagePlacementPanelKt.formatDecimal(row.positionAngle);
      values[8] = DeepSkyImagePlacementPanelKt.formatDecimal(row.scale);
      values[9] = DeepSkyImagePlacementPanelKt.formatDecimal(row.alpha);
      // The ten strings go to CollectionsKt.p as a list with "," as the separator argument. Its
      // result is the text handed to the block.
      String joined = CollectionsKt.p(CollectionsKt.listOf(values), ",", null, null, 0, null, 62);
      MutableState state = this.state;
      // state is set to true before the block is built and handed off. The block receives this
      // same state object.
      state.setValue(Boolean.TRUE);
      DeepSkyImagePlacementPanelKt$DeepSkyImagePlacementPanel$6$1$1$3$2$1$1 block = new DeepSkyImagePlacementPanelKt$DeepSkyImagePlacementPanel$6$1$1$3$2$1$1(joined,
            row, snackbarHostState, label, this.title, state, null);
      BuildersKt.d(this.scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
