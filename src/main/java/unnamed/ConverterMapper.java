/*
 * Maps one input to one output through a branch chosen by the variant given at construction, so a
 * single class serves many unrelated one-argument callbacks. Branches convert between animation
 * vectors and geometry types, build grid item spans, build strings from a fixed prefix and a
 * model's name or id, set semantics properties, or merely null-check the input and return Unit.
 * Each branch casts obj to the type it expects, so a mismatched input throws ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.AnimationVector4D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.IntSize;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.feature.location.domain.model.UserLocation;
import com.sollazo.feature.webpages.presentation.WebViewScreenKt$WebViewScreen$lambda$0$2$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.data.WidgetObjectItem;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetObjectSearchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class ConverterMapper implements Function1 {

    /**
     * Ranges over 0 to 28 for distinct branches; any other value reaches the default branch.
     */
    public final int variant;

    public ConverterMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                {
                    AnimationVector2D animationVector2D = (AnimationVector2D) obj;
                    TwoWayConverter twoWayConverter = VectorConvertersKt.a;
                    // Negative rounded sizes are clamped to zero before packing; for a = 12.6 and
                    // b = -3.2 the width is 13, the height 0, and the packed value 13 << 32 =
                    // 55834574848.
                    int roundedWidth = Math.round(animationVector2D.a);
                    int width = roundedWidth < 0 ? 0 : roundedWidth;
                    int roundedHeight = Math.round(animationVector2D.b);
                    int height = roundedHeight >= 0 ? roundedHeight : 0;
                    // Width in the upper 32 bits, height in the lower 32 bits
                    return new IntSize((long) width << 32 | height & 0xffffffffL);
                }
            case 1:
                {
                    Rect rect = (Rect) obj;
                    TwoWayConverter twoWayConverter = VectorConvertersKt.a;
                    // Cases 1 and 2 move the four Rect fields a, b, c, d into the vector and back
                    // in the same order, so a round trip keeps each coordinate in its place.
                    return new AnimationVector4D(rect.a, rect.b, rect.c, rect.d);
                }
            case 2:
                {
                    AnimationVector4D animationVector4D = (AnimationVector4D) obj;
                    TwoWayConverter twoWayConverter = VectorConvertersKt.a;
                    return new Rect(animationVector4D.a, animationVector4D.b, animationVector4D.c, animationVector4D.d);
                }
            case 3:
                {
                    AnimationVector1D animationVector1D = (AnimationVector1D) obj;
                    TwoWayConverter twoWayConverter = VectorConvertersKt.a;
                    // Boxes the vector's single component as a Float.
                    return Float.valueOf(animationVector1D.a);
                }
            case 4:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    // Cases 4, 6, 8 and 10 are identical: getClass serves as a null check, then
                    // the span is built from spanScope.a().
                    spanScope.getClass();
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 5:
                {
                    GotoTarget gotoTarget = (GotoTarget) obj;
                    gotoTarget.getClass();
                    // Unlike cases 7, 9 and 11, the string also ends with raHours; if the name is
                    // Vega and raHours prints as 18.6, the result is sr_Vega_18.6.
                    return "sr_" + gotoTarget.name + "_" + gotoTarget.raHours;
                }
            case 6:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    spanScope.getClass();
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 7:
                {
                    GotoTarget gotoTarget = (GotoTarget) obj;
                    gotoTarget.getClass();
                    // Cases 7, 9 and 11 differ only in the prefix p_, d_ or s_ joined to the
                    // target name.
                    return MiscUtils.concat("p_", gotoTarget.name);
                }
            case 8:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    spanScope.getClass();
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 9:
                {
                    GotoTarget gotoTarget = (GotoTarget) obj;
                    gotoTarget.getClass();
                    return MiscUtils.concat("d_", gotoTarget.name);
                }
            case 10:
                {
                    LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                    spanScope.getClass();
                    return new GridItemSpan(LazyGridSpanKt.GridItemSpan(spanScope.a()));
                }
            case 11:
                {
                    GotoTarget gotoTarget = (GotoTarget) obj;
                    gotoTarget.getClass();
                    return MiscUtils.concat("s_", gotoTarget.name);
                }
            // Case 12 null-checks the effect scope and returns a fresh instance of the inlined
            // onDispose object on each call.
            case 12:
                ((DisposableEffectScope) obj).getClass();
                return new WebViewScreenKt$WebViewScreen$lambda$0$2$0$$inlined$onDispose$1();
            case 13:
                Integer num = (Integer) obj;
                // The intValue call only forces a null check; the same Integer object is returned.
                num.intValue();
                return num;
            case 14:
                // A null input yields the string "null" rather than an exception.
                return String.valueOf(obj);
            case 15:
                SemanticsPropertiesKt.w((SemanticsPropertyReceiver) obj);
                return Unit.INSTANCE;
            case 16:
                // The placement scope is cast but nothing is placed; Unit is returned.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return Unit.INSTANCE;
            case 17:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                KProperty[] kPropertyArr = SemanticsPropertiesKt.a;
                semanticsPropertyReceiver.set(SemanticsProperties.y, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                FavoriteList favoriteList = (FavoriteList) obj;
                favoriteList.getClass();
                // Cases 18 and 19 pass the list id with the fav_ or obs_ prefix to
                // LocaleTextUtils.prefixed.
                return LocaleTextUtils.prefixed(favoriteList.listId, "fav_");
            case 19:
                ObservingList observingList = (ObservingList) obj;
                observingList.getClass();
                return LocaleTextUtils.prefixed(observingList.listId, "obs_");
            // Cases 20, 21 and 24 to 27 accept a value only to null-check it through getClass and
            // return Unit.
            case 20:
                ((UserLocation) obj).getClass();
                return Unit.INSTANCE;
            case 21:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 22:
                WidgetObjectSearchResult widgetObjectSearchResult = (WidgetObjectSearchResult) obj;
                widgetObjectSearchResult.getClass();
                // String.concat needs a non-null objectId; for objectId M42 the result is
                // search_M42.
                return "search_".concat(widgetObjectSearchResult.objectId);
            case 23:
                WidgetObjectItem widgetObjectItem = (WidgetObjectItem) obj;
                widgetObjectItem.getClass();
                // Unlike case 22, the object id is returned without a prefix.
                return widgetObjectItem.getObjectId();
            case 24:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            case 25:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 26:
                ((Long) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            // Case 28 and every unmatched variant read a field of the window insets holder and
            // return it as is.
            case 28:
                return ((WindowInsetsHolder) obj).f;
            default:
                return ((WindowInsetsHolder) obj).c;
        }
    }
}
