/*
 * Holds thirty top app bar values and, when invoked, passes them in declaration order, followed by
 * the composer and the unboxed changed int, to MOTopAppBarKt.invokeTopAppBarContent. It returns
 * that call's result directly. Unlike a plain snapshot call, the incoming changed value is used as
 * given and no stored masks are involved.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.LinearGradient;

import com.sollazo.designsystem.component.MOHelpCenterLauncher;
import com.sollazo.designsystem.component.MOTopAppBarKt;
import com.sollazo.designsystem.component.MOTopAppBarLayoutMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Has the two-argument Function2 shape: a Composer and a boxed Integer, both typed as Object.
 */
public final class TopAppBarContent2 implements Function2 {
    public final float progress;
    public final boolean collapsed;
    /**
     * Declared as Brush, but the constructor only accepts a LinearGradient, so this field always
     * holds one.
     */
    public final Brush background;
    public final float titleScale;
    public final float titleOffset;
    public final float height;
    public final boolean showNavigationIcon;
    public final boolean showActions;
    /**
     * A packed color value that is forwarded unchanged.
     */
    public final long contentColor;
    public final String title;
    public final Function1 onQueryChange;
    public final String query;
    public final boolean searchVisible;
    public final String subtitle;
    public final String searchHint;
    public final String helpTopic;
    public final String helpSection;
    public final boolean showHelp;
    public final Function0 onNavigationClick;
    public final MOTopAppBarLayoutMode layoutMode;
    public final boolean centerTitle;
    public final String helpArticle;
    public final MOHelpCenterLauncher helpCenterLauncher;
    public final boolean showSearch;
    public final boolean showSettings;
    public final Function0 onSettingsClick;
    public final boolean darkTheme;
    public final boolean transparent;
    public final boolean showDivider;
    public final Function2 actions;

    /**
     * Only copies arguments into fields, with no checks.
     */
    public TopAppBarContent2(float progress, boolean collapsed, LinearGradient background, float titleScale, float titleOffset, float height, boolean showNavigationIcon, boolean showActions, long contentColor, String title, Function1 onQueryChange, String query, boolean searchVisible, String subtitle, String searchHint, String helpTopic, String helpSection, boolean showHelp, Function0 onNavigationClick, MOTopAppBarLayoutMode layoutMode, boolean centerTitle, String helpArticle, MOHelpCenterLauncher helpCenterLauncher, boolean showSearch, boolean showSettings, Function0 onSettingsClick, boolean darkTheme, boolean transparent, boolean showDivider, Function2 actions) {
        this.progress = progress;
        this.collapsed = collapsed;
        this.background = background;
        this.titleScale = titleScale;
        this.titleOffset = titleOffset;
        this.height = height;
        this.showNavigationIcon = showNavigationIcon;
        this.showActions = showActions;
        this.contentColor = contentColor;
        this.title = title;
        this.onQueryChange = onQueryChange;
        this.query = query;
        this.searchVisible = searchVisible;
        this.subtitle = subtitle;
        this.searchHint = searchHint;
        this.helpTopic = helpTopic;
        this.helpSection = helpSection;
        this.showHelp = showHelp;
        this.onNavigationClick = onNavigationClick;
        this.layoutMode = layoutMode;
        this.centerTitle = centerTitle;
        this.helpArticle = helpArticle;
        this.helpCenterLauncher = helpCenterLauncher;
        this.showSearch = showSearch;
        this.showSettings = showSettings;
        this.onSettingsClick = onSettingsClick;
        this.darkTheme = darkTheme;
        this.transparent = transparent;
        this.showDivider = showDivider;
        this.actions = actions;
    }

    /**
     * intValue throws NullPointerException if changedArg is null, and the cast throws
     * ClassCastException if it is not an Integer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Returns whatever invokeTopAppBarContent returns rather than Unit.INSTANCE.
        return MOTopAppBarKt.invokeTopAppBarContent(this.progress, this.collapsed, this.background, this.titleScale, this.titleOffset, this.height, this.showNavigationIcon, this.showActions, this.contentColor, this.title, this.onQueryChange, this.query, this.searchVisible, this.subtitle, this.searchHint, this.helpTopic, this.helpSection, this.showHelp, this.onNavigationClick, this.layoutMode, this.centerTitle, this.helpArticle, this.helpCenterLauncher, this.showSearch, this.showSettings, this.onSettingsClick, this.darkTheme, this.transparent, this.showDivider, this.actions, composer, changed);
    }
}
