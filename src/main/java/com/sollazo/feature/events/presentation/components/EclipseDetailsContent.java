/*
 * Declares the items of the eclipse event detail grid when invoked with a LazyStaggeredGridScope.
 * Items are added in a fixed order: identity header, solar experience sections, sky view,
 * description, observing guide, shadow diagram, visibility map, solar path, contact times, eclipse
 * details and actions. Each item after the identity header is optional: it depends on a stored
 * show flag, on data in the event model, or on the reveal state. The shadowState MutableState is
 * handed to most sections, and revealState gates the fallback variant of the diagram, map, path
 * and contact items.
 */
package com.sollazo.feature.events.presentation.components;

import android.graphics.Bitmap;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.feature.events.presentation.EclipseContactUiModel;
import com.sollazo.feature.events.presentation.EclipseDetailsUiModel;
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode;
import com.sollazo.feature.events.presentation.EventPreviewZoomMode;
import com.sollazo.feature.events.presentation.EventTimingFacetKind;
import com.sollazo.feature.events.presentation.EventUiModel;
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import unnamed.CompositeComposableLambda;
import unnamed.EventDetailGridItemLambda;
import unnamed.EventDetailLambda3;
import unnamed.EventDetailSectionLambda;
import unnamed.EventDetailSlotLambda;
import unnamed.ItemContentRouter;
import unnamed.ScopedContentLambda6;
import unnamed.ScreenSectionLambda2;
import unnamed.StaggeredItemLambda;

public final class EclipseDetailsContent implements Function1 {
    public final SolarEclipseExperienceContent experience;

    public final Bitmap skyBitmap;

    public final boolean hasSky;

    /**
     * Supplies the event's own eclipse details (eventModel.eclipseDetails), which are separate
     * from the details field below.
     */
    public final EventUiModel model;

    /**
     * When non-null, suppresses the description and observing guide items, and it is passed to the
     * eclipse details item.
     */
    public final EclipseDetailsUiModel details;

    public final boolean showShadowDiagram;

    public final boolean showVisibilityMap;

    public final boolean showSolarPath;

    public final boolean showContacts;

    public final boolean compact;

    public final float padding;

    public final boolean landscape;

    public final Function1 onSkyView;

    public final String dateLabel;

    public final String timeLabel;

    public final boolean showSkyLabels;

    public final EventPreviewHorizonMode skyHorizonMode;

    public final boolean showCompass;

    public final Function1 onHorizon;

    public final EventTimingFacetKind timingFacet;

    public final boolean showTiming;

    public final Function1 onTiming;

    public final boolean showFacets;

    public final MutableState expandedState;

    public final boolean showMoments;

    public final EventPreviewZoomMode zoomMode;

    public final boolean showZoom;

    public final Function1 onZoom;

    public final long timestamp;

    /**
     * Shared with most item lambdas below, so every section reads and writes the same state.
     */
    public final MutableState shadowState;

    /**
     * Only read through isRevealed, which gates the fallback diagram, map, path and contact items.
     */
    public final MutableState revealState;

    public final MutableState shadowDiagramState;

    public final float mapHeight;

    public final MutableState visibilityMapState;

    public final MutableState solarPathState;

    public final Function1 onPrimaryAction;

    public final Function1 onSecondaryAction;

    public final Function1 onShareAction;

    public final Function1 onExportAction;

