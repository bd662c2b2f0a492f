/*
 * Supplies one of many unrelated default values, picked by the variant index fixed at
 * construction. Most indices return Unit. Others build a map from six camera dynamic ranges to
 * their format registries, lists of audio MIME types, a read-only map of eclipsing binary
 * parameters keyed by several names per star, the result of SnapshotStateKt.e on a Boolean, or the
 * current time. Each invoke builds its result anew, so two calls never share a map or list, and
 * any index outside 0 to 27 falls to the default branch and returns Unit.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.camera.core.DynamicRange;
import androidx.camera.video.internal.config.DynamicRangeFormatComboRegistry;
import androidx.camera.video.internal.config.FormatComboRegistry;
import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.runtime.SnapshotStateKt;

import com.sollazo.designsystem.component.variablestar.EclipsingBinaryDiagramKt;
import com.sollazo.designsystem.component.variablestar.EclipsingBinaryParams;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.events.presentation.components.EventsSettingsBottomSheetKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class DefaultValueSupplier4 implements Function0 {
    /**
     * No range check at construction; any int is accepted, and an unmatched one only shows up as a
     * Unit result.
     */
    public final int variant;

    public DefaultValueSupplier4(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                float dragValue = DragGestureDetectorKt.a;
                return unit;
            case 1:
                // One format registry per dynamic range; container keys 0 and 1 hold their codec lists
                String tag = DynamicRangeFormatComboRegistry.a;
                DynamicRange firstRange = DynamicRange.d;
                // The first range uses a full Builder, but only the map read from it is kept. Keys
                // 0 and 1 in that map each lead to an inner map that a ContainerScope fills.
                FormatComboRegistry.Builder builder = new FormatComboRegistry.Builder();
                Integer keyZero = 0;
                // Unlike every other container here, key 0 of the first range is filled by handing
                // its scope to an EquipmentQueryDispatcher built with 0, not by an inline codec
                // list.
                Function1 firstZeroConfig = new EquipmentQueryDispatcher(0);
                Integer firstKeyZero = 0;
                LinkedHashMap firstContainers = builder.a;
                Object firstZeroEntry = firstContainers.get(firstKeyZero);
                // This is a get-or-create lookup. If key 0 already holds a map it is reused and
                // added to, never replaced, so scopes writing to the same key add to one inner
                // map.
                if (firstZeroEntry == null) {
                    firstZeroEntry = new LinkedHashMap<>();
                    firstContainers.put(firstKeyZero, firstZeroEntry);
                }
                Map firstZeroMap = (Map) firstZeroEntry;
                firstZeroConfig.invoke(new FormatComboRegistry.Builder.ContainerScope(0, firstZeroMap));
                Integer keyOne = 1;
                Object firstOneEntry = firstContainers.get(keyOne);
                if (firstOneEntry == null) {
                    firstOneEntry = new LinkedHashMap<>();
                    firstContainers.put(keyOne, firstOneEntry);
                }
                Map firstOneMap = (Map) firstOneEntry;
                FormatComboRegistry.Builder.ContainerScope firstOneScope = new FormatComboRegistry.Builder.ContainerScope(1, firstOneMap);
                String tag2 = DynamicRangeFormatComboRegistry.a;
                // listOfNotNull drops null entries. If DynamicRangeFormatComboRegistry.b is null,
                // the list holds only the VP8 MIME string; otherwise it holds two entries.
                List firstOneCodecs = CollectionsKt.listOfNotNull(new String[]{"video/x-vnd.on2.vp8", DynamicRangeFormatComboRegistry.b});
                String tag3 = DynamicRangeFormatComboRegistry.a;
                // Every key-1 scope in this branch is passed DynamicRangeFormatComboRegistry.b(),
                // and every inline key-0 scope is passed DynamicRangeFormatComboRegistry.a(). Keep
                // that pairing when adding a range.
                firstOneScope.a(firstOneCodecs, DynamicRangeFormatComboRegistry.b());
                // The registry gets the same map object the scopes just filled, with null as its
                // second argument. All scope calls for this range must therefore come before this
                // line.
                FormatComboRegistry firstRegistry = new FormatComboRegistry(firstContainers, null);
                Pair firstPair = new Pair<>(firstRange, firstRegistry);
                DynamicRange secondRange = DynamicRange.e;
                // Each later range starts from a new Builder and keeps only its map. This keeps
                // the ranges' containers apart, so one range's codec list can never leak into
                // another.
                LinkedHashMap secondContainers = new FormatComboRegistry.Builder().a;
                Object secondZeroEntry = secondContainers.get(keyZero);
                if (secondZeroEntry == null) {
                    secondZeroEntry = new LinkedHashMap<>();
                    secondContainers.put(keyZero, secondZeroEntry);
                }
                Map secondZeroMap = (Map) secondZeroEntry;
                FormatComboRegistry.Builder.ContainerScope secondZeroScope = new FormatComboRegistry.Builder.ContainerScope(0, secondZeroMap);
                String tag4 = DynamicRangeFormatComboRegistry.a;
                // The second and third ranges get the same three-entry key-0 list. Nulls among a,
                // e and f are dropped, so the list may hold fewer than three entries.
                List secondZeroCodecs = CollectionsKt.listOfNotNull(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e, DynamicRangeFormatComboRegistry.f});
                String tag5 = DynamicRangeFormatComboRegistry.a;
                secondZeroScope.a(secondZeroCodecs, DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry secondRegistry = new FormatComboRegistry(secondContainers, null);
                Pair secondPair = new Pair<>(secondRange, secondRegistry);
                DynamicRange thirdRange = DynamicRange.f;
                LinkedHashMap thirdContainers = new FormatComboRegistry.Builder().a;
                Object thirdZeroEntry = thirdContainers.get(keyZero);
                if (thirdZeroEntry == null) {
                    thirdZeroEntry = new LinkedHashMap<>();
                    thirdContainers.put(keyZero, thirdZeroEntry);
                }
                Map thirdZeroMap = (Map) thirdZeroEntry;
                FormatComboRegistry.Builder.ContainerScope thirdZeroScope = new FormatComboRegistry.Builder.ContainerScope(0, thirdZeroMap);
                String tag6 = DynamicRangeFormatComboRegistry.a;
                // Key 0 here matches the second range. This range also gets a key-1 container
                // holding only DynamicRangeFormatComboRegistry.b, if that value is not null.
                List thirdZeroCodecs = CollectionsKt.listOfNotNull(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e, DynamicRangeFormatComboRegistry.f});
                String tag7 = DynamicRangeFormatComboRegistry.a;
                thirdZeroScope.a(thirdZeroCodecs, DynamicRangeFormatComboRegistry.a());
                Object thirdOneEntry = thirdContainers.get(keyOne);
                if (thirdOneEntry == null) {
                    thirdOneEntry = new LinkedHashMap<>();
                    thirdContainers.put(keyOne, thirdOneEntry);
                }
                Map thirdOneMap = (Map) thirdOneEntry;
                FormatComboRegistry.Builder.ContainerScope thirdOneScope = new FormatComboRegistry.Builder.ContainerScope(1, thirdOneMap);
                String tag8 = DynamicRangeFormatComboRegistry.a;
                List thirdOneCodecs = CollectionsKt.listOfNotNull(DynamicRangeFormatComboRegistry.b);
                String tag9 = DynamicRangeFormatComboRegistry.a;
                thirdOneScope.a(thirdOneCodecs, DynamicRangeFormatComboRegistry.b());
                FormatComboRegistry thirdRegistry = new FormatComboRegistry(thirdContainers, null);
                Pair thirdPair = new Pair<>(thirdRange, thirdRegistry);
                DynamicRange fourthRange = DynamicRange.g;
                LinkedHashMap fourthContainers = new FormatComboRegistry.Builder().a;
                Object fourthZeroEntry = fourthContainers.get(keyZero);
                if (fourthZeroEntry == null) {
                    fourthZeroEntry = new LinkedHashMap<>();
                    fourthContainers.put(keyZero, fourthZeroEntry);
                }
                Map fourthZeroMap = (Map) fourthZeroEntry;
                FormatComboRegistry.Builder.ContainerScope fourthZeroScope = new FormatComboRegistry.Builder.ContainerScope(0, fourthZeroMap);
                String tag10 = DynamicRangeFormatComboRegistry.a;
                // The fourth range uses only a and e at key 0, one entry fewer than the second and
                // third, and has no key-1 container.
                List fourthZeroCodecs = CollectionsKt.listOfNotNull(new String[]{DynamicRangeFormatComboRegistry.a, DynamicRangeFormatComboRegistry.e});
                String tag11 = DynamicRangeFormatComboRegistry.a;
                fourthZeroScope.a(fourthZeroCodecs, DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry fourthRegistry = new FormatComboRegistry(fourthContainers, null);
                Pair fourthPair = new Pair<>(fourthRange, fourthRegistry);
                DynamicRange fifthRange = DynamicRange.i;
                LinkedHashMap fifthContainers = new FormatComboRegistry.Builder().a;
                Object fifthZeroEntry = fifthContainers.get(keyZero);
                if (fifthZeroEntry == null) {
                    fifthZeroEntry = new LinkedHashMap<>();
                    fifthContainers.put(keyZero, fifthZeroEntry);
                }
                Map fifthZeroMap = (Map) fifthZeroEntry;
                FormatComboRegistry.Builder.ContainerScope fifthZeroScope = new FormatComboRegistry.Builder.ContainerScope(0, fifthZeroMap);
                // sharedCodec is read once and used for both the fifth and sixth ranges. Their
                // key-0 containers hold the same single entry, or none if it is null.
                String sharedCodec = DynamicRangeFormatComboRegistry.d;
                fifthZeroScope.a(CollectionsKt.listOfNotNull(sharedCodec), DynamicRangeFormatComboRegistry.a());
                FormatComboRegistry fifthRegistry = new FormatComboRegistry(fifthContainers, null);
                Pair fifthPair = new Pair<>(fifthRange, fifthRegistry);
                DynamicRange sixthRange = DynamicRange.h;
                LinkedHashMap sixthContainers = new FormatComboRegistry.Builder().a;
                Object sixthZeroEntry = sixthContainers.get(keyZero);
                if (sixthZeroEntry == null) {
                    sixthZeroEntry = new LinkedHashMap<>();
                    sixthContainers.put(keyZero, sixthZeroEntry);
                }
                Map sixthZeroMap = (Map) sixthZeroEntry;
                new FormatComboRegistry.Builder.ContainerScope(0, sixthZeroMap)
                        .a(CollectionsKt.listOfNotNull(sharedCodec), DynamicRangeFormatComboRegistry.a());
                // The six pairs go into the array in a fixed order. mutableMapOf builds a
                // LinkedHashMap, so iteration follows this order, and if two ranges were equal the
                // later registry would replace the earlier value.
                Pair[] pairs = new Pair[6];
                pairs[0] = firstPair;
                pairs[1] = secondPair;
                pairs[2] = thirdPair;
                pairs[3] = fourthPair;
                pairs[4] = fifthPair;
                FormatComboRegistry sixthRegistry = new FormatComboRegistry(sixthContainers, null);
                pairs[5] = new Pair<>(sixthRange, sixthRegistry);
                return MapsKt.mutableMapOf(pairs);
            case 2:
                String audioTag = DynamicRangeFormatComboRegistry.a;
                // The three MediaFormat audio constants are never null, so this list always has
                // three entries: AAC, AMR narrowband and AMR wideband, in that order.
                return CollectionsKt.listOfNotNull((Object[]) new String[]{MediaFormat.MIMETYPE_AUDIO_AAC, MediaFormat.MIMETYPE_AUDIO_AMR_NB, MediaFormat.MIMETYPE_AUDIO_AMR_WB});
            case 3:
                // Vorbis always comes first. The list has one or two entries, depending on whether
                // DynamicRangeFormatComboRegistry.c is null.
                return CollectionsKt.listOfNotNull((Object[]) new String[]{MediaFormat.MIMETYPE_AUDIO_VORBIS, DynamicRangeFormatComboRegistry.c});
            case 4:
            // Cases 4 to 7 return Unit and do nothing else.
            case 5:
            case 6:
            case 7:
                return unit;
            case 8:
                Lazy lazy = EclipsingBinaryDiagramKt.lazyDefault;
                // Each parameter set takes five floats, a boolean, two nullable Doubles, an int
                // and a trailing null. Only the first set gives both Doubles, and only the third
                // sets the boolean to true.
                EclipsingBinaryParams eclipsingBinaryParams = new EclipsingBinaryParams(81.4f, 1.27f, 5.45f, 0.38f, 0.22f, false, Double.valueOf(2457360.307d), Double.valueOf(2.867351d), 32, null);
                EclipsingBinaryParams eclipsingBinaryParams2 = new EclipsingBinaryParams(86.0f, 0.67f, 2.8f, 0.9f, 0.39f, false, null, null, 224, null);
                EclipsingBinaryParams eclipsingBinaryParams3 = new EclipsingBinaryParams(86.2f, 0.83f, 1.45f, 0.97f, 0.48f, true, null, null, 192, null);
                EclipsingBinaryParams eclipsingBinaryParams4 = new EclipsingBinaryParams(76.0f, 0.96f, 4.6f, 0.99f, 0.97f, false, null, null, 224, null);
                EclipsingBinaryParams eclipsingBinaryParams5 = new EclipsingBinaryParams(83.0f, 0.62f, 4.2f, 0.52f, 0.35f, false, null, null, 224, null);
                EclipsingBinaryParams eclipsingBinaryParams6 = new EclipsingBinaryParams(82.0f, 0.75f, 3.8f, 0.55f, 0.42f, false, null, null, 224, null);
                // Thirteen keys map to six parameter objects. The aliases of one star, such as
                // "bet per", "algol" and "β per", all return the same instance. Keys are lowercase
                // and lookup is exact, so "Algol" would miss.
                Map mapBuilder = MapsKt.createMapBuilder();
                mapBuilder.put("bet per", eclipsingBinaryParams);
                mapBuilder.put("algol", eclipsingBinaryParams);
                mapBuilder.put("β per", eclipsingBinaryParams);
                mapBuilder.put("bet lyr", eclipsingBinaryParams2);
                mapBuilder.put("sheliak", eclipsingBinaryParams2);
                mapBuilder.put("β lyr", eclipsingBinaryParams2);
                mapBuilder.put("w uma", eclipsingBinaryParams3);
                mapBuilder.put("bet aur", eclipsingBinaryParams4);
                mapBuilder.put("menkalinan", eclipsingBinaryParams4);
                mapBuilder.put("β aur", eclipsingBinaryParams4);
                mapBuilder.put("del lib", eclipsingBinaryParams5);
                mapBuilder.put("δ lib", eclipsingBinaryParams5);
                mapBuilder.put("u cep", eclipsingBinaryParams6);
                // Turns the builder into the returned read-only map, so callers cannot add or
                // change entries.
                return MapsKt.build(mapBuilder);
            case 9:
                // Cases 9 to 18 each read EventDetailScreenKt.defaultSpacing, then return Unit or
                // SnapshotStateKt.e applied to a Boolean. Only 10 and 18 pass TRUE, 12 and 13
                // return Unit, and the rest pass FALSE.
                float spacing9 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 10:
                float spacing10 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.TRUE);
            case 11:
                float spacing11 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 12:
                float spacing12 = EventDetailScreenKt.defaultSpacing;
                return unit;
            case 13:
                float spacing13 = EventDetailScreenKt.defaultSpacing;
                return unit;
            case 14:
                float spacing14 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 15:
                float spacing15 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 16:
                float spacing16 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 17:
                float spacing17 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.FALSE);
            case 18:
                float spacing18 = EventDetailScreenKt.defaultSpacing;
                return SnapshotStateKt.e(Boolean.TRUE);
            case 19:
                // Passes the repository tag and then the cancellation message through
                // Timber.Forest's l and b, in that order, then returns Unit.
                Timber.Forest forest = Timber.Forest;
                forest.l("EventsRepository");
                forest.b("calculateEventsFlow cancelled");
                return unit;
            case 20:
            // Cases 20 to 24 return Unit and do nothing else.
            case 21:
            case 22:
            case 23:
            case 24:
                return unit;
            case 25:
                int noneValue = EventsSettingsBottomSheetKt.noneValue;
                return unit;
            case 26:
                int noneValue2 = EventsSettingsBottomSheetKt.noneValue;
                return unit;
            case 27:
                // Reads the wall clock on each invoke, so each call returns its own
                // epoch-millisecond value, boxed as a Long.
                return Long.valueOf(System.currentTimeMillis());
            default:
                return unit;
        }
    }
}
