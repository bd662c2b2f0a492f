/*
 * Renders one page of the what's new dialog again for a given Composer, calling the screenshot
 * page when caseIndex is 0 and the thumbnail grid page otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.WhatsNewDialogKt;
import com.sollazo.designsystem.component.WhatsNewPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WhatsNewPageContent implements Function2 {
    public final WhatsNewPage page;
    public final int changedFlags;
    public final int caseIndex;

    public WhatsNewPageContent(WhatsNewPage whatsNewPage, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.page = whatsNewPage;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int n = this.caseIndex;
        Composer composer = (Composer) composerArg;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            case 0: {
                // The stored changedFlags are passed as saved, with no updateChangedFlags call and
                // no added bit, and the second invoke argument is not read.
                WhatsNewDialogKt.recomposeScreenshotPage(this.page, composer, this.changedFlags);
                return unit;
            }
            default: {
                WhatsNewDialogKt.recomposeThumbnailGridPage(this.page, composer, this.changedFlags);
                return unit;
            }
        }
    }
}
