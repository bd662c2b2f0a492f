/*
 * Captures an icon, title and subtitle and, when invoked with a ColumnScope, a Composer and a
 * change Int, passes them to either a settings item or a web page item content function.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.sollazo.designsystem.component.MOSettingsItemKt;
import com.sollazo.feature.webpages.presentation.components.WebPageComponentsKt;

import kotlin.jvm.functions.Function3;

public final class SettingsItemLambda implements Function3 {
    public final ImageVector icon;
    public final String title;
    public final String subtitle;
    public final int kind;

    /**
     * The two constructors differ only in parameter order, and that order picks kind: icon first
     * gives 0, strings first gives 1.
     */
    public SettingsItemLambda(ImageVector imageVector, String str, String str2) {
        this.kind = 0;
        this.icon = imageVector;
        this.title = str;
        this.subtitle = str2;
    }

    public SettingsItemLambda(String str, String str2, ImageVector imageVector) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.icon = imageVector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // Unlike the two-argument wrappers, this class keeps the Int and forwards it to the
        // callee.
        int intValue = ((Number) obj3).intValue();
        switch (this.kind) {
            case 0:
                return MOSettingsItemKt.settingsItemContent(this.icon, this.title, this.subtitle, columnScope, composer, intValue);
            default:
                return WebPageComponentsKt.webPageItemContent(this.icon, this.title, this.subtitle, columnScope, composer, intValue);
        }
    }
}
