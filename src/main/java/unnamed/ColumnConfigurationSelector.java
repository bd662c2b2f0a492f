/*
 * Turns a list position into a column choice: when invoked with an Integer index, it fetches the
 * ColumnConfiguration at that index from the stored list, hands it to the view model's
 * selectColumnConfiguration, and returns Unit. Both kind branches run the same code.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColumnConfigurationSelector implements Function1 {
    public final int kind;
    public final ObjectDetailViewModel viewModel;
    public final List configurations;

    public ColumnConfigurationSelector(ObjectDetailViewModel objectDetailViewModel, List list, int i) {
        this.kind = i;
        this.viewModel = objectDetailViewModel;
        this.configurations = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An index outside the list makes List.get throw IndexOutOfBoundsException before
                // the view model is called.
                this.viewModel.selectColumnConfiguration((ColumnConfiguration) this.configurations.get(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            default:
                this.viewModel.selectColumnConfiguration((ColumnConfiguration) this.configurations.get(((Integer) obj).intValue()));
                return Unit.INSTANCE;
        }
    }
}
