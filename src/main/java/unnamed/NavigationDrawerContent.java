/*
 * Replays one call of MONavigationDrawerKt.MONavigationDrawer with the exact arguments captured at
 * construction. It is invoked with a Composer and an Integer; the Integer is only cast and its
 * value is not read. The changed and changed1 words are passed through
 * RecomposeScopeImplKt.updateChangedFlags before each call, while defaults is passed as stored.
 * All fields are final and set only in the constructor, so every invocation passes the same drawer
 * state, scope, items, callbacks, strings, mode and content.
 */
package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.sollazo.designsystem.component.MONavigationDrawerKt;
import com.sollazo.designsystem.component.MONavigationDrawerMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationDrawerContent implements Function2 {
    public final DrawerState drawerState;
    public final CoroutineScope coroutineScope;
    public final List items;
    public final Function1 onItemSelected;
    public final Modifier modifier;
    public final int selectedIndex;
    public final String title;
    public final String subtitle;
    public final Function0 onTitleClick;
    public final Function0 onSubtitleClick;
    public final boolean showExtra;
    public final Function0 onSettingsClick;
    public final Function0 onShareClick;
    public final Function0 onRateClick;
    public final String appName;
    public final String appVersion;
    public final boolean isPro;
    public final MONavigationDrawerMode mode;
    public final Function0 onClose;
    public final Function2 content;
    /**
     * changed and changed1 are flag words handed to updateChangedFlags on each call; defaults goes
     * to the drawer call untouched.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The parameter order mirrors the drawer call below, so each field maps one-to-one onto the
     * argument in the same position.
     */
    public NavigationDrawerContent(DrawerState drawerState, CoroutineScope coroutineScope, List items, Function1 onItemSelected, Modifier modifier, int selectedIndex, String title, String subtitle, Function0 onTitleClick, Function0 onSubtitleClick, boolean showExtra, Function0 onSettingsClick, Function0 onShareClick, Function0 onRateClick, String appName, String appVersion, boolean isPro, MONavigationDrawerMode mode, Function0 onClose, Function2 content, int changed, int changed1, int defaults) {
        this.drawerState = drawerState;
        this.coroutineScope = coroutineScope;
        this.items = items;
        this.onItemSelected = onItemSelected;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.subtitle = subtitle;
        this.onTitleClick = onTitleClick;
        this.onSubtitleClick = onSubtitleClick;
        this.showExtra = showExtra;
        this.onSettingsClick = onSettingsClick;
        this.onShareClick = onShareClick;
        this.onRateClick = onRateClick;
        this.appName = appName;
        this.appVersion = appVersion;
        this.isPro = isPro;
        this.mode = mode;
        this.onClose = onClose;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is forced on in the first flag word before updateChangedFlags, but not in the
        // second. For example, changed 6 becomes 7 before the update.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The arguments must follow the drawer function's parameter list exactly, with the
        // composer, both flag words and then defaults at the end. Swapping fields of the same
        // type, such as the several Function0 callbacks or the String values, would still compile
        // but pass values to the wrong parameters.
        MONavigationDrawerKt.MONavigationDrawer(this.drawerState, this.coroutineScope, this.items, this.onItemSelected, this.modifier, this.selectedIndex, this.title, this.subtitle, this.onTitleClick, this.onSubtitleClick, this.showExtra, this.onSettingsClick, this.onShareClick, this.onRateClick, this.appName, this.appVersion, this.isPro, this.mode, this.onClose, this.content, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
