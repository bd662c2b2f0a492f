/*
 * Supplies saved-state Bundles for several Android components behind one SavedStateProvider, with
 * kind choosing how the source object is saved. Kinds 0 and 2 delegate to the activity and the
 * fragment manager. Kind 1 flattens a Compose saveable registry, and 3 and 4 save a navigation
 * controller and a nav host fragment's graph id. Any other kind saves a SavedStateHandle. The
 * source must have the type its kind casts to, or saveState throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateBundleProvider implements SavedStateRegistry.SavedStateProvider {

    public final int kind;
    /**
     * Typed as Object so one class can serve every kind; the real type is known only through the
     * cast inside saveState.
     */
    public final Object source;

    public StateBundleProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ComponentActivity.b((ComponentActivity) obj);
            case 1:
                Map mapD = ((SaveableStateRegistry) obj).performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : (Set<Map.Entry>) mapD.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList accepts only an ArrayList, so a list that already is
                    // one is stored as is and any other List is copied first. Each key of the
                    // saved map becomes one bundle entry.
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 2:
                return ((FragmentManager) obj).e0();
            case 3:
                NavHostController navHostController = (NavHostController) obj;
                NavHostFragment.Companion companion = NavHostFragment.Companion;
                Bundle bundleK = navHostController.saveState();
                // A null result from the controller becomes Bundle.EMPTY, so this kind never
                // returns null.
                return bundleK == null ? Bundle.EMPTY : bundleK;
            case 4:
                NavHostFragment navHostFragment = (NavHostFragment) obj;
                int i2 = navHostFragment.p;
                // A graph id of 0 stores nothing and yields Bundle.EMPTY; an id of 7 gives a
                // bundle holding only android-support-nav:fragment:graphId = 7.
                return i2 != 0 ? BundleKt.bundleOf(new Pair("android-support-nav:fragment:graphId", Integer.valueOf(i2))) : Bundle.EMPTY;
            default:
                // Write current flow values and nested provider states into the regular values before saving them.
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) obj;
                // toMap iterates a copy of the map, so the writes made through a in the loop body
                // cannot change the collection being walked.
                for (Map.Entry<String, MutableStateFlow<Object>> entry2 : MapsKt.toMap(savedStateHandleImpl.d).entrySet()) {
                    String key = entry2.getKey();
                    savedStateHandleImpl.a(entry2.getValue().getValue(), key);
                }
                for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry3 : MapsKt.toMap(savedStateHandleImpl.b).entrySet()) {
                    String key2 = entry3.getKey();
                    savedStateHandleImpl.a(entry3.getValue().saveState(), key2);
                }
                // Map a is read only after both loops have run; reading it earlier would leave the
                // flow values and nested provider states out of the bundle.
                Map map = savedStateHandleImpl.a;
                Pair[] pairArr;
                // An empty map gives a zero-length array and so an empty bundle. Otherwise
                // addPairToList turns each entry into a Pair, in the map's iteration order.
                if (map.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList(map.size());
                    for (Map.Entry entry4 : (Set<Map.Entry>) map.entrySet()) {
                        StringBuilderUtils.addPairToList((String) entry4.getKey(), entry4.getValue(), pairList);
                    }
                    pairArr = (Pair[]) pairList.toArray(new Pair[0]);
                }
                return BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
        }
    }
}
