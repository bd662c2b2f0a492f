/*
 * Wraps a call to one of two MOTopAppBarKt title-content functions as a Compose-style Function2
 * that takes a Composer and an Integer of change flags. The eleven values captured by the
 * constructor are passed on unchanged and in the same order: to invokeTitleContentFirst when
 * caseId is 0, and to invokeTitleContent for every other caseId. Whatever that call returns
 * becomes the result of invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarContentFunction2 implements Function2 {

    /**
     * Only the value 0 is tested; any other int selects invokeTitleContent.
     */
    public final int caseId;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final String fourthText;

    public final boolean firstFlag;

    public final Function0 action;

    public final boolean secondFlag;

    public final MOTopAppBarLayoutMode layoutMode;

    public final boolean thirdFlag;

    public final String fifthText;

    public final MOHelpCenterLauncher helpCenterLauncher;

    /**
     * The parameters follow the same order as the arguments invoke passes on, except that caseId
     * comes last.
     */
    public TopAppBarContentFunction2(String firstText, String secondText, String thirdText, String fourthText, boolean firstFlag, Function0 action, boolean secondFlag, MOTopAppBarLayoutMode layoutMode, boolean thirdFlag, String fifthText, MOHelpCenterLauncher helpCenterLauncher, int caseId) {
        this.caseId = caseId;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstFlag = firstFlag;
        this.action = action;
        this.secondFlag = secondFlag;
        this.layoutMode = layoutMode;
        this.thirdFlag = thirdFlag;
        this.fifthText = fifthText;
        this.helpCenterLauncher = helpCenterLauncher;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                String firstText = this.firstText;
                String secondText = this.secondText;
                String thirdText = this.thirdText;
                String fourthText = this.fourthText;
                boolean firstFlag = this.firstFlag;
                Function0 action = this.action;
                boolean secondFlag = this.secondFlag;
                MOTopAppBarLayoutMode layoutMode = this.layoutMode;
                boolean thirdFlag = this.thirdFlag;
                String fifthText = this.fifthText;
                MOHelpCenterLauncher helpCenterLauncher = this.helpCenterLauncher;
                // changedArg must be an Integer and composerArg a Composer; any other type fails
                // with ClassCastException before either MOTopAppBarKt function is called.
                int changed = ((Integer) changedArg).intValue();
                // The fields are final, so every invoke passes on the same captured values; only
                // the Composer and the change flags differ from one call to the next.
                Object result = MOTopAppBarKt.invokeTitleContentFirst(firstText, secondText, thirdText, fourthText, firstFlag, action, secondFlag, layoutMode, thirdFlag, fifthText, helpCenterLauncher, (Composer) composerArg, changed);
                return result;
            }
            default: {
                String firstText = this.firstText;
                String secondText = this.secondText;
                String thirdText = this.thirdText;
                String fourthText = this.fourthText;
                boolean firstFlag = this.firstFlag;
                Function0 action = this.action;
                boolean secondFlag = this.secondFlag;
                MOTopAppBarLayoutMode layoutMode = this.layoutMode;
                boolean thirdFlag = this.thirdFlag;
                String fifthText = this.fifthText;
                MOHelpCenterLauncher helpCenterLauncher = this.helpCenterLauncher;
                int changed = ((Integer) changedArg).intValue();
                Object result = MOTopAppBarKt.invokeTitleContent(firstText, secondText, thirdText, fourthText, firstFlag, action, secondFlag, layoutMode, thirdFlag, fifthText, helpCenterLauncher, (Composer) composerArg, changed);
                return result;
            }
        }
    }
}