    public EclipseDetailsContent(SolarEclipseExperienceContent experience, Bitmap skyBitmap, boolean hasSky, EventUiModel model, EclipseDetailsUiModel details, boolean showShadowDiagram, boolean showVisibilityMap, boolean showSolarPath, boolean showContacts, boolean compact, float padding, boolean landscape, Function1 onSkyView, String dateLabel, String timeLabel, boolean showSkyLabels, EventPreviewHorizonMode skyHorizonMode, boolean showCompass, Function1 onHorizon, EventTimingFacetKind timingFacet, boolean showTiming, Function1 onTiming, boolean showFacets, MutableState expandedState, boolean showMoments, EventPreviewZoomMode zoomMode, boolean showZoom, Function1 onZoom, long timestamp, MutableState shadowState, MutableState revealState, MutableState shadowDiagramState, float mapHeight, MutableState visibilityMapState, MutableState solarPathState, Function1 onPrimaryAction, Function1 onSecondaryAction, Function1 onShareAction, Function1 onExportAction) {
        this.experience = experience;
        this.skyBitmap = skyBitmap;
        this.hasSky = hasSky;
        this.model = model;
        this.details = details;
        this.showShadowDiagram = showShadowDiagram;
        this.showVisibilityMap = showVisibilityMap;
        this.showSolarPath = showSolarPath;
        this.showContacts = showContacts;
        this.compact = compact;
        this.padding = padding;
        this.landscape = landscape;
        this.onSkyView = onSkyView;
        this.dateLabel = dateLabel;
        this.timeLabel = timeLabel;
        this.showSkyLabels = showSkyLabels;
        this.skyHorizonMode = skyHorizonMode;
        this.showCompass = showCompass;
        this.onHorizon = onHorizon;
        this.timingFacet = timingFacet;
        this.showTiming = showTiming;
        this.onTiming = onTiming;
        this.showFacets = showFacets;
        this.expandedState = expandedState;
        this.showMoments = showMoments;
        this.zoomMode = zoomMode;
        this.showZoom = showZoom;
        this.onZoom = onZoom;
        this.timestamp = timestamp;
        this.shadowState = shadowState;
        this.revealState = revealState;
        this.shadowDiagramState = shadowDiagramState;
        this.mapHeight = mapHeight;
        this.visibilityMapState = visibilityMapState;
        this.solarPathState = solarPathState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onShareAction = onShareAction;
        this.onExportAction = onExportAction;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyStaggeredGridScope lazyStaggeredGridScope = (LazyStaggeredGridScope) obj;
        float f = EventDetailScreenKt.defaultSpacing;
        lazyStaggeredGridScope.getClass();
        StaggeredGridItemSpan.Companion.getClass();
        // The span given only to the identity and actions items; every other item passes null for
        // its span.
        StaggeredGridItemSpan fullSpan = StaggeredGridItemSpan.b;
        final float f2 = this.padding;
        final EventUiModel eventModel = this.model;
        final boolean landscape = this.landscape;
        // The padding, model and landscape values are copied into finals so that the anonymous
        // item lambda can capture them.
        Function3 function3 = (Function3<LazyStaggeredGridItemScope, Composer, Integer, Unit>) new Function3() {
            @Override
            public final Object invoke(Object obj2, Object obj3, Object obj4) {
                LazyStaggeredGridItemScope lazyStaggeredGridItemScope = (LazyStaggeredGridItemScope) obj2;
                return EventDetailScreenKt.invokeEventDetailItem(f2, eventModel, landscape, lazyStaggeredGridItemScope, (Composer) obj3, (Integer) obj4);
            }
        };
        // Added unconditionally and first, so the grid always has at least this item and the
        // actions item.
        LazyStaggeredGridScope.a(lazyStaggeredGridScope, "identity", fullSpan, new ComposableLambdaImpl(-1813436124, true, function3), 2);
        SolarEclipseExperienceContent solarEclipseExperienceContent = this.experience;
        // A null experience skips all three experience items; otherwise the overview is always
        // added, while moments and central path depend on its hasMoments and hasCentralPath flags.
        if (solarEclipseExperienceContent != null) {
            ExperienceSection lazyStaggeredGridItemScope = new ExperienceSection(solarEclipseExperienceContent, 0);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "solar-experience-overview", null, new ComposableLambdaImpl(1853622984, true, lazyStaggeredGridItemScope), 6);
            if (solarEclipseExperienceContent.hasMoments) {
                ExperienceSection lazyStaggeredGridItemScope2 = new ExperienceSection(solarEclipseExperienceContent, 1);
                LazyStaggeredGridScope.a(lazyStaggeredGridScope, "solar-experience-moments", null, new ComposableLambdaImpl(909978723, true, lazyStaggeredGridItemScope2), 6);
            }
            if (solarEclipseExperienceContent.hasCentralPath) {
                ExperienceSection lazyStaggeredGridItemScope3 = new ExperienceSection(solarEclipseExperienceContent, 2);
                LazyStaggeredGridScope.a(lazyStaggeredGridScope, "solar-experience-central-path", null, new ComposableLambdaImpl(-713012198, true, lazyStaggeredGridItemScope3), 6);
            }
        }
        Bitmap bitmap = this.skyBitmap;
        boolean z = this.hasSky;
        // Shown when either a sky bitmap exists or hasSky is true, so a missing bitmap still
        // yields the item when the flag is set.
        if (bitmap != null || z) {
            EventDetailLambda3 function32 = new EventDetailLambda3(bitmap, z, this.onSkyView, eventModel, this.dateLabel, this.timeLabel, this.landscape, this.showSkyLabels, this.skyHorizonMode, this.showCompass, this.onHorizon, this.timingFacet, this.showTiming, this.onTiming, this.showFacets, this.expandedState, this.showMoments, this.zoomMode, this.showZoom, this.onZoom, 3);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "sky-view", null, new ComposableLambdaImpl(-1844317377, true, function32), 6);
        }
        String str = eventModel.longDescription;
        EclipseDetailsUiModel eclipseDetailsUiModel = eventModel.eclipseDetails;
        boolean blank = StringsKt.isBlank(str);
        EclipseDetailsUiModel eclipseDetailsUiModel2 = this.details;
        // Example: a longDescription of spaces counts as blank and is skipped, and any non-null
        // details field also skips the description.
        if (!blank && eclipseDetailsUiModel2 == null) {
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "description", null, new ComposableLambdaImpl(-916265610, true, new EventDetailSlotLambda(eventModel, this.timestamp, 2)), 6);
        }
        MutableState mutableState = this.shadowState;
        // The guide item needs event eclipse details, a non-blank guide, and a null details field;
        // a blank guide is mapped to null so that one check covers both cases.
        if (eclipseDetailsUiModel != null) {
            String s = eclipseDetailsUiModel.getObservingGuide();
            if (s != null) {
                String s2 = StringsKt.isBlank(s) ? null : s;
                if (s2 != null && eclipseDetailsUiModel2 == null) {
                    EventDetailSectionLambda slot = new EventDetailSectionLambda(s2, eventModel, mutableState, 8);
                    LazyStaggeredGridScope.a(lazyStaggeredGridScope, "observing-guide", null, new ComposableLambdaImpl(117576058, true, slot), 6);
                }
            }
        }
        MutableState mutableState2 = this.revealState;
        // Both branches use the key shadow-diagram, but they are exclusive, so each key is added
        // at most once per invocation; the visibility-map, solar-path and contact-times pairs
        // follow the same pattern.
        if (this.showShadowDiagram) {
            ItemContentRouter shadowDiagramItem = new ItemContentRouter(mutableState, 1);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "shadow-diagram", null, new ComposableLambdaImpl(122894612, true, shadowDiagramItem), 6);
        } else if (EventDetailScreenKt.isRevealed(mutableState2) && eclipseDetailsUiModel != null) {
            LunarEclipseDiagramData shadowDiagram = eclipseDetailsUiModel.getShadowDiagram();
            if (shadowDiagram != null) {
                EventDetailSectionLambda content = new EventDetailSectionLambda(9, mutableState, this.shadowDiagramState, shadowDiagram);
                LazyStaggeredGridScope.a(lazyStaggeredGridScope, "shadow-diagram", null, new ComposableLambdaImpl(145409924, true, content), 6);
            }
        }
        if (this.showVisibilityMap) {
            EventDetailGridItemLambda lazyStaggeredGridItemScope4 = new EventDetailGridItemLambda(this.mapHeight, mutableState, 1);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "visibility-map", null, new ComposableLambdaImpl(-1571775851, true, lazyStaggeredGridItemScope4), 6);
        } else if (EventDetailScreenKt.isRevealed(mutableState2) && eclipseDetailsUiModel != null) {
            LunarEclipseVisibilityMapData visibilityMap = eclipseDetailsUiModel.getVisibilityMap();
            if (visibilityMap != null) {
                CompositeComposableLambda composite = new CompositeComposableLambda(mutableState, this.mapHeight, this.visibilityMapState, visibilityMap, 1);
                LazyStaggeredGridScope.a(lazyStaggeredGridScope, "visibility-map", null, new ComposableLambdaImpl(1542502876, true, composite), 6);
            }
        }
        if (this.showSolarPath) {
            EventDetailGridItemLambda lazyStaggeredGridItemScope5 = new EventDetailGridItemLambda(this.mapHeight, mutableState, 0);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "solar-path", null, new ComposableLambdaImpl(1028520982, true, lazyStaggeredGridItemScope5), 6);
        } else if (EventDetailScreenKt.isRevealed(mutableState2) && eclipseDetailsUiModel != null) {
            SolarEclipsePathMapData solarPathMap = eclipseDetailsUiModel.getSolarPathMap();
            if (solarPathMap != null) {
                MutableState mutableState3 = this.solarPathState;
                // A true flag in solarPathState nulls the map, so the fallback path item is
                // suppressed even when the map data exists.
                if (EventDetailScreenKt.readFlag(mutableState3)) {
                    solarPathMap = null;
                }
                if (solarPathMap != null) {
                    CompositeComposableLambda composite2 = new CompositeComposableLambda(mutableState, this.mapHeight, mutableState3, solarPathMap, 2);
                    LazyStaggeredGridScope.a(lazyStaggeredGridScope, "solar-path", null, new ComposableLambdaImpl(-1571982091, true, composite2), 6);
                }
            }
        }
        boolean z2 = this.showContacts;
        boolean z3 = this.compact;
        // The contact-times fallback needs reveal, compact and details on the event.
        if (z2) {
            ItemContentRouter contactTimesItem = new ItemContentRouter(mutableState, 0);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "contact-times", null, new ComposableLambdaImpl(-666149481, true, contactTimesItem), 6);
        } else if (EventDetailScreenKt.isRevealed(mutableState2) && z3 && eclipseDetailsUiModel != null) {
            List<EclipseContactUiModel> list = eclipseDetailsUiModel.getContacts();
            // An empty contact list is turned into null, so no contact-times item is added for it.
            List<EclipseContactUiModel> list2 = list.isEmpty() ? null : list;
            if (list2 != null) {
                StaggeredItemLambda liveContactTimesGridItem = new StaggeredItemLambda(mutableState, list2);
                LazyStaggeredGridScope.a(lazyStaggeredGridScope, "contact-times", null, new ComposableLambdaImpl(575351015, true, liveContactTimesGridItem), 6);
            }
        }
        // Added whenever the event has eclipse details, regardless of the show flags; it also
        // receives the compact flag and the details field.
        if (eclipseDetailsUiModel != null) {
            ScreenSectionLambda2 liveDetailsCompositions = new ScreenSectionLambda2(mutableState, eclipseDetailsUiModel, z3, eclipseDetailsUiModel2, 3);
            LazyStaggeredGridScope.a(lazyStaggeredGridScope, "eclipse-details", null, new ComposableLambdaImpl(132902965, true, liveDetailsCompositions), 6);
        }
        // Added unconditionally as the last item, so the actions always follow every optional
        // section.
        ScopedContentLambda6 scopedContentLambda6 = new ScopedContentLambda6(this.padding, this.model, this.onPrimaryAction, this.onSecondaryAction, this.onShareAction, this.onExportAction);
        LazyStaggeredGridScope.a(lazyStaggeredGridScope, "actions", fullSpan, new ComposableLambdaImpl(-1304152549, true, scopedContentLambda6), 2);
        return Unit.INSTANCE;
    }
}
