/*
 * Captures a BringIntoViewRequester, a State and a long anchor. On invoke it forwards them, with
 * the Composer and the changed Integer, to one of seven ObjectDetailScreenKt functions picked by
 * kind. Casting and unboxing happen before the switch, so a wrong argument type fails whatever the
 * kind is. The target's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt;

import kotlin.jvm.functions.Function2;

public final class ObjectDetailScreenLambda implements Function2 {

    /**
     * Cases 0 to 5 each name one target. Every other value goes to renderCenteredSection.
     */
    public final int kind;
    public final BringIntoViewRequester requester;
    public final State state;
    /**
     * Stored as a raw long and passed on without interpretation to every target.
     */
    public final long anchor;

    public ObjectDetailScreenLambda(BringIntoViewRequester requester, State state, long anchor, int kind) {
        this.kind = kind;
        this.requester = requester;
        this.state = state;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Unboxed once and shared by all seven branches. A null third argument throws
        // NullPointerException before any target is called.
        int intValue = ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                return ObjectDetailScreenKt.ObjectDetailBringIntoViewContent(this.requester, this.state, this.anchor, composer, intValue);
            case 1:
                return ObjectDetailScreenKt.renderRelocatedSection(this.requester, this.state, this.anchor, composer, intValue);
            case 2:
                return ObjectDetailScreenKt.renderFocusSection(this.requester, this.state, this.anchor, composer, intValue);
            case 3:
                return ObjectDetailScreenKt.renderScrollableSection(this.requester, this.state, this.anchor, composer, intValue);
            case 4:
                return ObjectDetailScreenKt.bringIntoViewSection(this.requester, this.state, this.anchor, composer, intValue);
            case 5:
                return ObjectDetailScreenKt.renderRequestedSection(this.requester, this.state, this.anchor, composer, intValue);
            default:
                return ObjectDetailScreenKt.renderCenteredSection(this.requester, this.state, this.anchor, composer, intValue);
        }
    }
}
