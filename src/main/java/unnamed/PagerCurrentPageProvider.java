/*
 * Supplies a page index from a PagerState, with kind picking how it is read. Kinds 0, 1 and 4 all
 * read o() and the default reads k(). Kind 2 reads r while scrolling. Kind 3 derives a target page
 * and passes it through j().
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;

import kotlin.jvm.functions.Function0;

public final class PagerCurrentPageProvider implements Function0 {
    public final int kind;
    public final PagerState pagerState;

    public PagerCurrentPageProvider(PagerState pagerState, int kind) {
        this.kind = kind;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        PagerState pagerState = this.pagerState;
        int page;
        switch (this.kind) {
            case 0:
                page = pagerState.o();
                break;
            case 1:
                page = pagerState.o();
                break;
            case 2:
                // While pagerState.k reports a() as true the value comes from r, otherwise from
                // k(); this branch returns its int autoboxed directly instead of going through
                // page.
                return pagerState.k.a() ? ((SnapshotMutableIntStateImpl) pagerState.r).getIntValue() : pagerState.k();
            case 3: {
                ScrollableState scrollableState = pagerState.k;
                MutableIntState intState = pagerState.q;
                int targetPage;
                if (!scrollableState.a()) {
                    targetPage = pagerState.k();
                } else {
                    SnapshotMutableIntStateImpl stateImpl = (SnapshotMutableIntStateImpl) intState;
                    // A value of -1 in q means none is stored, so the offset test below decides
                    // instead.
                    if (stateImpl.getIntValue() != -1) {
                        targetPage = stateImpl.getIntValue();
                    } else if (Math.abs(pagerState.l()) >= Math.abs(Math.min(pagerState.n.S1(PagerStateKt.a), pagerState.p() / 2.0F) / pagerState.p())) {
                        boolean forward = pagerState.m();
                        int current = pagerState.e;
                        targetPage = forward ? current + 1 : current;
                    } else {
                        targetPage = pagerState.k();
                    }
                }
                page = pagerState.j(targetPage);
                break;
            }
            case 4:
                page = pagerState.o();
                break;
            default:
                page = pagerState.k();
                break;
        }
        return Integer.valueOf(page);
    }
}
