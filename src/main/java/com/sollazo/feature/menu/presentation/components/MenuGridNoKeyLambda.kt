package com.sollazo.feature.menu.presentation.components

import com.sollazo.feature.menu.domain.model.MenuItem

/**
 * Returns null for every item, for places where a nullable key value is accepted.
 */
object MenuGridNoKeyLambda : (MenuItem) -> Any? { override fun invoke(item: MenuItem): Any? = null }
