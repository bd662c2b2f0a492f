/*
 * Two-argument callback that takes a scene name and description, hides the share dialog, takes the
 * bitmap out of its state, and passes a $14 block with that bitmap and every captured value to
 * BuildersKt.d. The name, description, image and location are passed as State objects rather than
 * values, so the block reads them itself. The dialog and bitmap states are reset before the block
 * is built.
 */
package com.sollazo.mobileobservatorypro.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.repository.SkyViewScenesRepository;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShareSceneAction implements Function2 {

    public final DatePosition $datePosition;
    public final CoroutineScope $coroutineScope;
    /**
     * Holds the bitmap to share; invoke reads it and then sets it to null, so each bitmap is
     * passed on only once.
     */
    public final MutableState $bitmapState;
    public final JDPositionManager $positionManager;
    public final Context $context;
    /**
     * Set to false on every call, before the block is built.
     */
    public final MutableState $dialogVisible;
    public final SkyViewScenesRepository $sceneRepository;
    public final AnalyticsManager $analyticsManager;
    public final State $nameState;
    public final SnackbarHostState $snackbarHostState;
    public final Resources $resources;
    public final State $descriptionState;
    public final State $imageState;
    public final State $locationState;

    public ShareSceneAction(final CoroutineScope coroutineScope, final MutableState bitmapState,
                            final MutableState dialogVisible,
                            final SnackbarHostState snackbarHostState,
                            final Resources resources, final DatePosition datePosition,
                            final JDPositionManager positionManager,
                            final Context context, final SkyViewScenesRepository sceneRepository,
                            final AnalyticsManager analyticsManager,
                            final State nameState, final State descriptionState,
                            final State imageState,
                            final State locationState) {
        this.$coroutineScope = coroutineScope;
        this.$bitmapState = bitmapState;
        this.$dialogVisible = dialogVisible;
        this.$snackbarHostState = snackbarHostState;
        this.$resources = resources;
        this.$datePosition = datePosition;
        this.$positionManager = positionManager;
        this.$context = context;
        this.$sceneRepository = sceneRepository;
        this.$analyticsManager = analyticsManager;
        this.$nameState = nameState;
        this.$descriptionState = descriptionState;
        this.$imageState = imageState;
        this.$locationState = locationState;
    }

    @Override
    public final Object invoke(final Object name, final Object description) {
        // The casts throw ClassCastException for non-String arguments, and the getClass calls
        // throw NullPointerException for null, so both arguments are checked before any state
        // changes.
        String sceneName = (String) name;
        String sceneDescription = (String) description;
        sceneName.getClass();
        sceneDescription.getClass();
        CoroutineScope coroutineScope = this.$coroutineScope;
        MutableState bitmapState = this.$bitmapState;
        MutableState dialogVisible = this.$dialogVisible;
        SnackbarHostState snackbarHostState = this.$snackbarHostState;
        Resources resources = this.$resources;
        DatePosition datePosition = this.$datePosition;
        JDPositionManager positionManager = this.$positionManager;
        Context context = this.$context;
        SkyViewScenesRepository sceneRepository = this.$sceneRepository;
        AnalyticsManager analyticsManager = this.$analyticsManager;
        State nameState = $nameState;
        State descriptionState = this.$descriptionState;
        State imageState = this.$imageState;
        State locationState = this.$locationState;
        // Read before the reset below, which would otherwise give the block null; if no bitmap was
        // set, the null is passed on as is.
        Bitmap bitmap = (Bitmap) bitmapState.getValue();
        Boolean valueOf = Boolean.FALSE;
        dialogVisible.setValue(valueOf);
        bitmapState.setValue(null);
        // Argument order differs from the constructor: the bitmap comes first, and the two invoke
        // arguments sit between the context and the repository.
        MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$2$1$20$14$1$1 block =
                new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$2$1$20$14$1$1(bitmap, snackbarHostState, resources,
                        datePosition, positionManager, context, sceneName, sceneDescription, sceneRepository,
                        analyticsManager, nameState, descriptionState, imageState, locationState, null);
        BuildersKt.d(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
