/*
 * Packs the arguments for one of ten composable calls into six Object slots, an int and a kind
 * code, so one Function2 class covers them all. invoke() gets the Composer as its first argument
 * and an Integer as its second, then switches on kind. Each branch casts the slots back to the
 * types its call needs and makes the call. The typed constructors fix kind and store their
 * parameters in slots whose order differs from the parameter list. Each branch's slot order is
 * therefore the contract those constructors must follow.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.ramcosta.composedestinations.manualcomposablecalls.DestinationLambda;
import com.ramcosta.composedestinations.spec.DestinationStyleKt;
import com.ramcosta.composedestinations.spec.TypedDestinationSpec;
import com.sollazo.designsystem.component.ZoomableImageDialogKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsBottomSheetKt;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.NotificationsUiState;
import com.sollazo.mobileobservatorypro.feature.search.presentation.components.SkyAreaSearchFormKt;
import com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation.components.SceneDetailsBottomSheetKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchableComposeLambda implements Function2 {

	/**
	 * These are the values for kind. DIALOG_LAMBDA_2 and any value outside 0 to 8 both reach the
	 * default branch.
	 */
	static final int BOTTOM_SHEET_SCAFFOLD = 0;
	static final int COMPOSE_BODY_WITH_CONTENT = 1;
	static final int NAVIGATION_DESTINATION = 2;
	static final int DRAW_AURORA_TAB = 3;
	static final int SHOW_ISS_PASSES = 4;
	static final int EDIT_SCENE_DIALOG = 5;
	static final int AXIS_FIELD_ROW = 6;
	static final int TIME_PICKER = 7;
	static final int MODAL_NAV_RAIL = 8;
	static final int DIALOG_LAMBDA_2 = 9;

	// Selects the composable that invoke() calls
	public final int kind;

	/**
	 * Generic slots whose meaning depends on kind. Each branch casts them, so a slot holding the
	 * wrong type throws ClassCastException only when invoke() runs.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;
	public final Object sixth;
	/**
	 * Passed after the Composer to most targets. MODAL_NAV_RAIL and COMPOSE_BODY_WITH_CONTENT pass
	 * it through updateChangedFlags first. The dialog branch passes it as an ordinary argument
	 * before the List.
	 */
	public final int bits;

	/**
	 * Kinds 0, 1, 2, 5, 6 and 7 have no typed constructor, so they are built here with kind and
	 * all slots supplied by the caller.
	 */
	public SwitchableComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int bits, int kind) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.sixth = sixth;
		this.bits = bits;
	}

	/**
	 * The first Function0 goes to fifth and the List to sixth. These are the slots the default
	 * branch reads for dialogScaffold's first and seventh arguments.
	 */
	public SwitchableComposeLambda(Function0 fifth,
	                               Function0 first,
	                               Function0 second,
	                               Modifier third,
	                               Bitmap fourth,
	                               int bits,
	                               List sixth) {
		this.kind = DIALOG_LAMBDA_2;
		this.fifth = fifth;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.bits = bits;
		this.sixth = sixth;
	}

	/**
	 * The Function2 content is stored in first and the back state in sixth, the slots the
	 * MODAL_NAV_RAIL branch reads them from.
	 */
	public SwitchableComposeLambda(Function0 fifth,
	                               ModalWideNavigationRailProperties second,
	                               Function1 third,
	                               Function0 fourth,
	                               RailPredictiveBackState sixth,
	                               Function2 first,
	                               int bits) {
		this.kind = MODAL_NAV_RAIL;
		this.fifth = fifth;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sixth = sixth;
		this.first = first;
		this.bits = bits;
	}

	/**
	 * This overload and the next differ only in whether the fourth parameter is a Function1 or a
	 * Function0, and that difference decides the kind.
	 */
	public SwitchableComposeLambda(NotificationsUiState state,
	                               Function1 second,
	                               Function1 third,
	                               Function1 fourth,
	                               Function1 sixth,
	                               Function0 fifth,
	                               int bits) {
		this.kind = SHOW_ISS_PASSES;
		this.first = state;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.sixth = sixth;
		this.fifth = fifth;
		this.bits = bits;
	}

	/**
	 * Here the first Function0 lands in fifth and the last Function1 in fourth, following
	 * drawAuroraTabContent's argument order.
	 */
	public SwitchableComposeLambda(NotificationsUiState state,
	                               Function1 second,
	                               Function1 third,
	                               Function0 fifth,
	                               Function1 fourth,
	                               Function0 sixth,
	                               int bits) {
		this.kind = DRAW_AURORA_TAB;
		this.first = state;
		this.second = second;
		this.third = third;
		this.fifth = fifth;
		this.fourth = fourth;
		this.sixth = sixth;
		this.bits = bits;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// Unboxing throws if p2 is null or not an Integer, even though only the default branch
		// uses the value.
		int changed = (int) p2;
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case SHOW_ISS_PASSES: {
				NotificationsBottomSheetKt.showIssPassesTab(
					                                        (NotificationsUiState) first,
					                                        (Function1) second,
					                                        (Function1) third,
					                                        (Function1) fourth,
					                                        (Function1) sixth,
					                                        (Function0) fifth,
					                                        (Composer) p1,
					                                        bits);
			} return unit;
			case DRAW_AURORA_TAB: {
				NotificationsBottomSheetKt.drawAuroraTabContent(
					(NotificationsUiState) first,
					(Function1) second,
					(Function1) third,
					(Function0) fifth,
					(Function1) fourth,
					(Function0) sixth,
					(Composer) p1,
					bits);
			} return unit;
			case MODAL_NAV_RAIL: {
				// The low bit is set before updateChangedFlags, so bits of 6 is passed in as 7.
				WideNavigationRail_androidKt.ModalWideNavigationRailDialog(
					(Function0) fifth,
					(ModalWideNavigationRailProperties) second,
					(Function1) third,
					(Function0) fourth,
					(RailPredictiveBackState) sixth,
					(Function2) first,
					(Composer) p1,
					RecomposeScopeImplKt.updateChangedFlags(bits | 1));
			} return unit;
			// Here the low bit is set after updateChangedFlags, so the final value always has bit
			// 0 set. The five remaining slots become the lambda's leading arguments in slot order.
			case COMPOSE_BODY_WITH_CONTENT: {
				ComposableLambdaImpl composableImpl = (ComposableLambdaImpl) first;
				composableImpl.invoke(second, third, fourth, fifth, sixth,
					(Composer) p1, RecomposeScopeImplKt.updateChangedFlags(bits) | 1);
			} return unit;
			// This is the only branch that returns its callee's result rather than Unit, and the
			// only one that passes p2 on. Although it is written in the middle, it handles
			// DIALOG_LAMBDA_2 and every unknown kind.
			default: {
				return ZoomableImageDialogKt.dialogScaffold(
					(Function0) fifth,
					(Function0) first,
					(Function0) second,
					(Modifier) third,
					(Bitmap) fourth,
					bits,
					(List) sixth,
					(Composer) p1,
					changed);
			}
			// Four Function2 slots come first, then the Function0 in fifth and the SheetState in
			// sixth.
			case BOTTOM_SHEET_SCAFFOLD: {
				BottomSheetScaffoldKt.a(
					(Function2) first,
					(Function2) second,
					(Function2) third,
					(Function2) fourth,
					(Function0) fifth,
					(SheetState) sixth,
					(Composer) p1,
					bits);
			} return unit;
			case NAVIGATION_DESTINATION: {
				// Slots are read in order first to sixth, as in the edit-scene, axis-row and
				// time-picker branches.
				DestinationStyleKt.a(
					(AnimatedVisibilityScope) first,
					(TypedDestinationSpec) second,
					(NavHostController) third,
					(NavBackStackEntry) fourth,
					(Function3) fifth,
					(DestinationLambda) sixth,
					(Composer) p1,
					bits);
			} return unit;
			case EDIT_SCENE_DIALOG: {
				SceneDetailsBottomSheetKt.showEditSceneDialog(
					(String) first,
					(String) second,
					(Function1) third,
					(Function1) fourth,
					(Function0) fifth,
					(Function0) sixth,
					(Composer) p1,
					bits);
			} return unit;
			case AXIS_FIELD_ROW: {
				// Strings and callbacks alternate here, so the general constructor's caller must
				// supply them in exactly this slot order.
				SkyAreaSearchFormKt.showAxisFieldRow(
					(String) first,
					(Function1) second,
					(String) third,
					(String) fourth,
					(Function1) fifth,
					(String) sixth,
					(Composer) p1,
					bits);
			} return unit;
			case TIME_PICKER: {
				// The MeasurePolicy comes from fourth, and both Shape slots are read, fifth before
				// sixth.
				TimePickerKt.g(
					(Modifier) first,
					(TimePickerState) second,
					(TimePickerColors) third,
					(MeasurePolicy) fourth,
					(Shape) fifth,
					(Shape) sixth,
					(Composer) p1,
					bits);
			} return unit;
		}
	}
}
