/*
 * Deferred click action that, when invoked, hands the stored url to the stored
 * MOHelpCenterLauncher and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOTopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HelpCenterLaunchAction implements Function0 {
  public final int first;
  public final MOHelpCenterLauncher launcher;
  public final String url;

  public HelpCenterLaunchAction(MOHelpCenterLauncher launcher, String url, int first) {
    this.first = first;
    this.launcher = launcher;
    this.url = url;
  }

  @Override
  public final Object invoke() {
    int firstArg = this.first;
    Unit unit = Unit.INSTANCE;
    String url = this.url;
    MOHelpCenterLauncher launcher = this.launcher;
    // Both branches run the same steps, so the value of first does not change the result: first 0
    // and first 7 each launch the url once.
    switch (firstArg) {
      case 0: {
        LinearGradient gradient = MOTopAppBarKt.topAppBarGradient;
        launcher.launch(url);
        return unit;
      }
      default: {
        LinearGradient gradient = MOTopAppBarKt.topAppBarGradient;
        launcher.launch(url);
        return unit;
      }
    }
  }
}
