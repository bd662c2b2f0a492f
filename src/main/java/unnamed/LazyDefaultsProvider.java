/*
 * Returns one of many unrelated values chosen by id. These include list and map serializers for
 * backup data, the de-duplicated preference keys of the sky-view spinner items, a random UUID,
 * fixed constants, a camera capture session, a camera position state, or Unit. The serializer,
 * list, UUID and session cases build a new object on every call. Many cases first read a companion
 * or static field and discard it; the only effect of that read is that the JVM initializes the
 * owning class.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.impl.RejectOperationCameraCaptureSession;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.google.maps.android.compose.CameraPositionState;
import com.google.maps.android.compose.CameraPositionStateKt;
import com.sollazo.backup.data.model.BackupData;
import com.sollazo.backup.data.model.BackupManifest;
import com.sollazo.backup.data.model.CameraBackup;
import com.sollazo.backup.data.model.FilterBackup;
import com.sollazo.backup.data.model.LensBackup;
import com.sollazo.backup.data.model.MountBackup;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.mobileobservatorypro.backup.BackupDataSourceImpl;
import com.sollazo.skyview.SkyViewPreferenceSpinnerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class LazyDefaultsProvider implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int id;

    public LazyDefaultsProvider(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 3 each wrap one backup item serializer in ArrayListSerializer. This gives
            // serializers for lists of camera, filter, mount and lens backups respectively.
            case 0:
                BackupData.Companion companion = BackupData.Companion;
                return new ArrayListSerializer(CameraBackup.$serializer.INSTANCE);
            case 1:
                BackupData.Companion companion2 = BackupData.Companion;
                return new ArrayListSerializer(FilterBackup.$serializer.INSTANCE);
            case 2:
                BackupData.Companion companion3 = BackupData.Companion;
                return new ArrayListSerializer(MountBackup.$serializer.INSTANCE);
            case 3:
                BackupData.Companion companion4 = BackupData.Companion;
                return new ArrayListSerializer(LensBackup.$serializer.INSTANCE);
            case 4:
                BackupDataSourceImpl.Companion companion5 = BackupDataSourceImpl.Companion;
                // Items are visited in enum declaration order. Items whose preference key is null
                // are dropped, and distinct keeps only the first occurrence of a repeated key. For
                // example, keys "x", null, "x", "y" give ["x", "y"].
                SkyViewPreferenceSpinnerItem[] items = SkyViewPreferenceSpinnerItem.values();
                ArrayList arrayList = new ArrayList();
                for (SkyViewPreferenceSpinnerItem skyViewPreferenceSpinnerItem : items) {
                    String preferenceKey = skyViewPreferenceSpinnerItem.getPreferenceKey();
                    if (preferenceKey != null) {
                        arrayList.add(preferenceKey);
                    }
                }
                // distinct returns a new list. With no items, or no non-null keys, the result is
                // an empty list.
                return CollectionsKt.distinct(arrayList);
            case 5:
                BackupManifest.Companion companion6 = BackupManifest.Companion;
                // Serializer for a map from String keys to Int values, read into a LinkedHashMap,
                // which keeps entries in insertion order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 6:
                // Builds the same key list as id 4, but without first reading
                // BackupDataSourceImpl's companion. The two ids return equal but separate lists.
                SkyViewPreferenceSpinnerItem[] items2 = SkyViewPreferenceSpinnerItem.values();
                ArrayList arrayList2 = new ArrayList();
                for (SkyViewPreferenceSpinnerItem skyViewPreferenceSpinnerItem2 : items2) {
                    String preferenceKey2 = skyViewPreferenceSpinnerItem2.getPreferenceKey();
                    if (preferenceKey2 != null) {
                        arrayList2.add(preferenceKey2);
                    }
                }
                return CollectionsKt.distinct(arrayList2);
            case 7:
                // A new random, version 4 UUID on every call.
                return UUID.randomUUID();
            case 8:
                StaticProvidableCompositionLocal staticProvidableCompositionLocalOf = BasicText_androidKt.a;
                // Returns null after the static read, so any caller using this id must accept a
                // null result.
                return null;
            case 9:
                BottomAppBarDefaults bottomAppBarDefaults = BottomAppBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 10:
                CameraCallbackMap.Companion companion8 = CameraCallbackMap.Companion;
                // A new capture session object on every call, created after the companion read.
                return new RejectOperationCameraCaptureSession();
            case 11:
                staticProvidableCompositionLocalOf = CameraPositionStateKt.a;
                return CameraPositionState.Companion.a(CameraPositionState.i);
            case 12:
                // Ids 12 to 28 and the default only read CelestialObjectInfoPopupKt.InfoLines,
                // which initializes that class, and return Unit. They act as callbacks that
                // produce no value.
                List list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 13:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 14:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 15:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 16:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 17:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 18:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 19:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 20:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 21:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 22:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 23:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 24:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 25:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 26:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 27:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            case 28:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
            default:
                list = CelestialObjectInfoPopupKt.InfoLines;
                return Unit.INSTANCE;
        }
    }
}
