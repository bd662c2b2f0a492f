/*
 * Holds one long colorValue and one untyped payload. invoke casts the payload and the first
 * argument according to kind, calls one of six composable helpers and returns their result. The
 * two constructors differ only in parameter order, and the caller supplies kind, so either
 * constructor can build any kind.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOFeatureLockedCardKt;
import com.sollazo.designsystem.component.MOSliderKt;
import com.sollazo.feature.equipment.presentation.EquipmentListScreenKt;
import com.sollazo.feature.events.presentation.LunarEclipseDiagramData;
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData;
import com.sollazo.feature.events.presentation.components.EventDetailScreenKt;
import com.sollazo.feature.telescope.domain.model.WifiTelescopeEndpoint;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda6 implements Function3 {

    public final int kind;
    public final long colorValue;
    /**
     * Its real type depends on kind: Function0 for 0, LunarEclipseVisibilityMapData for 1,
     * LunarEclipseDiagramData for 2, String for 3, Map for 4, and WifiTelescopeEndpoint for any
     * other value. A non-null mismatch only shows up as ClassCastException when invoke runs.
     */
    public final Object payload;

    public ScreenContentLambda6(long colorValue, Object payload, int kind) {
        this.kind = kind;
        this.colorValue = colorValue;
        this.payload = payload;
    }

    public ScreenContentLambda6(Object payload, long colorValue, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.colorValue = colorValue;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        // Unboxed before the switch, so a null or non-Integer third argument fails for every kind.
        int intValue = ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                // The scope type also varies: RowScope for 0, PaddingValues for 1 and 2,
                // ColumnScope for 3 and the default, and BoxWithConstraintsScope for 4.
                RowScope rowScope = (RowScope) scopeObject;
                Composer composer = (Composer) composerObject;
                return EquipmentListScreenKt.iconButtonContent((Function0) this.payload, this.colorValue, rowScope, composer, intValue);
            case 1:
                return EventDetailScreenKt.lunarVisibilityMapDialog(this.colorValue, (LunarEclipseVisibilityMapData) this.payload, (PaddingValues) scopeObject, (Composer) composerObject, intValue);
            case 2:
                return EventDetailScreenKt.lunarEclipseShadowDiagramDialogContent(this.colorValue, (LunarEclipseDiagramData) this.payload, (PaddingValues) scopeObject, (Composer) composerObject, intValue);
            case 3:
                return MOFeatureLockedCardKt.listItemContent(this.colorValue, (String) this.payload, (ColumnScope) scopeObject, (Composer) composerObject, intValue);
            case 4:
                // As in case 0, the payload comes before colorValue in this call; the other
                // targets take colorValue first.
                return MOSliderKt.tickLabels((Map) this.payload, this.colorValue, (BoxWithConstraintsScope) scopeObject, (Composer) composerObject, intValue);
            default:
                return TelescopeConnectionScreenKt.wifiEndpointItemContent(this.colorValue, (WifiTelescopeEndpoint) this.payload, (ColumnScope) scopeObject, (Composer) composerObject, intValue);
        }
    }
}
