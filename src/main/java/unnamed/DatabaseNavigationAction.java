/*
 * Function0 that opens the date-time picker in the object-database navigation, passing the
 * captured context and position manager to showDateTimePicker and returning Unit.
 */
package unnamed;

import android.content.Context;

import com.sollazo.mobileobservatorypro.managers.JDPositionManager;
import com.sollazo.mobileobservatorypro.navigation.DatabaseObjectListGraphKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DatabaseNavigationAction implements Function0 {
    public final int kind;
    public final Context context;
    public final JDPositionManager positionManager;

    public DatabaseNavigationAction(Context context, JDPositionManager jDPositionManager, int i) {
        this.kind = i;
        this.context = context;
        this.positionManager = jDPositionManager;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        JDPositionManager jDPositionManager = this.positionManager;
        Context context = this.context;
        // The kind only selects a branch. Kind 0 and every other value make the same call, so the
        // picker opens whatever kind was given.
        switch (i) {
            case 0:
                DatabaseObjectListGraphKt.showDateTimePicker(context, jDPositionManager);
                return unit;
            default:
                DatabaseObjectListGraphKt.showDateTimePicker(context, jDPositionManager);
                return unit;
        }
    }
}
