/*
 * Bundles many small one-argument functions into one Function1, with the branch picked by an
 * integer fixed at construction. invoke casts its single argument to the type that branch expects
 * and returns a converted value. The conversions include Offset and AnimationVector2D packing,
 * serializer lookup for a KClass, formatted display strings for Float and Byte values, and null
 * and file checks. They also include reads, counts and deletes on the skyview_scenes table through
 * androidx.sqlite statements. Apart from the immutable kind, no state is kept between calls, so an
 * instance can be invoked repeatedly. An argument of the wrong type for the instance's kind throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.domain.model.TimeAdjustment;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneDao_Impl;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.data.local.SkyViewSceneEntity;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model.SkyViewScene;
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel;
import com.sollazo.mobileobservatorypro.opengl2.ShaderBinaryCache;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.SerializerCache;

public final class SwitchFunction implements Function1 {
    /**
     * Selects the branch invoke runs. It is final, so an instance behaves the same on every call,
     * and any value other than 0 through 28 reaches the default branch.
     */
    public final int kind;

    /**
     * No range check is made here. An out-of-range kind only shows up when invoke falls through to
     * the default branch, which expects a Float argument.
     */
    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        // Held once so the branches that only act for side effects, or that do nothing beyond a
        // cast, can all return the same Unit instance.
        Unit unit = Unit.INSTANCE;
        // Each case casts p0 to its own expected type first, so a mismatched argument fails before
        // any work. A null argument fails wherever that branch unboxes or dereferences it.
        switch (this.kind) {
            case 0: {
                AnimationVector2D unspecified = SelectionMagnifierKt.a;
                // The high 32 bits of packedValue hold the x float bits and the low 32 bits hold
                // y. The mask clears the sign bit of each half, so the test ignores sign. For
                // example, Offset(1f, 2f) packs as 0x3F800000_40000000 and becomes
                // AnimationVector2D(1.0, 2.0). Otherwise the shared value read from
                // SelectionMagnifierKt.a is returned.
                long packed = ((Offset) p0).packedValue;
                // Both coordinates masked to the NaN marker means the offset is unspecified
                return (0x7fffffff7fffffffL & packed) != 9205357640488583168L
                        ? new AnimationVector2D(Float.intBitsToFloat((int) (packed >> 32)),
                        Float.intBitsToFloat((int) (packed & 0xffffffffL))) : unspecified;
            }
            // Inverse of kind 0: v1 goes into the high half and v2 into the low half of the
            // Offset's long.
            case 1: {
                AnimationVector2D unspecified = SelectionMagnifierKt.a;
                AnimationVector2D vector = (AnimationVector2D) p0;
                // The 0xffffffffL mask is needed because an int widened to long sign-extends.
                // Without it, a negative v2 such as -1.0f (bits 0xBF800000) would fill the high
                // half with ones and wipe out v1.
                long packed = (long) Float.floatToRawIntBits(vector.v1) << 32 | Float.floatToRawIntBits(vector.v2) & 0xffffffffL;
                return new Offset(packed);
            }
            case 2: {
                // Unboxing the Long throws NullPointerException when p0 is null, so a registrar is
                // only built from an actual id value.
                long initialId = (Long) p0;
                return new SelectionRegistrarImpl(initialId);
            }
            case 3:
                // True only for a null argument; any non-null object of any type gives false.
                return Boolean.valueOf(p0 == null);
            case 4:
                return ArraysKt.contains(null, p0);
            case 5: {
                // Resolution order: a serializer returned by SerializersKt.c wins. Failing that,
                // an interface gets a PolymorphicSerializer, and any other class yields null.
                KClass kClass = (KClass) p0;
                SerializerCache cache = SerializersCacheKt.a;
                KSerializer kSerializer = SerializersKt.c(kClass);
                if (kSerializer != null) {
                    return kSerializer;
                }
                // Checked only after the lookup fails, so an interface for which SerializersKt.c
                // already returns a serializer keeps that serializer instead of being made
                // polymorphic.
                if (!JvmClassMappingKt.a(kClass).isInterface()) {
                    return null;
                }
                return new PolymorphicSerializer(kClass);
            }
            case 6: {
                // Same resolution as kind 5. A found serializer is then passed through
                // BuiltinSerializersKt.a before returning, while a failed lookup still returns
                // null without that call.
                KClass kClass2 = (KClass) p0;
                SerializerCache cache = SerializersCacheKt.a;
                KSerializer kSerializer2 = SerializersKt.c(kClass2);
                if (kSerializer2 == null) {
                    if (JvmClassMappingKt.a(kClass2).isInterface()) {
                        kSerializer2 = new PolymorphicSerializer(kClass2);
                    } else {
                        kSerializer2 = null;
                    }
                }
                if (kSerializer2 == null) {
                    return null;
                }
                return BuiltinSerializersKt.a(kSerializer2);
            }
            case 7: {
                Object[] objArr = new Object[1];
                objArr[0] = (Float) p0;
                // String.format without a Locale uses the default format locale, so the decimal
                // separator can be a comma. In an English locale, 3.14f formats as 3.1. Unboxing
                // throws on a null Float.
                return String.format("%.1f", Arrays.copyOf(objArr, 1));
            }
            case 8: {
                Object[] objArr = new Object[1];
                objArr[0] = (Float) p0;
                // Same one-decimal formatting as kind 7 with an x suffix, so 1.5f gives 1.5x.
                return String.format("%.1fx", Arrays.copyOf(objArr, 1));
            }

            case 9: {
                Float f = (Float) p0;
                // Scales a value on a 0 to 255 range to a percentage before MathKt.b. For example,
                // 255 gives 100.0 and 51 gives about 20.0. The result and a percent sign are then
                // passed to StringConcat.of.
                return StringConcat.of(MathKt.b(f / 255.0f * 100.0f), "%");
            }
            case 10: {
                Float f2 = (Float) p0;
                // Unlike kind 9, the value goes to MathKt.b without the 255 scaling, then is
                // joined with a percent sign.
                return StringConcat.of(MathKt.b(f2), "%");
            }
            case 11: {
                Object[] objArr2 = new Object[1];
                objArr2[0] = (Float) p0;
                // One decimal with a mag suffix, so 6.5f gives 6.5 mag; the locale rule of kind 7
                // applies here too.
                return String.format("%.1f mag", Arrays.copyOf(objArr2, 1));
            }
            case 12: {
                Float f3 = (Float) p0;
                // The value goes to MathKt.b and is passed to StringConcat.of with a space and m
                // as the suffix.
                return StringConcat.of(MathKt.b(f3), " m");
            }
            case 13: {
                Object[] objArr3 = new Object[1];
                // The value is doubled before formatting, so 22.5f is shown as 45.0° and 0.25f as
                // 0.5°.
                objArr3[0] = Float.valueOf(((Float) p0).floatValue() * 2.0f);
                return String.format("%.1f°", Arrays.copyOf(objArr3, 1));
            }
            case 14: {
                Object[] objArr5 = new Object[1];
                // For a Byte argument, %02x prints negatives as their unsigned value, so (byte) -1
                // gives ff and (byte) 10 gives 0a. The 02 pads single hex digits to two
                // characters.
                objArr5[0] = (Byte) p0;
                ShaderBinaryCache cache = ShaderBinaryCache.INSTANCE;
                return String.format("%02x", Arrays.copyOf(objArr5, 1));
            }
            case 15: {
                SheetValue sheetValue = (SheetValue) p0;
                float sheetDefault = SheetDefaultsKt.a;
                // Every SheetValue, including null, yields TRUE, since the cast and the field read
                // cannot change the result.
                return Boolean.TRUE;
            }
            case 16: {
                SheetValue sheetValue = (SheetValue) p0;
                SheetState.Companion companion = SheetState.Companion;
                // Like kind 15, this accepts every SheetValue and returns TRUE.
                return Boolean.TRUE;
            }
            case 17: {
                // isFile is false both for directories and for paths that do not exist, so only an
                // existing regular file gives true.
                return Boolean.valueOf(((File) p0).isFile());
            }
            case 18: {
                // Only the cast runs here: an argument of another type throws ClassCastException,
                // and anything that passes the cast, null included, returns Unit.
                ObservationStateModel model = (ObservationStateModel) p0;
                return unit;
            }
            case 19: {
                // Same shape as kind 18, for a SkyViewOpenGL argument.
                SkyViewOpenGL skyView = (SkyViewOpenGL) p0;
                return unit;
            }
            case 20: {
                Rect rect = (Rect) p0;
                return unit;
            }
            case 21: {
                Throwable th = (Throwable) p0;
                SkyViewPreferenceSpinnerItem skyViewPreferenceSpinnerItem = SkyViewPreferenceSpinnerItem.MilkyWayImageNoDownload;
                // The throwable is printed to standard error and then swallowed. Unit is returned
                // rather than rethrowing, so the caller continues normally.
                th.printStackTrace();
                return unit;
            }
            case 22: {
                SQLiteConnection sQLiteConnection = (SQLiteConnection) p0;
                SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
                // Rows come back newest first by createdAt, and an empty table gives an empty
                // list.
                final SQLiteStatement statement = sQLiteConnection.prepare("SELECT * FROM skyview_scenes ORDER BY createdAt DESC");
                // The try/finally closes the statement on every exit, including the return below
                // and any exception thrown while reading a row.
                try {
                    // Each column name is looked up once here, and the returned ints are reused as
                    // the column argument for every row, so the loop does no per-row name work.
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int titleIndex = SQLiteStatementUtil.d(statement, "title");
                    int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
                    int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
                    int rotateXIndex = SQLiteStatementUtil.d(statement, "rotateX");
                    int rotateYIndex = SQLiteStatementUtil.d(statement, "rotateY");
                    int fieldOfViewIndex = SQLiteStatementUtil.d(statement, "fieldOfView");
                    int centerAzIndex = SQLiteStatementUtil.d(statement, "centerAz");
                    int centerAltIndex = SQLiteStatementUtil.d(statement, "centerAlt");
                    int displayFovHorizontalIndex = SQLiteStatementUtil.d(statement, "displayFovHorizontal");
                    int displayFovVerticalIndex = SQLiteStatementUtil.d(statement, "displayFovVertical");
                    int julianDateIndex = SQLiteStatementUtil.d(statement, "julianDate");
                    int formattedDateTimeIndex = SQLiteStatementUtil.d(statement, "formattedDateTime");
                    int locationLatitudeIndex = SQLiteStatementUtil.d(statement, "locationLatitude");
                    int locationLongitudeIndex = SQLiteStatementUtil.d(statement, "locationLongitude");
                    int locationElevationIndex = SQLiteStatementUtil.d(statement, "locationElevation");
                    int locationNameIndex = SQLiteStatementUtil.d(statement, "locationName");
                    int locationTimezoneIdIndex = SQLiteStatementUtil.d(statement, "locationTimezoneId");
                    int selectedObjectIdIndex = SQLiteStatementUtil.d(statement, "selectedObjectId");
                    int selectedObjectNameIndex = SQLiteStatementUtil.d(statement, "selectedObjectName");
                    int selectedObjectLockedIndex = SQLiteStatementUtil.d(statement, "selectedObjectLocked");
                    int showObjectPathIndex = SQLiteStatementUtil.d(statement, "showObjectPath");
                    int skyPathTypeIndex = SQLiteStatementUtil.d(statement, "skyPathType");
                    int screenshotPathIndex = SQLiteStatementUtil.d(statement, "screenshotPath");
                    int showAtmosphereIndex = SQLiteStatementUtil.d(statement, "showAtmosphere");
                    int showLandscapeIndex = SQLiteStatementUtil.d(statement, "showLandscape");
                    int bortleClassIndex = SQLiteStatementUtil.d(statement, "bortleClass");
                    int landscapeIndexIndex = SQLiteStatementUtil.d(statement, "landscapeIndex");
                    int showTopographicHorizonIndex = SQLiteStatementUtil.d(statement, "showTopographicHorizon");
                    int constellationLinesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationLinesAlpha");
                    int constellationArtBrightnessIndex = SQLiteStatementUtil.d(statement, "constellationArtBrightness");
                    int constellationBoundariesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationBoundariesAlpha");
                    int deepSkySymbolBrightnessIndex = SQLiteStatementUtil.d(statement, "deepSkySymbolBrightness");
                    ArrayList arrayList = new ArrayList();
                    // Each step advances to the next row, and the loop ends as soon as step
                    // returns false.
                    while (statement.step()) {
                        // The two display field-of-view values, the selected object id and name,
                        // and the sky path type are checked with isNull before reading; all other
                        // columns are read directly. Integer flags become booleans by testing the
                        // narrowed value against zero, so 1 and 2 both give true. Real columns are
                        // read as double and narrowed to float, except julianDate, which keeps
                        // double precision.
                        arrayList.add(
                                new SkyViewSceneEntity(
                                        statement.getLong(idIndex),
                                        statement.getText(titleIndex),
                                        statement.getText(descriptionIndex),
                                        statement.getLong(createdAtIndex),
                                        (float) statement.getDouble(rotateXIndex),
                                        (float) statement.getDouble(rotateYIndex),
                                        (float) statement.getDouble(fieldOfViewIndex),
                                        (float) statement.getDouble(centerAzIndex),
                                        (float) statement.getDouble(centerAltIndex),
                                        statement.isNull(displayFovHorizontalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovHorizontalIndex)),
                                        statement.isNull(displayFovVerticalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovVerticalIndex)),
                                        statement.getDouble(julianDateIndex),
                                        statement.getText(formattedDateTimeIndex),
                                        (float) statement.getDouble(locationLatitudeIndex),
                                        (float) statement.getDouble(locationLongitudeIndex),
                                        (float) statement.getDouble(locationElevationIndex),
                                        statement.getText(locationNameIndex),
                                        statement.getText(locationTimezoneIdIndex),
                                        statement.isNull(selectedObjectIdIndex) ? null : statement.getText(selectedObjectIdIndex),
                                        statement.isNull(selectedObjectNameIndex) ? null : statement.getText(selectedObjectNameIndex),
                                        ((int) statement.getLong(selectedObjectLockedIndex)) != 0,
                                        ((int) statement.getLong(showObjectPathIndex)) != 0,
                                        statement.isNull(skyPathTypeIndex) ? null : statement.getText(skyPathTypeIndex),
                                        statement.getText(screenshotPathIndex),
                                        ((int) statement.getLong(showAtmosphereIndex)) != 0,
                                        ((int) statement.getLong(showLandscapeIndex)) != 0,
                                        (int) statement.getLong(bortleClassIndex),
                                        (int) statement.getLong(landscapeIndexIndex),
                                        ((int) statement.getLong(showTopographicHorizonIndex)) != 0,
                                        (float) statement.getDouble(constellationLinesAlphaIndex),
                                        (float) statement.getDouble(constellationArtBrightnessIndex),
                                        (float) statement.getDouble(constellationBoundariesAlphaIndex),
                                        (float) statement.getDouble(deepSkySymbolBrightnessIndex)
                                ));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            case 23: {
                SQLiteConnection sQLiteConnection2 = (SQLiteConnection) p0;
                SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
                // COUNT(*) yields a single row, so the 0 fallback only covers step returning
                // false.
                final SQLiteStatement statement = sQLiteConnection2.prepare("SELECT COUNT(*) FROM skyview_scenes");
                try {
                    // The count is read as a long, narrowed to int, and boxed as the Object
                    // result; the statement is closed after the value is read.
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
            }
            case 24: {
                SQLiteConnection sQLiteConnection3 = (SQLiteConnection) p0;
                SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
                // Same query, column mapping and closing rules as kind 22, giving every scene as
                // an entity, newest first.
                final SQLiteStatement statement = sQLiteConnection3.prepare("SELECT * FROM skyview_scenes ORDER BY createdAt DESC");
                try {
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int titleIndex = SQLiteStatementUtil.d(statement, "title");
                    int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
                    int createdAtIndex = SQLiteStatementUtil.d(statement, "createdAt");
                    int rotateXIndex = SQLiteStatementUtil.d(statement, "rotateX");
                    int rotateYIndex = SQLiteStatementUtil.d(statement, "rotateY");
                    int fieldOfViewIndex = SQLiteStatementUtil.d(statement, "fieldOfView");
                    int centerAzIndex = SQLiteStatementUtil.d(statement, "centerAz");
                    int centerAltIndex = SQLiteStatementUtil.d(statement, "centerAlt");
                    int displayFovHorizontalIndex = SQLiteStatementUtil.d(statement, "displayFovHorizontal");
                    int displayFovVerticalIndex = SQLiteStatementUtil.d(statement, "displayFovVertical");
                    int julianDateIndex = SQLiteStatementUtil.d(statement, "julianDate");
                    int formattedDateTimeIndex = SQLiteStatementUtil.d(statement, "formattedDateTime");
                    int locationLatitudeIndex = SQLiteStatementUtil.d(statement, "locationLatitude");
                    int locationLongitudeIndex = SQLiteStatementUtil.d(statement, "locationLongitude");
                    int locationElevationIndex = SQLiteStatementUtil.d(statement, "locationElevation");
                    int locationNameIndex = SQLiteStatementUtil.d(statement, "locationName");
                    int locationTimezoneIdIndex = SQLiteStatementUtil.d(statement, "locationTimezoneId");
                    int selectedObjectIdIndex = SQLiteStatementUtil.d(statement, "selectedObjectId");
                    int selectedObjectNameIndex = SQLiteStatementUtil.d(statement, "selectedObjectName");
                    int selectedObjectLockedIndex = SQLiteStatementUtil.d(statement, "selectedObjectLocked");
                    int showObjectPathIndex = SQLiteStatementUtil.d(statement, "showObjectPath");
                    int skyPathTypeIndex = SQLiteStatementUtil.d(statement, "skyPathType");
                    int screenshotPathIndex = SQLiteStatementUtil.d(statement, "screenshotPath");
                    int showAtmosphereIndex = SQLiteStatementUtil.d(statement, "showAtmosphere");
                    int showLandscapeIndex = SQLiteStatementUtil.d(statement, "showLandscape");
                    int bortleClassIndex = SQLiteStatementUtil.d(statement, "bortleClass");
                    int landscapeIndexIndex = SQLiteStatementUtil.d(statement, "landscapeIndex");
                    int showTopographicHorizonIndex = SQLiteStatementUtil.d(statement, "showTopographicHorizon");
                    int constellationLinesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationLinesAlpha");
                    int constellationArtBrightnessIndex = SQLiteStatementUtil.d(statement, "constellationArtBrightness");
                    int constellationBoundariesAlphaIndex = SQLiteStatementUtil.d(statement, "constellationBoundariesAlpha");
                    int deepSkySymbolBrightnessIndex = SQLiteStatementUtil.d(statement, "deepSkySymbolBrightness");
                    ArrayList arrayList2 = new ArrayList();
                    while (statement.step()) {
                        arrayList2.add(
                                new SkyViewSceneEntity(
                                        statement.getLong(idIndex),
                                        statement.getText(titleIndex),
                                        statement.getText(descriptionIndex),
                                        statement.getLong(createdAtIndex),
                                        (float) statement.getDouble(rotateXIndex),
                                        (float) statement.getDouble(rotateYIndex),
                                        (float) statement.getDouble(fieldOfViewIndex),
                                        (float) statement.getDouble(centerAzIndex),
                                        (float) statement.getDouble(centerAltIndex),
                                        statement.isNull(displayFovHorizontalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovHorizontalIndex)),
                                        statement.isNull(displayFovVerticalIndex) ? null : Float.valueOf((float) statement.getDouble(displayFovVerticalIndex)),
                                        statement.getDouble(julianDateIndex),
                                        statement.getText(formattedDateTimeIndex),
                                        (float) statement.getDouble(locationLatitudeIndex),
                                        (float) statement.getDouble(locationLongitudeIndex),
                                        (float) statement.getDouble(locationElevationIndex),
                                        statement.getText(locationNameIndex),
                                        statement.getText(locationTimezoneIdIndex),
                                        statement.isNull(selectedObjectIdIndex) ? null : statement.getText(selectedObjectIdIndex),
                                        statement.isNull(selectedObjectNameIndex) ? null : statement.getText(selectedObjectNameIndex),
                                        ((int) statement.getLong(selectedObjectLockedIndex)) != 0,
                                        ((int) statement.getLong(showObjectPathIndex)) != 0,
                                        statement.isNull(skyPathTypeIndex) ? null : statement.getText(skyPathTypeIndex),
                                        statement.getText(screenshotPathIndex),
                                        ((int) statement.getLong(showAtmosphereIndex)) != 0,
                                        ((int) statement.getLong(showLandscapeIndex)) != 0,
                                        (int) statement.getLong(bortleClassIndex),
                                        (int) statement.getLong(landscapeIndexIndex),
                                        ((int) statement.getLong(showTopographicHorizonIndex)) != 0,
                                        (float) statement.getDouble(constellationLinesAlphaIndex),
                                        (float) statement.getDouble(constellationArtBrightnessIndex),
                                        (float) statement.getDouble(constellationBoundariesAlphaIndex),
                                        (float) statement.getDouble(deepSkySymbolBrightnessIndex)
                                ));
                    }
                    return arrayList2;
                } finally {
                    statement.close();
                }
            }
            case 25: {
                SQLiteConnection sQLiteConnection4 = (SQLiteConnection) p0;
                SkyViewSceneDao_Impl.Companion companion = SkyViewSceneDao_Impl.Companion;
                // The statement has no WHERE clause, so it removes every row in skyview_scenes.
                final SQLiteStatement statement = sQLiteConnection4.prepare("DELETE FROM skyview_scenes");
                try {
                    // One step executes the delete; the statement yields no rows to iterate, and
                    // finally still closes it.
                    statement.step();
                    return unit;
                } finally {
                    statement.close();
                }
            }
            case 26: {
                SkyViewScene skyViewScene = (SkyViewScene) p0;
                // Extracts the id field of the given scene; a null scene throws
                // NullPointerException here.
                return skyViewScene.id;
            }
            case 27: {
                // The cast rejects any argument that is not a TimeAdjustment; nothing else is done
                // with the value.
                TimeAdjustment timeAdjustment = (TimeAdjustment) p0;
                // Unused here
                return unit;
            }
            // Unboxing throws NullPointerException on a null Float, even though the value is
            // discarded.
            case 28:
                ((Float) p0).floatValue();
                // Unused here
                return unit;
            // Catches every kind outside 0 to 28, negatives included, and behaves like kind 28.
            default: {
                ((Float) p0).floatValue();
                // Unused here
                return unit;
            }
        }

    }
}
