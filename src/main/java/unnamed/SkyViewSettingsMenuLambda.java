/*
 * Defers one of four SkyViewSettingsMenu row-content functions as a Composer-taking Function2. The
 * int held in the field named navigator picks the function. Each branch gets the same five stored
 * values in one order, then the Composer and the Integer flags, and invoke returns that function's
 * result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.SkyViewSettingsMenuKt;

import kotlin.jvm.functions.Function2;

public final class SkyViewSettingsMenuLambda implements Function2 {
    public final int navigator;
    public final boolean viewModel;
    public final long skyViewModel;
    public final boolean augmentedSkyViewModel;
    public final long list;
    public final long title;

    /**
     * Arguments are stored out of call order. The int goes to navigator, the three longs go to
     * skyViewModel, list and title, and the two booleans go to viewModel and
     * augmentedSkyViewModel. invoke then passes them as boolean, long, boolean, long, long.
     */
    public SkyViewSettingsMenuLambda(int i, long j, long j10, long j11, boolean z, boolean z2) {
        this.navigator = i;
        this.viewModel = z;
        this.skyViewModel = j;
        this.augmentedSkyViewModel = z2;
        this.list = j10;
        this.title = j11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 selects toggleRowContent, 1 switchRowContent and 2 checkboxRowContent. Any other
        // value, such as 3 or -1, falls through to radioRowContent.
        switch (this.navigator) {
            case 0:
                return SkyViewSettingsMenuKt.toggleRowContent(this.viewModel, this.skyViewModel, this.augmentedSkyViewModel, this.list, this.title, composer, intValue);
            case 1:
                return SkyViewSettingsMenuKt.switchRowContent(this.viewModel, this.skyViewModel, this.augmentedSkyViewModel, this.list, this.title, composer, intValue);
            case 2:
                return SkyViewSettingsMenuKt.checkboxRowContent(this.viewModel, this.skyViewModel, this.augmentedSkyViewModel, this.list, this.title, composer, intValue);
            default:
                return SkyViewSettingsMenuKt.radioRowContent(this.viewModel, this.skyViewModel, this.augmentedSkyViewModel, this.list, this.title, composer, intValue);
        }
    }
}
