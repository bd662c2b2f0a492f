/*
 * Takes two Strings, passes the first to TonightsBestViewModel.showObjectActions and returns Unit.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.presentation.tonightsbest.TonightsBestViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TonightsBestCallback implements Function2 {

    public final int kind;
    public final TonightsBestViewModel viewModel;

    public TonightsBestCallback(TonightsBestViewModel tonightsBestViewModel, int kind) {
        this.kind = kind;
        this.viewModel = tonightsBestViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing, so kind does not change the outcome. Each branch checks
        // both arguments for null and casts them to String, which fails on any other type; the
        // second string is only checked.
        switch (this.kind) {
            case 0 -> {
                ((String) obj).getClass();
                ((String) obj2).getClass();
                this.viewModel.showObjectActions((String) obj);

                return Unit.INSTANCE;
            }
            default -> {
                ((String) obj).getClass();
                ((String) obj2).getClass();
                this.viewModel.showObjectActions((String) obj);

                return Unit.INSTANCE;
            }
        }
    }
}
