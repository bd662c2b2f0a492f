/*
 * Adapts an item-based span function to the index-based form a lazy grid calls, looking up the
 * item at each index.
 */
package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SearchResultsSpanAt(private val span:(LazyGridItemSpanScope,Any?)->GridItemSpan,private val items:List<Any?>):(LazyGridItemSpanScope,Int)->GridItemSpan{override fun invoke(scope:LazyGridItemSpanScope,index:Int):GridItemSpan=span(scope,items[index])}
