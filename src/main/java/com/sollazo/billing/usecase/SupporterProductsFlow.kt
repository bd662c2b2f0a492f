/*
 * Wraps a product-list flow so collectors receive only supporter products, by handing the source
 * flow a SupporterProductsCollector around the caller's collector.
 */
package com.sollazo.billing.usecase

import com.sollazo.billing.model.PurchaseProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupporterProductsFlow(private val flow: Flow<List<PurchaseProduct>>) : Flow<List<PurchaseProduct>> {
    override suspend fun collect(collector: FlowCollector<List<PurchaseProduct>>) {
        // Each collect runs the source afresh, and filtering happens once per emission.
        flow.collect(SupporterProductsCollector(collector))
    }
}
