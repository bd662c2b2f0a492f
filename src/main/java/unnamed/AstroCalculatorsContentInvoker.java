/*
 * Adapts a fixed set of captured values to a two-argument function object: each time it is invoked
 * with a Composer and an Integer, it replays one call to AstroCalculatorsScreenKt.h0 with every
 * stored value. The constructor takes the values once and stores them in final fields. Invoke only
 * reads those fields, so one instance can be invoked any number of times and h0 receives the same
 * values each time. Data flows from the constructor to the fields, then through invoke into h0,
 * with invoke's Composer placed between modifier and the eleven int values. The Integer argument
 * is unboxed and discarded, never forwarded.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsUiState;
import com.sollazo.feature.equipment.presentation.CalculatorTab;
import com.sollazo.feature.equipment.presentation.FovPreviewMetadata;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The instance has no mutable state of its own, since every field is final. Objects it refers to,
 * such as uiState or map, may still change elsewhere. It implements the raw Function2 interface,
 * so only the casts inside invoke check the argument types.
 */
public final class AstroCalculatorsContentInvoker implements Function2 {
    /**
     * Forwarded as h0's first argument; this class never reads into it.
     */
    public final AstroCalculatorsUiState uiState;
    public final CalculatorTab tab;
    public final String text1;
    public final boolean flag1;
    public final FovPreviewMetadata fovPreviewMetadata;
    public final String text2;
    public final boolean flag2;
    /**
     * Function0 fields are no-argument callbacks. Like every callback here, they are stored and
     * handed to h0 but this class never calls them or checks them for null.
     */
    public final Function0 action1;
    /**
     * The Function1 fields, handler1 to handler41, are raw one-argument callbacks, so two of them
     * can be swapped without any compile error. Only their position in the h0 call ties each one
     * to its role.
     */
    public final Function1 handler1;
    public final Function0 action2;
    public final Function1 handler2;
    public final Function1 handler3;
    public final Function1 handler4;
    public final Function1 handler5;
    public final Function1 handler6;
    public final Function1 handler7;
    public final Function1 handler8;
    public final Function1 handler9;
    public final Function1 handler10;
    public final Function1 handler11;
    public final Function1 handler12;
    public final Function1 handler13;
    public final Function1 handler14;
    public final Function1 handler15;
    public final Function0 action3;
    public final Function0 action4;
    public final Function0 action5;
    public final Function0 action6;
    public final Function1 handler16;
    public final Function1 handler17;
    public final Function1 handler18;
    public final Function1 handler19;
    public final Function1 handler20;
    public final Function1 handler21;
    public final Function1 handler22;
    public final Function1 handler23;
    public final Function1 handler24;
    public final Function1 handler25;
    public final Function1 handler26;
    public final Function1 handler27;
    public final Function1 handler28;
    public final Function1 handler29;
    public final Function1 handler30;
    public final Function1 handler31;
    public final Function1 handler32;
    public final Function1 handler33;
    public final Function1 handler34;
    public final Function1 handler35;
    public final boolean flag3;
    public final Function0 action7;
    public final boolean flag4;
    public final Function0 action8;
    public final Function1 handler36;
    public final Function1 handler37;
    public final Function0 action9;
    public final Function0 action10;
    public final Function0 action11;
    /**
     * One of two three-argument callbacks; threeArgHandler2 is the other, and each goes to its own
     * position in the h0 call.
     */
    public final Function3 threeArgHandler1;
    public final Function1 handler38;
    public final Function1 handler39;
    public final Function1 handler40;
    public final Function0 action12;
    public final Function3 threeArgHandler2;
    /**
     * One of two two-argument callbacks; twoArgHandler2 is the other, and it sits after the
     * requesters in the h0 argument list.
     */
    public final Function2 twoArgHandler1;
    public final boolean flag5;
    public final Function0 action13;
    /**
     * Raw Map, so key and value types are not checked here; it is forwarded as is.
     */
    public final Map map;
    /**
     * Nine BringIntoViewRequester handles from the Compose foundation library are forwarded in
     * numeric order. This class never issues a request through any of them.
     */
    public final BringIntoViewRequester requester1;
    public final BringIntoViewRequester requester2;
    public final BringIntoViewRequester requester3;
    public final BringIntoViewRequester requester4;
    public final BringIntoViewRequester requester5;
    public final BringIntoViewRequester requester6;
    public final BringIntoViewRequester requester7;
    public final BringIntoViewRequester requester8;
    public final BringIntoViewRequester requester9;
    public final Function2 twoArgHandler2;
    public final Function1 handler41;
    /**
     * Passed to h0 directly before the Composer argument.
     */
    public final Modifier modifier;
    /**
     * The eleven int fields reach h0 after the Composer, in order changed1 to changed11. Invoke
     * forwards them exactly as stored, with no bit operations applied.
     */
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int changed5;
    public final int changed6;
    public final int changed7;
    public final int changed8;
    public final int changed9;
    public final int changed10;
    public final int changed11;

