/*
 * Bundles many unrelated one-argument functions into one Function1, chosen by the variant fixed at
 * construction. invoke casts its argument to the type its case expects, so a caller passing any
 * other type gets a ClassCastException. Cases 0 to 9 read a display string from equipment presets.
 * Cases 10 to 13 and the default run SQL against previous_objects and satellites, closing each
 * statement in finally. The remaining cases build Compose animation, drawing and state values,
 * filter text-processing activities or pass a value through.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.camera.camera2.pipe.core.ProcessingQueue;
import androidx.camera.camera2.pipe.core.PruningProcessingQueue;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.material3.tokens.MotionTokens;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.graphics.ClipOp;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.feature.equipment.data.preset.PresetEyepiece;
import com.sollazo.feature.equipment.data.preset.PresetFilter;
import com.sollazo.feature.equipment.data.preset.PresetLens;
import com.sollazo.feature.equipment.data.preset.PresetMount;
import com.sollazo.feature.equipment.data.preset.PresetTelescope;
import com.sollazo.mobileobservatorypro.data.local.dao.SatelliteDao_Impl;
import com.sollazo.mobileobservatorypro.data.location.RuntimeTimeZoneProvider;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectDao_Impl;
import com.sollazo.mobileobservatorypro.feature.favorites.data.local.PreviousObjectEntity;
import com.sollazo.mobileobservatorypro.skyviewopengl.RegularStarTapFallback;
import com.sollazo.mobileobservatorypro.skyviewopengl.RegularStarTapResolverKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class SwitchFunction3 implements Function1 {
    /**
     * Selects the case in invoke; any value outside 0 to 28, negatives included, falls to the
     * default satellite query.
     */
    public final int variant;

    public SwitchFunction3(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Shared result for the cases that produce no value of their own.
        Unit unit = Unit.a;
        switch (variant) {
            // Cases 0 to 9 give each preset type two getters: even variants return the name, odd
            // ones the brand or manufacturer.
            case 0:
                return ((PresetEyepiece) obj).getName();
            case 1:
                return ((PresetEyepiece) obj).getBrand();
            case 2:
                return ((PresetFilter) obj).getName();
            case 3:
                return ((PresetFilter) obj).getBrand();
            case 4:
                return ((PresetLens) obj).getName();
            case 5:
                return ((PresetLens) obj).getManufacturer();
            case 6:
                return ((PresetMount) obj).getName();
            case 7:
                return ((PresetMount) obj).getManufacturer();
            case 8:
                return ((PresetTelescope) obj).getName();
            case 9:
                return ((PresetTelescope) obj).getManufacturer();
            case 10:
                SQLiteConnection connection = (SQLiteConnection) obj;
                PreviousObjectDao_Impl.Companion companion = PreviousObjectDao_Impl.companion;
                SQLiteStatement opened = connection.S2("SELECT COUNT(*) FROM previous_objects");
                try {
                    // COUNT(*) yields one row, read from column 0 and narrowed to int; the 0
                    // branch, boxed to Integer, covers a false result from K2.
                    return opened.K2() ? Integer.valueOf((int) opened.getLong(0)) : 0;
                } finally {
                    opened.close();
                }
            case 11:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                PreviousObjectDao_Impl.Companion companion2 = PreviousObjectDao_Impl.companion;
                // Rows come newest first by viewedAt; objectId is read without a null check, while
                // objectName may be null.
                SQLiteStatement opened2 = connection2.S2("SELECT * FROM previous_objects ORDER BY viewedAt DESC");
                try {
                    int objectIdIndex = SQLiteStatementUtil.d(opened2, "objectId");
                    int viewedAtIndex = SQLiteStatementUtil.d(opened2, "viewedAt");
                    int objectNameIndex = SQLiteStatementUtil.d(opened2, "objectName");
                    ArrayList previousObjects = new ArrayList();
                    while (opened2.K2()) {
                        previousObjects.add(new PreviousObjectEntity(opened2.i2(objectIdIndex), opened2.getLong(viewedAtIndex), opened2.isNull(objectNameIndex) ? null : opened2.i2(objectNameIndex)));
                    }
                    return previousObjects;
                } finally {
                    opened2.close();
                }
            case 12:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                PreviousObjectDao_Impl.Companion companion3 = PreviousObjectDao_Impl.companion;
                SQLiteStatement opened3 = connection3.S2("DELETE FROM previous_objects");
                try {
                    // K2 is called once and its result discarded; the case returns Unit after the
                    // statement closes.
                    opened3.K2();
                    return unit;
                } finally {
                    opened3.close();
                }
            case 13:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                PreviousObjectDao_Impl.Companion companion4 = PreviousObjectDao_Impl.companion;
                // Same query and row mapping as case 11, so the two give equal lists for the same
                // table contents.
                SQLiteStatement opened4 = connection4.S2("SELECT * FROM previous_objects ORDER BY viewedAt DESC");
                try {
                    int objectIdIndex2 = SQLiteStatementUtil.d(opened4, "objectId");
                    int viewedAtIndex2 = SQLiteStatementUtil.d(opened4, "viewedAt");
                    int objectNameIndex2 = SQLiteStatementUtil.d(opened4, "objectName");
                    ArrayList previousObjects2 = new ArrayList();
                    while (opened4.K2()) {
                        previousObjects2.add(new PreviousObjectEntity(opened4.i2(objectIdIndex2), opened4.getLong(viewedAtIndex2), opened4.isNull(objectNameIndex2) ? null : opened4.i2(objectNameIndex2)));
                    }
                    return previousObjects2;
                } finally {
                    opened4.close();
                }
            case 14:
                // Returns a static field and ignores the argument.
                return ProcessCameraProvider.c;
            case 15:
                Context context = (Context) obj;
                // Asks for activities that handle the PROCESS_TEXT action for plain text, with no
                // query flags.
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                // Sized for every match, but it holds only the activities the filter keeps, in the
                // order the query returned them.
                ArrayList usableActivities = new ArrayList(activities.size());
                // Own activities are always usable; foreign ones must be exported and permitted
                for (ResolveInfo resolveInfo : activities) {
                    if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        if (!activityInfo.exported) {
                            continue;
                        }
                        String permission = activityInfo.permission;
                        // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission
                        // is held; any other value skips the activity, and a null permission means
                        // none is required.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue;
                        }
                    }
                    usableActivities.add(resolveInfo);
                }
                return usableActivities;
            case 16:
                List list = (List) obj;
                ProcessingQueue.Companion companion5 = ProcessingQueue.f;
                return unit;
            case 17:
                KeyframesSpec.KeyframesSpecConfig keyframesSpecConfig = (KeyframesSpec.KeyframesSpecConfig) obj;
                float indicatorConstant = ProgressIndicatorKt.a;
                // One full turn in quarter steps over a 6000 ms cycle
                keyframesSpecConfig.a = 6000;
                Float quarterTurn = 90.0F;
                keyframesSpecConfig.a(quarterTurn, 300).b = MotionTokens.b;
                keyframesSpecConfig.a(quarterTurn, 1500);
                Float halfTurn = 180.0F;
                keyframesSpecConfig.a(halfTurn, 1800);
                keyframesSpecConfig.a(halfTurn, 3000);
                Float threeQuarterTurn = 270.0F;
                keyframesSpecConfig.a(threeQuarterTurn, 3300);
                keyframesSpecConfig.a(threeQuarterTurn, 4500);
                Float fullTurn = 360.0F;
                keyframesSpecConfig.a(fullTurn, 4800);
                keyframesSpecConfig.a(fullTurn, 6000);
                return unit;
            case 18:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.q(semanticsPropertyReceiver, ProgressBarRangeInfo.e);
                return unit;
            case 19:
                List list2 = (List) obj;
                PruningProcessingQueue.Companion companion6 = PruningProcessingQueue.g;
                return unit;
            case 20:
                List list3 = (List) obj;
                PruningProcessingQueue.Companion companion7 = PruningProcessingQueue.g;
                return unit;
            case 21:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.a;
                // The size is saved before drawing so the finally block can pass it to restore,
                // even if drawing the content throws.
                CanvasDrawScope$drawContext$1 drawContext = contentDrawScope.W1();
                long previousSize = drawContext.d();
                drawContext.a().r();
                try {
                    // The clip rectangle spans -Float.MAX_VALUE to Float.MAX_VALUE horizontally
                    // and 0 to Float.MAX_VALUE vertically, so its only finite edge is the top at y
                    // = 0.
                    drawContext.a.b(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, ClipOp.b);
                    // The content is drawn while this clip is in place, before restore runs.
                    contentDrawScope.s2();
                    return unit;
                } finally {
                    DrawContextUtils.restore(drawContext, previousSize);
                }
            case 22:
                Float initialValue = (Float) obj;
                // The Float argument becomes the initial value of a new Animatable, which the
                // returned state wraps.
                return new PullToRefreshStateImpl(new Animatable(initialValue, VectorConvertersKt.a, null, null, 12, null));
            case 23:
                DragAndDropEvent dragAndDropEvent = (DragAndDropEvent) obj;
                // Returns true for every event, whatever it holds.
                return Boolean.TRUE;
            case 24:
                RegularStarTapFallback regularStarTapFallback = (RegularStarTapFallback) obj;
                Regex regex = RegularStarTapResolverKt.htmlTagRegex;
                // Every fallback maps to null.
                return null;
            case 25:
                ((Function0) obj).invoke();
                return unit;
            case 26:
                Unit value = (Unit) obj;
                // Always true for any Unit input.
                return Boolean.TRUE;
            case 27:
                SQLiteStatement statement = (SQLiteStatement) obj;
                return unit;
            case 28:
                String timeZoneId = (String) obj;
                RuntimeTimeZoneProvider.Companion companion8 = RuntimeTimeZoneProvider.companion;
                // The time zone id comes back unchanged.
                return timeZoneId;
            default:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                SatelliteDao_Impl.Companion companion9 = SatelliteDao_Impl.companion;
                // Reads column 0 of each row and narrows noradId to int; an empty table gives an
                // empty list.
                SQLiteStatement opened5 = connection5.S2("SELECT noradId FROM satellites");
                try {
                    ArrayList noradIds = new ArrayList();
                    while (opened5.K2()) {
                        noradIds.add(Integer.valueOf((int) opened5.getLong(0)));
                    }
                    return noradIds;
                } finally {
                    opened5.close();
                }
        }
    }
}
