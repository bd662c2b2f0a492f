/*
 * Wraps one Function2 and, according to kind, uses it as the content slot passed to a composable,
 * as the save half of a list or map Saver, or as a (Bitmap, Float) or (Long, String) callback.
 * Cases 4 and 8 call content with the SaverScope and value to get a List or Map, then turn it into
 * a saveable list. Cases 4, 8 and 11 call content directly and need it non-null, while cases 12 to
 * 18 check it for null first.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import com.google.maps.android.compose.MarkerKt;
import com.ramcosta.composedestinations.wrapper.DestinationWrapperKt;
import com.sollazo.designsystem.component.CelestialObjectInfoPopupKt;
import com.sollazo.designsystem.component.MOAdaptiveLayoutKt;
import com.sollazo.designsystem.component.MOStyledDialogContainerKt;
import com.sollazo.designsystem.component.TopBarOverflowMenuKt;
import com.sollazo.designsystem.theme.MOThemeKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRouterLambda implements Function2 {
    /**
     * Depending on kind, this is a composable slot, a producer of a List or Map from (SaverScope,
     * value), or a plain callback.
     */
    public final Function2 content;
    public final int kind;

    public ComposableRouterLambda(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CelestialObjectInfoPopupKt.infoPopupSlot(this.content, (Composer) obj, (Integer) obj2);
            case 1:
                return CelestialObjectInfoPopupKt.infoPopupBody(this.content, (Composer) obj, (Integer) obj2);
            case 2:
                return CelestialObjectInfoPopupKt.infoPopupContent(this.content, (Composer) obj, (Integer) obj2);
            case 3:
                return DestinationWrapperKt.a(this.content, (Composer) obj, (Integer) obj2);
            case 4: {
                // List saver: every non-null item must itself be saveable
                SaverScope scope = (SaverScope) obj;
                // Each element is checked with canBeSaved, so an unsaveable element raises an
                // error that names its index, e.g. "item at index 2 can't be saved: ...".
                List list = (List) this.content.invoke(scope, obj2);
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    if (item != null && !scope.canBeSaved(item)) {
                        String message = "item at index " + i + " can't be saved: " + item;
                        throw new IllegalArgumentException(message.toString());
                    }
                }
                // An empty list is saved as null. A non-empty list is copied into a new ArrayList,
                // so later changes to the source list do not reach the saved value.
                return !list.isEmpty() ? new ArrayList<>(list) : null;
            }
            case 5:
                return MOAdaptiveLayoutKt.adaptiveLayoutContent(this.content, (Composer) obj, (Integer) obj2);
            case 6:
                return MOStyledDialogContainerKt.styledDialogContent(this.content, (Composer) obj, (Integer) obj2);
            case 7:
                return MOThemeKt.themedContent(this.content, (Composer) obj, (Integer) obj2);
            case 8: {
                // Map saver: flattens entries into alternating key/value items
                SaverScope scope = (SaverScope) obj;
                ArrayList list = new ArrayList<>();
                // Each entry adds key then value, so a map {a=1, b=2} becomes [a, 1, b, 2] in the
                // map's iteration order. An empty map gives an empty list, not null as in case 4,
                // and no element is checked with canBeSaved.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.content.invoke(scope, obj2)).entrySet()) {
                    list.add(entry.getKey());
                    list.add(entry.getValue());
                }
                return list;
            }
            case 9:
                return MarkerKt.b(this.content, (Composer) obj, (Integer) obj2);
            case 10:
                return MarkerKt.a(this.content, (Composer) obj, (Integer) obj2);
            case 11: {
                Bitmap bitmap = (Bitmap) obj;
                Float value = (Float) obj2;
                // Unboxing a null Float throws NullPointerException before content runs.
                value.floatValue();
                this.content.invoke(bitmap, value);
                return Unit.INSTANCE;
            }
            case 12: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                // Cases 12 to 18 share this body. The Long is unboxed first, so a null id throws
                // even when content is null; a null content makes the call do nothing, and it
                // still returns Unit.
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Long id = (Long) obj;
                id.longValue();
                String name = (String) obj2;
                if (this.content != null) {
                    this.content.invoke(id, name);
                }
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 18 lands here, including negative values.
            default:
                return TopBarOverflowMenuKt.overflowMenuContent(this.content, (Composer) obj, (Integer) obj2);
        }
    }
}