    /**
     * No validation or null checks: every argument, null included, is stored as given. Many
     * arguments share a raw type, so a positional mix-up at the call site still compiles. It only
     * shows up as the wrong value reaching the wrong parameter of h0.
     */
    public AstroCalculatorsContentInvoker(
            AstroCalculatorsUiState uiState,
            CalculatorTab tab,
            String text1,
            boolean flag1,
            FovPreviewMetadata fovPreviewMetadata,
            String text2,
            boolean flag2,
            Function0 action1,
            Function1 handler1,
            Function0 action2,
            Function1 handler2,
            Function1 handler3,
            Function1 handler4,
            Function1 handler5,
            Function1 handler6,
            Function1 handler7,
            Function1 handler8,
            Function1 handler9,
            Function1 handler10,
            Function1 handler11,
            Function1 handler12,
            Function1 handler13,
            Function1 handler14,
            Function1 handler15,
            Function0 action3,
            Function0 action4,
            Function0 action5,
            Function0 action6,
            Function1 handler16,
            Function1 handler17,
            Function1 handler18,
            Function1 handler19,
            Function1 handler20,
            Function1 handler21,
            Function1 handler22,
            Function1 handler23,
            Function1 handler24,
            Function1 handler25,
            Function1 handler26,
            Function1 handler27,
            Function1 handler28,
            Function1 handler29,
            Function1 handler30,
            Function1 handler31,
            Function1 handler32,
            Function1 handler33,
            Function1 handler34,
            Function1 handler35,
            boolean flag3,
            Function0 action7,
            boolean flag4,
            Function0 action8,
            Function1 handler36,
            Function1 handler37,
            Function0 action9,
            Function0 action10,
            Function0 action11,
            Function3 threeArgHandler1,
            Function1 handler38,
            Function1 handler39,
            Function1 handler40,
            Function0 action12,
            Function3 threeArgHandler2,
            Function2 twoArgHandler1,
            boolean flag5,
            Function0 action13,
            Map map,
            BringIntoViewRequester requester1,
            BringIntoViewRequester requester2,
            BringIntoViewRequester requester3,
            BringIntoViewRequester requester4,
            BringIntoViewRequester requester5,
            BringIntoViewRequester requester6,
            BringIntoViewRequester requester7,
            BringIntoViewRequester requester8,
            BringIntoViewRequester requester9,
            Function2 twoArgHandler2,
            Function1 handler41,
            Modifier modifier,
            int changed1,
            int changed2,
            int changed3,
            int changed4,
            int changed5,
            int changed6,
            int changed7,
            int changed8,
            int changed9,
            int changed10,
            int changed11) {
        // Each final field is written exactly once here, as Java requires. The order of these
        // assignments has no effect on behavior.
        this.uiState = uiState;
        this.tab = tab;
        this.text1 = text1;
        this.flag1 = flag1;
        this.fovPreviewMetadata = fovPreviewMetadata;
        this.text2 = text2;
        this.flag2 = flag2;
        this.action1 = action1;
        this.handler1 = handler1;
        this.action2 = action2;
        this.handler2 = handler2;
        this.handler3 = handler3;
        this.handler4 = handler4;
        this.handler5 = handler5;
        this.handler6 = handler6;
        this.handler7 = handler7;
        this.handler8 = handler8;
        this.handler9 = handler9;
        this.handler10 = handler10;
        this.handler11 = handler11;
        this.handler12 = handler12;
        this.handler13 = handler13;
        this.handler14 = handler14;
        this.handler15 = handler15;
        this.action3 = action3;
        this.action4 = action4;
        this.action5 = action5;
        this.action6 = action6;
        this.handler16 = handler16;
        this.handler17 = handler17;
        this.handler18 = handler18;
        this.handler19 = handler19;
        this.handler20 = handler20;
        this.handler21 = handler21;
        this.handler22 = handler22;
        this.handler23 = handler23;
        this.handler24 = handler24;
        this.handler25 = handler25;
        this.handler26 = handler26;
        this.handler27 = handler27;
        this.handler28 = handler28;
        this.handler29 = handler29;
        this.handler30 = handler30;
        this.handler31 = handler31;
        this.handler32 = handler32;
        this.handler33 = handler33;
        this.handler34 = handler34;
        this.handler35 = handler35;
        this.flag3 = flag3;
        this.action7 = action7;
        this.flag4 = flag4;
        this.action8 = action8;
        this.handler36 = handler36;
        this.handler37 = handler37;
        this.action9 = action9;
        this.action10 = action10;
        this.action11 = action11;
        this.threeArgHandler1 = threeArgHandler1;
        this.handler38 = handler38;
        this.handler39 = handler39;
        this.handler40 = handler40;
        this.action12 = action12;
        this.threeArgHandler2 = threeArgHandler2;
        this.twoArgHandler1 = twoArgHandler1;
        this.flag5 = flag5;
        this.action13 = action13;
        this.map = map;
        this.requester1 = requester1;
        this.requester2 = requester2;
        this.requester3 = requester3;
        this.requester4 = requester4;
        this.requester5 = requester5;
        this.requester6 = requester6;
        this.requester7 = requester7;
        this.requester8 = requester8;
        this.requester9 = requester9;
        this.twoArgHandler2 = twoArgHandler2;
        this.handler41 = handler41;
        this.modifier = modifier;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.changed4 = changed4;
        this.changed5 = changed5;
        this.changed6 = changed6;
        this.changed7 = changed7;
        this.changed8 = changed8;
        this.changed9 = changed9;
        this.changed10 = changed10;
        this.changed11 = changed11;
    }

