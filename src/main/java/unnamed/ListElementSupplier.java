/*
 * Supplies a value read from a captured List, chosen by variant. It returns the third element as
 * an Integer, the list itself, the result of b on the first element taken as a KType, or the
 * list's size. The list is read at each invoke rather than copied, so later changes to a mutable
 * list show in the next result.
 */
package unnamed;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import com.sollazo.designsystem.component.WhatsNewDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class ListElementSupplier implements Function0 {
    public final int variant;
    public final List list;

    public ListElementSupplier(List list, int i) {
        this.variant = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                int pageCount = CarouselPagerState.I;
                // Index 2 needs at least three entries, or an IndexOutOfBoundsException is thrown.
                // A null there fails getClass with NullPointerException before the cast.
                Object obj = this.list.get(2);
                obj.getClass();
                return (Integer) obj;
            }
            case 1: {
                CarouselState.Companion companion = CarouselState.b;
                Object obj2 = this.list.get(2);
                obj2.getClass();
                return (Integer) obj2;
            }
            case 2:
                return this.list;
            case 3: {
                SerializerCache cache = SerializersCacheKt.a;
                // An empty list throws IndexOutOfBoundsException here.
                return ((KType) this.list.get(0)).b();
            }
            case 4: {
                SerializerCache cache = SerializersCacheKt.a;
                return ((KType) this.list.get(0)).b();
            }
            case 5:
                return Integer.valueOf(this.list.size());
            default: {
                int defaultPage = WhatsNewDialogKt.defaultPage;
                return Integer.valueOf(this.list.size());
            }
        }
    }
}
