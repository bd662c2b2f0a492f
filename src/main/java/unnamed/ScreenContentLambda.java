/*
 * Packs three unrelated composable calls into one Function2, branching on the kind set by the
 * constructor used. Kind 0 passes three lists, a Camera, Lens, Telescope and OpticsType to
 * AstroCalculatorsScreenKt.y0. Kind 1 passes a DayEventsGroup, two Sets and seven callbacks to
 * FavoriteEventsScreenKt.p. Kind 2 passes ten strings and a Function3 to RiseSetCard. Most fields
 * are typed Object and hold different things per kind, so a field's name says nothing reliable
 * about its content; only each constructor and its matching invoke branch agree on what each slot
 * holds. Every branch passes two changed masks and one default mask after the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.RiseSetCardKt;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.OpticsType;
import com.sollazo.feature.events.presentation.models.DayEventsGroup;
import com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation.FavoriteEventsScreenKt;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object items;
    public final Modifier modifier;
    public final Object selection;
    public final boolean expanded;
    public final Object selectedSet;
    public final Object onFirst;
    public final Object onSecond;
    public final Object onThird;
    public final Object onFourth;
    public final Object onFifth;
    public final Object onSixth;
    public final Object onSeventh;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Kind 1 stores the two Sets in selection and selectedSet, and the seven Function1 callbacks
     * in onFirst through onSeventh in parameter order.
     */
    public ScreenContentLambda(DayEventsGroup dayEventsGroup, List list, Modifier modifier, Set set, boolean z, Set set2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, int i, int i2, int i3) {
        this.kind = 1;
        this.first = dayEventsGroup;
        this.items = list;
        this.modifier = modifier;
        this.selection = set;
        this.expanded = z;
        this.selectedSet = set2;
        this.onFirst = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.onFourth = function14;
        this.onFifth = function15;
        this.onSixth = function16;
        this.onSeventh = function17;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Kind 2 spreads its ten strings across the Object slots: str to str4 go to onFirst, onSecond,
     * onThird and onFourth; str5 goes to items and str6 to first; str7 goes to selection and str8
     * to selectedSet; str9 and str10 go to onFifth and onSixth; the Function3 goes to onSeventh.
     * The default branch of invoke reads them back in exactly this mapping, which restores the
     * parameter order.
     */
    public ScreenContentLambda(String str, String str2, String str3, Modifier modifier, String str4, String str5, String str6, String str7, String str8, String str9, String str10, boolean z, Function3 function3, int i, int i2, int i3) {
        this.kind = 2;
        this.onFirst = str;
        this.onSecond = str2;
        this.onThird = str3;
        this.modifier = modifier;
        this.onFourth = str4;
        this.items = str5;
        this.first = str6;
        this.selection = str7;
        this.selectedSet = str8;
        this.onFifth = str9;
        this.onSixth = str10;
        this.expanded = z;
        this.onSeventh = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    /**
     * Kind 0 uses yet another layout: first holds the second List and selection the third.
     * selectedSet, onFifth, onSixth and onSeventh hold the Camera, Lens, Telescope and OpticsType,
     * not sets or callbacks.
     */
    public ScreenContentLambda(boolean z, Function1 function1, List list, List list2, List list3, Equipment.Camera camera, Equipment.Lens lens, Equipment.Telescope telescope, OpticsType opticsType, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, int i, int i2, int i3) {
        this.kind = 0;
        this.expanded = z;
        this.onFirst = function1;
        this.items = list;
        this.first = list2;
        this.selection = list3;
        this.selectedSet = camera;
        this.onFifth = lens;
        this.onSixth = telescope;
        this.onSeventh = opticsType;
        this.onSecond = function12;
        this.onThird = function13;
        this.onFourth = function14;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The constructors set only 0, 1 or 2, so the default branch is reached only by kind 2.
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the modifier goes last, after the three callbacks, whereas kind 1 passes it
                // third.
                AstroCalculatorsScreenKt.y0(this.expanded, (Function1) this.onFirst, (List) this.items, (List) this.first, (List) this.selection, (Equipment.Camera) this.selectedSet, (Equipment.Lens) this.onFifth, (Equipment.Telescope) this.onSixth, (OpticsType) this.onSeventh, (Function1) this.onSecond, (Function1) this.onThird, (Function1) this.onFourth, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                break;

            case 1:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The argument order follows the kind-1 constructor exactly, so the Object slots
                // are read back in the order they were filled.
                FavoriteEventsScreenKt.p((DayEventsGroup) this.first, (List) this.items, this.modifier, (Set) this.selection, this.expanded, (Set) this.selectedSet, (Function1) this.onFirst, (Function1) this.onSecond, (Function1) this.onThird, (Function1) this.onFourth, (Function1) this.onFifth, (Function1) this.onSixth, (Function1) this.onSeventh, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                break;

            default:
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Like kinds 0 and 1, this kind passes both masks through updateChangedFlags and
                // sets the low bit of the first.
                RiseSetCardKt.RiseSetCard((String) this.onFirst, (String) this.onSecond, (String) this.onThird, this.modifier, (String) this.onFourth, (String) this.items, (String) this.first, (String) this.selection, (String) this.selectedSet, (String) this.onFifth, (String) this.onSixth, this.expanded, (Function3) this.onSeventh, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