    /**
     * Each call runs h0 again with the stored values and the Composer given now. The second
     * argument is cast to Integer and unboxed only, so a null or non-Integer value there throws
     * before h0 runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer, before anything is
        // forwarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The argument order must match h0's parameter list exactly. The Composer goes after
        // modifier and before changed1, and the fields otherwise follow their declaration order.
        // Reordering two fields of the same type still compiles but sends values to the wrong
        // parameters.
        AstroCalculatorsScreenKt.h0(this.uiState, this.tab, this.text1, this.flag1, this.fovPreviewMetadata, this.text2, this.flag2, this.action1, this.handler1, this.action2, this.handler2, this.handler3, this.handler4, this.handler5, this.handler6, this.handler7, this.handler8, this.handler9, this.handler10, this.handler11, this.handler12, this.handler13, this.handler14, this.handler15, this.action3, this.action4, this.action5, this.action6, this.handler16, this.handler17, this.handler18, this.handler19, this.handler20, this.handler21, this.handler22, this.handler23, this.handler24, this.handler25, this.handler26, this.handler27, this.handler28, this.handler29, this.handler30, this.handler31, this.handler32, this.handler33, this.handler34, this.handler35, this.flag3, this.action7, this.flag4, this.action8, this.handler36, this.handler37, this.action9, this.action10, this.action11, this.threeArgHandler1, this.handler38, this.handler39, this.handler40, this.action12, this.threeArgHandler2, this.twoArgHandler1, this.flag5, this.action13, this.map, this.requester1, this.requester2, this.requester3, this.requester4, this.requester5, this.requester6, this.requester7, this.requester8, this.requester9, this.twoArgHandler2, this.handler41, this.modifier, composer, this.changed1, this.changed2, this.changed3, this.changed4, this.changed5, this.changed6, this.changed7, this.changed8, this.changed9, this.changed10, this.changed11);
        // Always returns Unit.INSTANCE, whatever the call above does.
        return Unit.INSTANCE;
    }
}
