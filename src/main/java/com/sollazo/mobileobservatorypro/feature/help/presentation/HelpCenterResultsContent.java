/*
 * Fills a lazy list from one captured HelpCenterUiState, adding sections in a fixed order: topic,
 * recent queries, popular queries, a header with item rows, an optional results header, an entry
 * shown when showAllResults is set, then result rows. invoke receives the LazyListScope and picks
 * sections from whether the query is blank and which lists are empty. Each click callback goes
 * only to the sections that use it, with onQueryClick shared by recent and popular queries.
 */
package com.sollazo.mobileobservatorypro.feature.help.presentation;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.sollazo.mobileobservatorypro.feature.help.presentation.model.HelpCenterUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.HelpCenterItemLambda;
import unnamed.SectionContentLambda;

// Builds the help center result list inside a LazyColumn.
public final class HelpCenterResultsContent implements Function1 {
    public final HelpCenterUiState uiState;
    public final Function1 onTopicClick;
    public final Function1 onQueryClick;
    public final Function1 onItemClick;
    public final Function1 onResultClick;

    public HelpCenterResultsContent(HelpCenterUiState uiState, Function1 onTopicClick, Function1 onQueryClick, Function1 onItemClick, Function1 onResultClick) {
        this.uiState = uiState;
        this.onTopicClick = onTopicClick;
        this.onQueryClick = onQueryClick;
        this.onItemClick = onItemClick;
        this.onResultClick = onResultClick;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope; anything else throws ClassCastException.
        LazyListScope scope = (LazyListScope) obj;
        HelpCenterUiState uiState = this.uiState;
        String topic = uiState.topic;
        boolean showAllResults = uiState.showAllResults;
        List items = uiState.items;
        String query = uiState.query;
        // Blank means empty or whitespace only, so a query of "  " hides the topic section, and
        // the topic must also be non-null and non-blank; query "orbit" with a null topic shows
        // none.
        if (!StringsKt.isBlank(query) && topic != null && !StringsKt.isBlank(topic)) {
            LazyListScope.j(scope, null, new ComposableLambdaImpl(1413211208, true, new SectionContentLambda(4, topic, this.onTopicClick)), 3);
        }
        // Recent and popular queries show only while the query is blank, so any non-whitespace
        // character hides both, and an empty list hides its own section.
        boolean queryBlank = StringsKt.isBlank(query);
        Function1 queryClick = this.onQueryClick;
        if (queryBlank && (!uiState.recentQueries.isEmpty())) {
            LazyListScope.j(scope, null, new ComposableLambdaImpl(-883854593, true, new HelpCenterItemLambda(uiState, queryClick, 0)), 3);
        }
        if (StringsKt.isBlank(query) && (!uiState.popularQueries.isEmpty())) {
            LazyListScope.j(scope, null, new ComposableLambdaImpl(-1948821824, true, new HelpCenterItemLambda(uiState, queryClick, 1)), 3);
        }
        // The header before the items is added only with at least one item, so an empty list shows
        // neither header nor rows.
        if (!items.isEmpty()) {
            LazyListScope.j(scope, null, ComposableSingletons$HelpCenterScreenKt.lambda$1659611889, 3);
            HelpCenterScreenKt$HelpCenterResultsContent$1$1$4 itemKey = HelpCenterScreenKt$HelpCenterResultsContent$1$1$4.INSTANCE;
            HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$1 itemContentType = HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$1.INSTANCE;
            int size = items.size();
            // Keys are looked up by index into items; keys in one lazy list must be unique across
            // every entry, including the result rows added below.
            HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$2 keyByIndex = itemKey != null ? new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$2(itemKey, items) : null;
            HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$3 contentTypeByIndex = new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$3(itemContentType, items);
            HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$4 itemContent = new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$4(items, this.onItemClick);
            scope.items(size, keyByIndex, contentTypeByIndex, new ComposableLambdaImpl(802480018, true, itemContent));
        }
        // The two flags are independent, so both, either or neither entry can appear, always after
        // the items block.
        if (uiState.showResultsHeader) {
            LazyListScope.j(scope, null, ComposableSingletons$HelpCenterScreenKt.lambda$2065944254, 3);
        }
        if (showAllResults) {
            LazyListScope.j(scope, null, ComposableSingletons$HelpCenterScreenKt.lambda$33327785, 3);
        }
        // With showAllResults true, 12 allResults and 5 results, 12 rows are added; an empty
        // chosen list adds none.
        List results = showAllResults ? uiState.allResults : uiState.results;
        HelpCenterScreenKt$HelpCenterResultsContent$1$1$6 resultKey = HelpCenterScreenKt$HelpCenterResultsContent$1$1$6.INSTANCE;
        HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$5 resultContentType = HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$5.INSTANCE;
        int resultCount = results.size();
        HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$6 resultKeyByIndex = resultKey != null ? new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$6(resultKey, results) : null;
        HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$7 resultContentTypeByIndex = new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$7(resultContentType, results);
        HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$8 resultContent = new HelpCenterScreenKt$HelpCenterResultsContent$lambda$0$0$$inlined$items$default$8(results, this.onResultClick);
        scope.items(resultCount, resultKeyByIndex, resultContentTypeByIndex, new ComposableLambdaImpl(802480018, true, resultContent));
        // Kotlin's Function1 needs a return value, so Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
