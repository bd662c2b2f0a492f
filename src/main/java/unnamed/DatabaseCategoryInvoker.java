/*
 * Holds a selection handler and a database category, and when invoked calls the handler with that
 * category. This fits a click callback that needs no arguments. Both index branches do the same
 * work: they read ObjectDatabaseScreenKt.defaultSelection into a local, pass the category to
 * onSelect and return Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.DatabaseCategory;
import com.sollazo.mobileobservatorypro.feature.objectdatabase.presentation.ObjectDatabaseScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DatabaseCategoryInvoker implements Function0 {
    public final DatabaseCategory category;
    public final int index;
    public final Function1 onSelect;

    /**
     * The parameters arrive in the order handler, category, index, which differs from the field
     * order. The index only picks a switch branch.
     */
    public DatabaseCategoryInvoker(Function1 function1, DatabaseCategory databaseCategory, int i) {
        this.index = i;
        this.onSelect = function1;
        this.category = databaseCategory;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        DatabaseCategory databaseCategory = this.category;
        Function1 function1 = this.onSelect;
        switch (i) {
            case 0:
                int defaultSelection = ObjectDatabaseScreenKt.defaultSelection;
                // Whatever the handler returns is dropped; invoke returns Unit from both branches.
                function1.invoke(databaseCategory);
                return unit;
            default:
                int defaultSelection2 = ObjectDatabaseScreenKt.defaultSelection;
                function1.invoke(databaseCategory);
                return unit;
        }
    }
}
