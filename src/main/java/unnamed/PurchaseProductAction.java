/*
 * Zero-argument callback that hands the captured purchase product to onProduct and returns Unit.
 * Both branches do the same thing, so caseIndex does not change the behaviour.
 */
package unnamed;

import com.sollazo.billing.model.PurchaseProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PurchaseProductAction implements Function0 {
    /**
     * Read in invoke, though both branches act the same for any value.
     */
    public final int caseIndex;
    public final Function1 onProduct;
    public final PurchaseProduct product;

    /**
     * The product is stored as given, and onProduct receives that same reference on every call.
     */
    public PurchaseProductAction(Function1 onProduct, PurchaseProduct product, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onProduct = onProduct;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        PurchaseProduct product = this.product;
        Function1 onProduct = this.onProduct;
        switch (caseIndex) {
            case 0:
                {
                    onProduct.invoke(product);
                    return unit;
                }
            default:
                {
                    onProduct.invoke(product);
                    return unit;
                }
        }
    }
}
