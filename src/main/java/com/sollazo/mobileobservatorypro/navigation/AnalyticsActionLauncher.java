/*
 * Zero-argument callback that, when invoked, builds one of two block objects from the analytics
 * manager and two mutable states, then passes that block with the captured coroutine scope to
 * BuildersKt.d. The variant fixed at construction picks the block: 0 picks the $23 block and any
 * other value picks the $24 block. The constructor sets every captured value once, and invoke only
 * reads them.
 */
package com.sollazo.mobileobservatorypro.navigation;

import androidx.compose.runtime.MutableState;

import com.sollazo.mobileobservatorypro.analytics.AnalyticsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsActionLauncher implements Function0 {

    // Selects which analytics coroutine is launched
    public final int variant;
    public final CoroutineScope $coroutineScope;
    public final AnalyticsManager $analyticsManager;
    /**
     * Bound from the constructor's selectedTab parameter and passed to either block as its second
     * argument.
     */
    public final MutableState $firstState;
    /**
     * Bound from the constructor's selectedScene parameter and passed to either block as its third
     * argument.
     */
    public final MutableState $secondState;

    /**
     * The id arrives last but is stored as variant; any nonzero id takes the default branch.
     */
    public AnalyticsActionLauncher(final CoroutineScope coroutineScope,
                                   final AnalyticsManager analyticsManager,
                                   final MutableState selectedTab,
                                   final MutableState selectedScene,
                                   final int id) {
        this.variant = id;
        this.$coroutineScope = coroutineScope;
        this.$analyticsManager = analyticsManager;
        this.$firstState = selectedTab;
        this.$secondState = selectedScene;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState secondState = this.$secondState;
        MutableState firstState = this.$firstState;
        AnalyticsManager analyticsManager = this.$analyticsManager;
        CoroutineScope coroutineScope = this.$coroutineScope;
        switch (this.variant) {
            case 0:
                MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$23$1$1 block =
                        new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$23$1$1(analyticsManager, firstState, secondState, null);
                BuildersKt.d(coroutineScope, null, null, block, 3);
                break;
            default:
                MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$24$1$1 otherBlock =
                        new MobileObservatoryAppKt$MobileObservatoryApp$26$1$1$2$1$24$1$1(analyticsManager, firstState, secondState, null);
                BuildersKt.d(coroutineScope, null, null, otherBlock, 3);
                break;
        }
        // Both branches return Unit, so nothing from the block's work reaches the caller.
        return unit;
    }
}
