/*
 * Captures the arguments of one FeaturedObjectsSection call and replays it when Compose invokes it
 * with a Composer and an Integer, returning Unit. Three groups of list, map and set, then a title,
 * an expanded flag, a modifier and three click callbacks are stored in final fields. invoke passes
 * them back in constructor order, followed by three flag words. The index picks a switch branch,
 * but both branches make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.menu.presentation.components.FeaturedObjectsSectionKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeaturedObjectsContent implements Function2 {
    /**
     * Branch selector, set from the last constructor parameter rather than the first.
     */
    public final int index;
    public final List items;
    public final Map itemsByKey;
    public final Set keys;
    public final List sectionItems;
    public final Map sectionsByKey;
    public final Set sectionKeys;
    public final List featuredItems;
    public final Map featuredByKey;
    public final Set featuredKeys;
    public final String title;
    public final boolean expanded;
    public final Modifier modifier;
    public final Function1 onItemClick;
    public final Function1 onSectionClick;
    public final Function1 onFeaturedClick;
    public final int changedFlags;
    /**
     * Compose packs per-parameter change bits into int words, so a call with this many parameters
     * takes two. This second word goes through updateChangedFlags without the bit-0 change.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Order matches the call in invoke, except that index comes last. The three list, map and set
     * groups share types, so swapping two groups would still compile but pass the wrong data.
     */
    public FeaturedObjectsContent(List list, Map map, Set set, List list2, Map map2, Set set2, List list3, Map map3, Set set3, String str, boolean z, Modifier modifier, Function1 function1, Function1 function12, Function1 function13, int i, int i2, int i3, int i4) {
        this.items = list;
        this.itemsByKey = map;
        this.keys = set;
        this.sectionItems = list2;
        this.sectionsByKey = map2;
        this.sectionKeys = set2;
        this.featuredItems = list3;
        this.featuredByKey = map3;
        this.featuredKeys = set3;
        this.title = str;
        this.expanded = z;
        this.modifier = modifier;
        this.onItemClick = function1;
        this.onSectionClick = function12;
        this.onFeaturedClick = function13;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
        this.index = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Both changed words are read into locals once before the switch. Only the first word gets
        // bit 0 set when passed on.
        int i = this.changedFlags2;
        int i2 = this.changedFlags;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                FeaturedObjectsSectionKt.FeaturedObjectsSection(this.items, this.itemsByKey, this.keys, this.sectionItems, this.sectionsByKey, this.sectionKeys, this.featuredItems, this.featuredByKey, this.featuredKeys, this.title, this.expanded, this.modifier, this.onItemClick, this.onSectionClick, this.onFeaturedClick, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i), this.defaultFlags);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                FeaturedObjectsSectionKt.FeaturedObjectsSection(this.items, this.itemsByKey, this.keys, this.sectionItems, this.sectionsByKey, this.sectionKeys, this.featuredItems, this.featuredByKey, this.featuredKeys, this.title, this.expanded, this.modifier, this.onItemClick, this.onSectionClick, this.onFeaturedClick, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), RecomposeScopeImplKt.updateChangedFlags(i), this.defaultFlags);
                return unit;
        }
    }
}
