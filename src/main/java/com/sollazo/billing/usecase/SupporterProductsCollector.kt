/*
 * Filters each emitted product list to entries whose productId is in
 * PurchaseProduct.SUPPORTER_PRODUCT_IDS, then forwards the result to the wrapped collector.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.model.PurchaseProduct
import kotlinx.coroutines.flow.FlowCollector

class SupporterProductsCollector(
    private val collector: FlowCollector<List<PurchaseProduct>>
) : FlowCollector<List<PurchaseProduct>> {

    override suspend fun emit(value: List<PurchaseProduct>) {
        // Keeps list order; an empty input or a list with no matches still emits an empty list.
        collector.emit(value.filter { it.productId in PurchaseProduct.SUPPORTER_PRODUCT_IDS })
    }
}
