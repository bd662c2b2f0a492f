/*
 * Renders one of two composables with the same stored label, confirm and dismiss callbacks: kind 0
 * calls DeletePresetConfirmCard and every other kind calls bannerContent, each with the Composer
 * and Integer given to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.sollazo.feature.events.presentation.components.DeletePresetConfirmDialogKt;
import com.sollazo.feature.menu.presentation.components.MOSolarEclipsePromotionBannerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogOrBannerComposable implements Function2 {
	public final int kind;
	public final String label;
	public final Function0 onConfirm;
	public final Function0 onDismiss;

	/**
	 * kind is the last constructor argument even though it is the first field.
	 */
	public DialogOrBannerComposable(String label, Function0 onConfirm, Function0 onDismiss, int kind) {
		this.kind = kind;
		this.label = label;
		this.onConfirm = onConfirm;
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int i = kind;
		Function0 dismiss = onDismiss;
		Function0 confirm = onConfirm;
		String text = label;
		Composer composer = (Composer) p0;
		// Unboxing throws NullPointerException if the second argument is null.
		int intValue = (Integer) p1;
		switch (i) {
			case 0:
				return DeletePresetConfirmDialogKt.DeletePresetConfirmCard(text, confirm, dismiss, composer, intValue);
			default:
				return MOSolarEclipsePromotionBannerKt.bannerContent(text, confirm, dismiss, composer, intValue);
		}
	}
}
