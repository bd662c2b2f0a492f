/*
 * Ranks one celestial object against every search key variant and returns the result that sorts
 * first. invoke takes an integer and the object, and it calls the progress callback when that
 * integer is a multiple of 32. It then gets the object's SearchableText from the shared cache,
 * building and storing the text on a miss, or builds the text directly when no cache is present.
 * Finally it makes one SearchRankingResult per variant and picks the first under the ranking
 * comparator.
 */
package com.sollazo.mobileobservatorypro.feature.search;

import android.content.Context;

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SearchRankingFunction implements Function2 {
    public final Function0 onProgress;
    public final SearchableTextCache textCache;
    public final Context context;
    public final List variants;

    public SearchRankingFunction(Function0 function0, SearchableTextCache searchableTextCache, Context context, List list) {
        this.onProgress = function0;
        this.textCache = searchableTextCache;
        this.context = context;
        this.variants = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.onProgress;
        SearchableTextCache searchableTextCache = this.textCache;
        Context context = this.context;
        Iterable iterable = this.variants;
        int intValue = (Integer) obj;
        CelestialObject celestialObject = (CelestialObject) obj2;
        celestialObject.getClass();
        // Report progress every 32 objects
        if (intValue % 32 == 0) {
            function0.invoke();
        }
        SearchableText searchableText = null;
        if (searchableTextCache != null) {
            // Holding the cache's monitor makes the get-then-put below one step for callers of
            // this function that share the cache, so each key's text is built only once among
            // them.
            synchronized (searchableTextCache) {
                context.getClass();
                String name = celestialObject.getName();
                // A null name becomes the empty string, so the key can still be formed; objects
                // with no name but the same type and language get the same key values.
                if (name == null) {
                    name = "";
                }
                CelestialObjectFactory.Type type = celestialObject.getType();
                type.getClass();
                // Cache entries are keyed by the current UI language
                String languageTag;
                try {
                    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
                    languageTag = locale != null ? locale.toLanguageTag() : null;
                } catch (Throwable th) {
                    languageTag = null;
                }
                if (languageTag == null) {
                    languageTag = Locale.getDefault().toLanguageTag();
                }
                SearchableTextCache.Key key = new SearchableTextCache.Key(name, type, languageTag);
                LinkedHashMap linkedHashMap = searchableTextCache.values;
                Object obj4 = linkedHashMap.get(key);
                if (obj4 == null) {
                    SearchableText.Companion.getClass();
                    obj4 = SearchableText.Companion.fromCelestialObject(context, celestialObject);
                    linkedHashMap.put(key, obj4);
                }
                searchableText = (SearchableText) obj4;
            }
        } else {
            SearchableText.Companion.getClass();
            searchableText = SearchableText.Companion.fromCelestialObject(context, celestialObject);
        }
        List list = (List) iterable;
        Iterable iterable2 = list;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        for (SearchKeyVariant searchKeyVariant : (List<SearchKeyVariant>) list) {
            // The variant is kept in three forms for each result: the raw value, the value with
            // separators stripped, and the list of tokens.
            String stripped = SearchQuerySupportKt.stripSeparators(searchKeyVariant.value);
            ArrayList tokens = new ArrayList();
            for (Object token : StringsKt.Q(searchKeyVariant.value, new char[]{' '})) {
                if (!StringsKt.A((String) token)) {
                    tokens.add(token);
                }
            }
            arrayList.add(new SearchRankingResult(celestialObject, searchableText, searchKeyVariant.value, stripped, tokens));
        }
        // first throws on an empty list, so the variants list must hold at least one entry.
        return (SearchRankingResult) CollectionsKt.first(CollectionsKt.sortedWith(arrayList, SearchResultOrderingKt.buildRankingComparator()));
    }
}
