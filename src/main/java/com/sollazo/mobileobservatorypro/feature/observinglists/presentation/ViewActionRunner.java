/*
 * Runs one of three screen actions on a ViewModel, chosen by actionType, with model and payload
 * cast to the types that action needs. Type 0 starts a slew toward a list item's objectId. Type 1
 * resets a boolean state and switches the list between table and card view. Any other value moves
 * the observing plan generator on from its current step or saves the plan. If actionType does not
 * match the model or payload types, invoke throws ClassCastException.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.sollazo.mobileobservatory.R;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.GeneratedObservingPlanDraft;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.ThrowHelper;

public final class ViewActionRunner implements Function0 {
  /**
   * 0 and 1 act on ObservingListDetailViewModel; every other value acts on
   * ObservingPlanGeneratorViewModel.
   */
  public final int actionType;
  public final ViewModel model;
  public final Object payload;

  /**
   * actionType is the last parameter even though it is the first field.
   */
  public ViewActionRunner(ViewModel model, Object payload, int actionType) {
    this.actionType = actionType;
    this.model = model;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    int actionType = this.actionType;
    Unit unit = Unit.INSTANCE;
    Object payload = this.payload;
    ViewModel model = this.model;
    switch (actionType) {
      case 0: {
        ObservingListDetailViewModel observingListDetailViewModel = (ObservingListDetailViewModel) model;
        // payload must be an ObservingListItem.
        String astroName = ((ObservingListItem) payload).objectId;
        // Throws NullPointerException on a null objectId before any block is started.
        astroName.getClass();
        // Hands the slewToObject block, with the objectId, to BuildersKt.d on the view model's
        // scope.
        BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel), null, null, new ObservingListDetailViewModel$slewToObject$1(observingListDetailViewModel, astroName, null), 3);
        return unit;
      }
      case 1: {
        ObservingListDetailViewModel observingListDetailViewModel2 = (ObservingListDetailViewModel) model;
        // payload here is a MutableState, passed with false to setBooleanState before the view
        // mode changes.
        ObservingListDetailScreenKt.setBooleanState((MutableState) payload, false);
        MutableStateFlow mutableStateFlow = observingListDetailViewModel2.uiStateFlow;
        // Ordinal 0 maps to TABLE and ordinal 1 to CARD, so a current mode with ordinal 1 becomes
        // CARD; any other ordinal goes to throwNoWhenBranch.
        int ordinal = ((ObservingListDetailUiState) mutableStateFlow.getValue()).viewMode.ordinal();
        ObservingListViewMode observingListViewMode;
        if (ordinal == 0) {
            observingListViewMode = ObservingListViewMode.TABLE;
        } else {
          if (ordinal != 1) {
              ThrowHelper.throwNoWhenBranch();
              return null;
          }
          observingListViewMode = ObservingListViewMode.CARD;
        }

        ObservingListDetailUiState observingListDetailUiState;
        // Compare-and-set retry: if another writer changes the state between the read and the
        // write, the copy is rebuilt from the new value so that update is not lost; the copy
        // carries the chosen view mode.
        do {
          observingListDetailUiState = (ObservingListDetailUiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(observingListDetailUiState, ObservingListDetailUiState.copy$default(observingListDetailUiState, null, null, null, null, 0.0d, false, null, false, false, null, false, false, null, null, false, observingListViewMode, false, null, false, false, false, null, null, null, false, null, false, 1073610751)));
        // The in-memory state already shows the new mode by the time the toggleViewMode block is
        // handed that same mode.
        BuildersKt.d(ViewModelKt.getViewModelScope(observingListDetailViewModel2), null, null, new ObservingListDetailViewModel$toggleViewMode$2(observingListDetailViewModel2, observingListViewMode, null), 3);
        return unit;
      }
      default: {
        // payload is a State holding ObservingPlanGeneratorUiState.
        ObservingPlanGeneratorViewModel observingPlanGeneratorViewModel2 = (ObservingPlanGeneratorViewModel) model;
        State state2 = (State) payload;
        int stepSpacing = ObservingPlanGeneratorScreenKt.stepSpacing;
        // The step is read from payload, while the save branch below reads the view model's own
        // uiState flow.
        int stepOrdinal = ((ObservingPlanGeneratorUiState) state2.getValue()).currentStep.ordinal();
        // Steps 0 to 2 advance. Step 3 starts generation in AUTO mode and advances in any other
        // mode. Step 4 saves, and any other step goes to throwNoWhenBranch.
        if (stepOrdinal == 0 || stepOrdinal == 1 || stepOrdinal == 2) {
          observingPlanGeneratorViewModel2.goToNextStep();
        } else if (stepOrdinal == 3) {
          if (((ObservingPlanGeneratorUiState) state2.getValue()).mode == ObservingPlanGeneratorMode.AUTO) {
            observingPlanGeneratorViewModel2.startGeneration();
          } else {
            observingPlanGeneratorViewModel2.goToNextStep();
          }
        } else if (stepOrdinal == 4) {
          Context context = observingPlanGeneratorViewModel2.context;
          MutableStateFlow uiStateFlow = observingPlanGeneratorViewModel2.uiState;
          ObservingPlanGeneratorUiState observingPlanGeneratorUiState = (ObservingPlanGeneratorUiState) uiStateFlow.getValue();
          // While isSaving is true, a repeated press does nothing, so no second save starts.
          if (!observingPlanGeneratorUiState.isSaving) {
            ObservingPlanGeneratorMode observingPlanGeneratorMode = observingPlanGeneratorUiState.mode;
            String draftTitle = observingPlanGeneratorUiState.draftTitle;
            // CUSTOM mode needs only a non-blank title; every other mode saves the generated
            // draft.
            if (observingPlanGeneratorMode == ObservingPlanGeneratorMode.CUSTOM) {
              // Surrounding whitespace is cut, so "  Messier night " becomes "Messier night"; a
              // title of only spaces becomes empty and counts as blank.
              String trimmedTitle = StringsKt.trim(draftTitle).toString();
              if (StringsKt.isBlank(trimmedTitle)) {
                String errorMessage = context.getString(R.string.observing_plan_generator_title_required);
                // Throws NullPointerException if getString returned null.
                errorMessage.getClass();
                ObservingPlanGeneratorUiState observingPlanGeneratorUiState2;
                ObservingPlanGeneratorUiState observingPlanGeneratorUiState3;
                // Stores errorMessage in the state with the same compare-and-set retry, then hands
                // that message to the saveCustomPlan$2 block.
                do {
                  observingPlanGeneratorUiState2 = (ObservingPlanGeneratorUiState) uiStateFlow.getValue();
                  observingPlanGeneratorUiState3 = observingPlanGeneratorUiState2;
                } while (!uiStateFlow.compareAndSet(observingPlanGeneratorUiState2, ObservingPlanGeneratorUiState.copy$default(observingPlanGeneratorUiState3, null, null, null, null, false, null, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false, errorMessage, false, null, null, null, null, -1, 1007)));
                BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveCustomPlan$2(observingPlanGeneratorViewModel2, errorMessage, null), 3);
              } else {
                // Analytics records the start of the save before the saveCustomPlan$3 block
                // receives the state snapshot read above and the trimmed title.
                ObservingPlanGeneratorViewModel.trackAction$default(observingPlanGeneratorViewModel2, "save_plan", "started", null, null, 12);
                BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveCustomPlan$3(observingPlanGeneratorViewModel2, observingPlanGeneratorUiState, trimmedTitle, null), 3);
              }
            } else {
              // Checks run in order: missing draft, then empty item list, then blank title, so
              // with no draft the title is never checked.
              GeneratedObservingPlanDraft generatedObservingPlanDraft = observingPlanGeneratorUiState.generatedDraft;
              if (generatedObservingPlanDraft == null) {
                BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveGeneratedPlan$1(observingPlanGeneratorViewModel2, null), 3);
              } else {
                List<?> list = generatedObservingPlanDraft.items;
                // A draft with no items goes to the saveGeneratedPlan$2 block without the title
                // being looked at.
                if (list.isEmpty()) {
                  BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveGeneratedPlan$2(observingPlanGeneratorViewModel2, null), 3);
                } else {
                  String trimmedTitle = StringsKt.trim(draftTitle).toString();
                  // Blank titles are handled as in CUSTOM mode, ending in the saveGeneratedPlan$4
                  // block.
                  if (StringsKt.isBlank(trimmedTitle)) {
                    String errorMessage = context.getString(R.string.observing_plan_generator_title_required);
                    errorMessage.getClass();
                    ObservingPlanGeneratorUiState observingPlanGeneratorUiState4;
                    ObservingPlanGeneratorUiState observingPlanGeneratorUiState5;
                    do {
                      observingPlanGeneratorUiState4 = (ObservingPlanGeneratorUiState) uiStateFlow.getValue();
                      observingPlanGeneratorUiState5 = observingPlanGeneratorUiState4;
                    } while (!uiStateFlow.compareAndSet(observingPlanGeneratorUiState4, ObservingPlanGeneratorUiState.copy$default(observingPlanGeneratorUiState5, null, null, null, null, false, null, null, null, false, null, false, false, null, null, null, null, null, null, false, null, null, null, null, null, 0, 0, null, 0, null, null, null, null, false, 0, false, errorMessage, false, null, null, null, null, -1, 1007)));
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveGeneratedPlan$4(observingPlanGeneratorViewModel2, errorMessage, null), 3);
                  } else {
                    // Tracks the start with item_count, for example 12 for a draft of twelve
                    // items, then gives the state snapshot, the draft and the trimmed title to the
                    // saveGeneratedPlan$5 block.
                    ObservingPlanGeneratorViewModel.trackAction$default(observingPlanGeneratorViewModel2, "save_plan", "started", null, MapsKt.mapOf(new Pair("item_count", Integer.valueOf(list.size()))), 4);
                    BuildersKt.d(ViewModelKt.getViewModelScope(observingPlanGeneratorViewModel2), null, null, new ObservingPlanGeneratorViewModel$saveGeneratedPlan$5(observingPlanGeneratorViewModel2, observingPlanGeneratorUiState, generatedObservingPlanDraft, trimmedTitle, null), 3);
                  }
                }
              }
            }
          }
        } else {
          ThrowHelper.throwNoWhenBranch();
          unit = null;
        }
        return unit;
      }
    }
  }

}
