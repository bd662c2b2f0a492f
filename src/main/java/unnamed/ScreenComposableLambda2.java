/*
 * Forwards a stored long and the Compose call arguments to one of thirty composable functions,
 * chosen by a fixed index. The targets sit in location, design-system, sky view, notification,
 * object-detail, object-list and menu screen classes.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda2 implements Function2 {
    /**
     * Set once in the constructor. Indices 0 to 28 each name one target, and any other value,
     * negatives included, reaches the ObservatoryDashboardScreenKt branch.
     */
    public final int switchIndex;
    /**
     * Passed unchanged as the first argument of every target. This class never reads or alters it,
     * so its meaning lies with the called function.
     */
    public final long argument;

    /**
     * The long comes first and the index second, the reverse of the field order, so swapping them
     * at a call site silently selects another target.
     */
    public ScreenComposableLambda2(long j, int i) {
        this.switchIndex = i;
        this.argument = j;
    }

    /**
     * p1 must be a Composer and p2 a non-null Integer, or the cast or the unboxing throws before
     * any target runs. The target's return value is returned unchanged.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = (Integer) p2;
        return switch (this.switchIndex) {
            // Several indices share one class and each picks a different function of it: 0 and 1
            // in HorizonEditorDialogKt, 7 and 8 in MOTopAppBarKt, 9 and 10 in NavigateSubmenuKt,
            // and 12 to 26 in ObjectDetailScreenKt.
            case 0 -> com.sollazo.feature.location.presentation.HorizonEditorDialogKt.f(this.argument, composer, changedFlags);
            case 1 -> com.sollazo.feature.location.presentation.HorizonEditorDialogKt.i(this.argument, composer, changedFlags);
            case 2 -> com.sollazo.designsystem.component.MOFeatureInfoBottomSheetKt.b(this.argument, composer, changedFlags);
            case 3 -> com.sollazo.designsystem.component.MOScaffoldKt.b(this.argument, composer, changedFlags);
            case 4 -> com.sollazo.designsystem.component.selection.MOSelectionActionsBottomSheetKt.a(this.argument, composer, changedFlags);
            case 5 -> com.sollazo.designsystem.component.selection.MOSelectionModeTopBarKt.b(this.argument, composer, changedFlags);
            case 6 -> com.sollazo.designsystem.component.MOSnackbarKt.d(this.argument, composer, changedFlags);
            case 7 -> com.sollazo.designsystem.component.MOTopAppBarKt.a(this.argument, composer, changedFlags);
            case 8 -> com.sollazo.designsystem.component.MOTopAppBarKt.l(this.argument, composer, changedFlags);
            case 9 -> com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt.a(this.argument, composer, changedFlags);
            case 10 -> com.sollazo.mobileobservatorypro.presentation.compose.skyview.NavigateSubmenuKt.c(this.argument, composer, changedFlags);
            case 11 -> com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt.h(this.argument, composer, changedFlags);
            // Fifteen consecutive indices, 12 to 26, target ObjectDetailScreenKt. Renumbering a
            // case changes what every existing instance built with that index draws.
            case 12 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.e(this.argument, composer, changedFlags);
            case 13 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.M(this.argument, composer, changedFlags);
            case 14 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.Y(this.argument, composer, changedFlags);
            case 15 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.E(this.argument, composer, changedFlags);
            case 16 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.b0(this.argument, composer, changedFlags);
            case 17 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.a(this.argument, composer, changedFlags);
            case 18 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.d(this.argument, composer, changedFlags);
            case 19 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.I(this.argument, composer, changedFlags);
            case 20 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.v0(this.argument, composer, changedFlags);
            case 21 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.q0(this.argument, composer, changedFlags);
            case 22 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.h(this.argument, composer, changedFlags);
            case 23 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.t0(this.argument, composer, changedFlags);
            case 24 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.T(this.argument, composer, changedFlags);
            case 25 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.A0(this.argument, composer, changedFlags);
            case 26 -> com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailScreenKt.B(this.argument, composer, changedFlags);
            case 27 -> com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt.f(this.argument, composer, changedFlags);
            case 28 -> com.sollazo.mobileobservatorypro.feature.objectlist.presentation.ObjectListScreenKt.v(this.argument, composer, changedFlags);
            // Taken for index 29 and any other value not matched above.
            default -> com.sollazo.feature.menu.presentation.ObservatoryDashboardScreenKt.s(this.argument, composer, changedFlags);
        };
    }
}
