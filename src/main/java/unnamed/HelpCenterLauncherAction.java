/*
 * Opens the help center for a topic when invoked, falling back to a second topic when the first is
 * null, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOScaffoldKt;
import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpCenterLauncherAction implements Function0 {
    /**
     * Both branches open the help center in the same way, so the variant does not change which
     * topic is opened.
     */
    public final int variant;
    public final MOHelpCenterLauncher launcher;
    public final String topic;
    /**
     * Used only when topic is null; it is passed on without its own null check.
     */
    public final String fallbackTopic;

    public HelpCenterLauncherAction(MOHelpCenterLauncher launcher, String topic, String fallbackTopic, int variant) {
        this.variant = variant;
        this.launcher = launcher;
        this.topic = topic;
        this.fallbackTopic = fallbackTopic;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.variant) {
            case 0:
                LinearGradient linearGradient = MOScaffoldKt.defaultGradient;
                MOHelpCenterLauncher helpCenterLauncher = this.launcher;
                String str = this.topic;
                // Example: topic "stars" with fallback "general" opens "stars", while a null topic
                // opens "general".
                if (str != null) {
                    helpCenterLauncher.openHelpCenter(str);
                } else {
                    helpCenterLauncher.openHelpCenter(this.fallbackTopic);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                LinearGradient linearGradient2 = MOTopAppBarKt.DefaultTopAppBarGradient;
                MOHelpCenterLauncher helpCenterLauncher2 = this.launcher;
                String str2 = this.topic;
                // Same null check as case 0, so both branches pick the same topic.
                if (str2 != null) {
                    helpCenterLauncher2.openHelpCenter(str2);
                } else {
                    helpCenterLauncher2.openHelpCenter(this.fallbackTopic);
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
