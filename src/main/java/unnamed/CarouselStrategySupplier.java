package unnamed;

import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.material3.carousel.Strategy;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

public final class CarouselStrategySupplier implements Function0 {

    public final int kind;
    public final CarouselPageSize pageSize;

    public CarouselStrategySupplier(CarouselPageSize pageSize, int kind) {
        this.kind = kind;
        this.pageSize = pageSize;
    }

    @Override
    public Object invoke() {
        // Both kinds read the same state and return its current Strategy. The cast fails if
        // pageSize holds another strategy type.
        switch (this.kind) {
            case 0 -> {
                return this.pageSize.getStrategy();
            }
        }

        return this.pageSize.getStrategy();
    }
}
