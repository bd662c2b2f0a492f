/*
 * Implements a one-argument function that writes its argument into a captured Compose
 * MutableState, with the cast picked by a kind fixed at construction. This lets one class serve as
 * many value-change callbacks. Each write updates the snapshot state, so composables reading it
 * are recomposed. Every kind returns Unit except 27, which returns an onDispose handle built
 * around the state. Kind 21 is the only one that can refuse a value.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.feature.events.presentation.components.SolarEclipseGlobeKt;
import com.sollazo.feature.location.presentation.SkyQualityMapScreenKt$SkyQualityMapContent$lambda$21$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem;
import com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.domain.model.ObservationLog;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingListItem;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListsScreenKt;
import com.sollazo.mobileobservatorypro.navigation.PendingDisplaySettingsRestore;
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGL;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MutableStateSetter implements Function1 {
    public final MutableState state;
    public final int kind;

    public MutableStateSetter(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each cast runs before setValue, so an argument of the wrong type throws
        // ClassCastException and the state keeps its old value.
        switch (this.kind) {
            case 0:
                // Kinds 0, 14, 20 and 26 unbox and rebox the Boolean. A null argument therefore
                // throws NullPointerException instead of storing null.
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                // Reference-typed kinds like this one store the argument as given. A null passes
                // the cast and becomes the new state value.
                this.state.setValue((SkyViewOpenGL) obj);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue((PendingDisplaySettingsRestore) obj);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue((PendingDisplaySettingsRestore) obj);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue((PendingDisplaySettingsRestore) obj);
                return Unit.INSTANCE;
            case 5: {
                String query = (String) obj;
                int pageSize = ObjectDatabaseScreenKt.pageSize;
                this.state.setValue(query);
                return Unit.INSTANCE;
            }
            case 6: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                int pageSize = ObjectDatabaseScreenKt.pageSize;
                this.state.setValue(objectListItem);
                return Unit.INSTANCE;
            }
            case 7:
                this.state.setValue((ObservationLog) obj);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue((ObjectListItem) obj);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue((ObjectListItem) obj);
                return Unit.INSTANCE;
            case 10: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                List sortOptions = ObjectListScreenKt.sortOptions;
                this.state.setValue(objectListItem);
                return Unit.INSTANCE;
            }
            case 11: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                List sortOptions = ObjectListScreenKt.sortOptions;
                this.state.setValue(objectListItem);
                return Unit.INSTANCE;
            }
            case 12: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                List sortOptions = ObjectListScreenKt.sortOptions;
                this.state.setValue(objectListItem);
                return Unit.INSTANCE;
            }
            case 13: {
                ObjectListItem objectListItem = (ObjectListItem) obj;
                List sortOptions = ObjectListScreenKt.sortOptions;
                this.state.setValue(objectListItem);
                return Unit.INSTANCE;
            }
            case 14:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue((ObservingListItem) obj);
                return Unit.INSTANCE;
            case 17: {
                String text = (String) obj;
                int maxNameLength = ObservingListsScreenKt.maxListNameLength;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 18: {
                String text = (String) obj;
                int maxNameLength = ObservingListsScreenKt.maxListNameLength;
                this.state.setValue(text);
                return Unit.INSTANCE;
            }
            case 19:
                this.state.setValue((LayoutCoordinates) obj);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 21: {
                String text = (String) obj;
                // Input longer than 35 characters is ignored.
                if (text.length() <= 35) {
                    // A 35-character name is stored, while a 36-character paste leaves the
                    // previous value in place rather than being truncated. The state therefore
                    // never grows past 35 characters through this setter. An empty string is still
                    // stored.
                    this.state.setValue(text);
                }
                return Unit.INSTANCE;
            }
            case 22:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue((String) obj);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue((Selection) obj);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                ((DisposableEffectScope) obj).getClass();
                // Unlike the other kinds, this one writes nothing now. It returns a dispose handle
                // that holds this state, for use as a DisposableEffect result.
                return new SkyQualityMapScreenKt$SkyQualityMapContent$lambda$21$0$$inlined$onDispose$1(this.state);
            case 28:
                // Kind 28 stores the argument without any cast, so values of any type, and null,
                // are accepted.
                this.state.setValue(obj);
                return Unit.INSTANCE;
            default: {
                IntSize intSize = (IntSize) obj;
                float strokeWidth = SolarEclipseGlobeKt.globeStrokeWidth;
                long packedValue = intSize.packedValue;
                // The IntSize is stored boxed as given. A non-IntSize argument throws
                // ClassCastException at the cast above, and a null one throws NullPointerException
                // when packedValue is read.
                this.state.setValue(intSize);
                return Unit.INSTANCE;
            }
        }
    }
}
