/*
 * A single Function3 stands in for six screen or bottom-sheet content lambdas. Each constructor
 * fixes the variant and stores its captured values in shared generic slots, sometimes in a
 * different order from its parameters. invoke then casts each slot back and calls the matching
 * content function with the three runtime arguments: a ColumnScope (PaddingValues for the
 * glossary), the Composer and an int. The result of that function is returned unchanged. A null
 * third argument throws when it is unboxed to int.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.telescope.presentation.connection.TelescopeConnectionScreenKt;
import com.sollazo.mobileobservatorypro.feature.glossary.presentation.GlossaryScreenKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.LocationPickerBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.observationlogs.presentation.components.PhotosSectionKt;
import com.sollazo.mobileobservatorypro.feature.observinglists.presentation.ObservingListDetailScreenKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.share.ShareableScene;
import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ImportSceneBottomSheetKt;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda18 implements Function3 {
    // Selects which screen content this lambda forwards to.
    public final int variant;
    /**
     * Holds a List in variants 0, 2, 3 and 4, the scene in variant 1 and a string in variant 5.
     */
    public final Object firstCapture;
    /**
     * The one boolean capture in every variant; each branch passes it at the position its target
     * function expects.
     */
    public final boolean flag;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;
    public final Object fifthCapture;

    /**
     * Variant 4 (photos): firstCapture holds the list, secondCapture the launcher, third and
     * fourth the two callbacks, and fifthCapture the int state.
     */
    public ScreenContentLambda18(final ManagedActivityResultLauncher managedActivityResultLauncher, final MutableIntState mutableIntState, final List list, final Function1 function1, final Function1 function2, final boolean flag) {
        this.variant = 4;
        this.firstCapture = list;
        this.flag = flag;
        this.secondCapture = managedActivityResultLauncher;
        this.thirdCapture = function1;
        this.fourthCapture = function2;
        this.fifthCapture = mutableIntState;
    }

    /**
     * Variant 1 (scene import) stores its values in parameter order: scene, string, flag, Integer
     * and then the two Function0 callbacks.
     */
    public ScreenContentLambda18(final ShareableScene shareableScene, final String s, final boolean flag, final Integer n, final Function0 function0, final Function0 function2) {
        this.variant = 1;
        this.firstCapture = shareableScene;
        this.secondCapture = s;
        this.flag = flag;
        this.thirdCapture = n;
        this.fourthCapture = function0;
        this.fifthCapture = function2;
    }

    /**
     * Variant 5 (telescope connection) also keeps parameter order, and the flag is passed last.
     */
    public ScreenContentLambda18(final String s, final Function1 function1, final String s2, final Function1 function2, final Function0 function3, final boolean flag) {
        this.variant = 5;
        this.firstCapture = s;
        this.secondCapture = function1;
        this.thirdCapture = s2;
        this.fourthCapture = function2;
        this.fifthCapture = function3;
        this.flag = flag;
    }

    /**
     * Variant 3 puts the string in secondCapture and the first list in firstCapture; its branch
     * passes the string first, which restores this parameter order.
     */
    public ScreenContentLambda18(final String s, final Function1 function1, final List list, final List list2, final boolean flag, final Function1 function2) {
        this.variant = 3;
        this.secondCapture = s;
        this.thirdCapture = function1;
        this.firstCapture = list;
        this.fourthCapture = list2;
        this.flag = flag;
        this.fifthCapture = function2;
    }

    /**
     * Variant 2 keeps the MutableState in thirdCapture and the callback in fourthCapture, and its
     * branch reorders them back into parameter order.
     */
    public ScreenContentLambda18(final boolean flag, final UserLocation userLocation, final Function1 function1, final List list, final List list2, final MutableState mutableState) {
        this.variant = 2;
        this.flag = flag;
        this.secondCapture = userLocation;
        this.fourthCapture = function1;
        this.firstCapture = list;
        this.fifthCapture = list2;
        this.thirdCapture = mutableState;
    }

    /**
     * Variant 0 places the map in fifthCapture and the second MutableState in fourthCapture; the
     * default branch passes fifth before fourth, so the map still comes before the state.
     */
    public ScreenContentLambda18(final boolean flag, final List list, final LazyListState lazyListState, final MutableState mutableState, final Map map, final MutableState mutableState2) {
        this.variant = 0;
        this.flag = flag;
        this.firstCapture = list;
        this.secondCapture = lazyListState;
        this.thirdCapture = mutableState;
        this.fifthCapture = map;
        this.fourthCapture = mutableState2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // Variant 0 has no case label and is handled by default. It is also the only branch whose
        // first runtime argument is PaddingValues instead of ColumnScope.
        switch (this.variant) {
            default: {
                return GlossaryScreenKt.glossaryScreenContent(this.flag, (List)this.firstCapture, (LazyListState)this.secondCapture, (MutableState)this.thirdCapture, (Map)this.fifthCapture, (MutableState)this.fourthCapture, (PaddingValues)o, (Composer)o2, (int)o3);
            }
            case 4: {
                return PhotosSectionKt.photosSectionContent((List)this.firstCapture, this.flag, (ManagedActivityResultLauncher)this.secondCapture, (Function1)this.thirdCapture, (Function1)this.fourthCapture, (MutableIntState)this.fifthCapture, (ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 3: {
                return ObservingListDetailScreenKt.planLocationSheetLambda((String)this.secondCapture, (Function1)this.thirdCapture, (List)this.firstCapture, (List) this.fourthCapture, this.flag, (Function1)this.fifthCapture, (ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 5: {
                return TelescopeConnectionScreenKt.telescopeConnectionSheetContent((String)this.firstCapture, (Function1)this.secondCapture, (String)this.thirdCapture, (Function1)this.fourthCapture, (Function0)this.fifthCapture, this.flag, (ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 2: {
                // The slots are read in the order third-last: the user location, then the callback
                // from fourthCapture, the two lists, and finally the MutableState from
                // thirdCapture.
                return LocationPickerBottomSheetKt.locationPickerSheetContent(this.flag, (UserLocation)this.secondCapture, (Function1)this.fourthCapture, (List) this.firstCapture, (List) this.fifthCapture, (MutableState)this.thirdCapture, (ColumnScope)o, (Composer)o2, (int)o3);
            }
            case 1: {
                return ImportSceneBottomSheetKt.importSceneSheetContent((ShareableScene)this.firstCapture, (String)this.secondCapture, this.flag, (Integer)this.thirdCapture, (Function0)this.fourthCapture, (Function0)this.fifthCapture, (ColumnScope)o, (Composer)o2, (int)o3);
            }
        }
    }
}
