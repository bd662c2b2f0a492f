/*
 * Holds the full argument list of a telescope control screen and replays it as a Function2.
 * invoke() takes the Composer from its first argument, never reads the second, and calls one of
 * two TelescopeControlScreenKt functions chosen by kind. Both calls pass the same stored values in
 * the same order and differ only in the target. A change to the stored state therefore has to be
 * made in the constructor, the fields and both call sites alike.
 */
package unnamed;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.core.telescope.model.MountAlignmentStatus;
import com.sollazo.core.telescope.model.MountDiagnostics;
import com.sollazo.core.telescope.model.SlewRate;
import com.sollazo.core.telescope.model.TelescopeConnectionState;
import com.sollazo.core.telescope.model.TelescopePosition;
import com.sollazo.core.telescope.model.TelescopeProtocol;
import com.sollazo.core.telescope.model.TrackingMode;
import com.sollazo.feature.telescope.domain.model.ConnectionMedium;
import com.sollazo.feature.telescope.presentation.control.ListNavigation;
import com.sollazo.feature.telescope.presentation.control.TelescopeControlScreenKt;
import com.sollazo.feature.telescope.presentation.control.model.GotoTargetDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TelescopeControlLambda implements Function2 {

	// Selects which screen composable invoke() calls
	public final int kind;

	// Captured variables
	public final TelescopeConnectionState connectionState;
	/**
	 * Forwarded second, right after the connection state, as a plain String.
	 */
	public final String address;
	public final ConnectionMedium medium;
	public final TelescopeProtocol protocol;
	public final TelescopePosition position;
	public final SlewRate slewRate;
	public final TrackingMode trackingMode;
	public final MountAlignmentStatus alignmentStatus;
	public final MountDiagnostics diagnostics;
	/**
	 * These are boxed Doubles, so latitude and longitude can be null; they are forwarded
	 * unchanged.
	 */
	public final Double latitude;
	public final Double longitude;
	public final GotoTarget gotoTarget;
	public final GotoTargetDetails gotoDetails;
	/**
	 * Three flags forwarded in this order. Swapping them still compiles, so their position is the
	 * only link to the target's parameters.
	 */
	public final boolean boolean_1;
	public final boolean boolean_2;
	public final boolean boolean_3;
	/**
	 * Forwarded after the three flags and before the first callback.
	 */
	public final ListNavigation navigation;
	/**
	 * First of twenty-four callbacks, forwarded in numeric order. Seventeen of them are Function0,
	 * so the compiler will not catch two of those being swapped between constructor, field and
	 * call.
	 */
	public final Function0 firstCallback;
	/**
	 * The Function2 callbacks sit at positions second, sixth and eighth; the Function1 callbacks
	 * sit at third, fifth, tenth and eleventh.
	 */
	public final Function2 secondCallback;
	public final Function1 thirdCallback;
	public final Function0 fourthCallback;
	public final Function1 fifthCallback;
	public final Function2 sixthCallback;
	public final Function0 seventhCallback;
	public final Function2 eighthCallback;
	public final Function0 ninthCallback;
	public final Function1 tenthCallback;
	/**
	 * This is the last Function1. twelfthCallback through twentyFourthCallback are thirteen
	 * Function0 values in a row, the stretch where a mix-up is hardest to spot.
	 */
	public final Function1 eleventhCallback;
	public final Function0 twelfthCallback;
	public final Function0 thirteenthCallback;
	public final Function0 fourteenthCallback;
	public final Function0 fifteenthCallback;
	public final Function0 sixteenthCallback;
	public final Function0 seventeenthCallback;
	public final Function0 eighteenthCallback;
	public final Function0 nineteenthCallback;
	public final Function0 twentiethCallback;
	public final Function0 twentyFirstCallback;
	public final Function0 twentySecondCallback;
	public final Function0 twentyThirdCallback;
	public final Function0 twentyFourthCallback;
	/**
	 * Three requesters are forwarded after the last callback, in field order.
	 */
	public final BringIntoViewRequester bringIntoViewRequester_1;
	public final BringIntoViewRequester bringIntoViewRequester_2;
	public final BringIntoViewRequester bringIntoViewRequester_3;
	/**
	 * Five ints are forwarded last, after the Composer, without any change such as
	 * updateChangedFlags.
	 */
	public final int changed;
	public final int changed1;
	public final int changed2;
	public final int changed3;
	public final int changed4;

	/**
	 * kind comes after the five ints. A caller that shifts one int by a position would store a
	 * wrong kind and change which screen is called.
	 */
	public TelescopeControlLambda(TelescopeConnectionState connectionState, String address,
	                       ConnectionMedium medium, TelescopeProtocol protocol,
	                       TelescopePosition position, SlewRate slewRate,
	                       TrackingMode trackingMode, MountAlignmentStatus alignmentStatus,
	                       MountDiagnostics diagnostics, Double latitude, Double longitude,
	                       GotoTarget gotoTarget, GotoTargetDetails gotoDetails,
	                       boolean boolean_1, boolean boolean_2, boolean boolean_3,
	                       ListNavigation navigation, Function0 firstCallback,
	                       Function2 secondCallback, Function1 thirdCallback,
	                       Function0 fourthCallback, Function1 fifthCallback,
	                       Function2 sixthCallback, Function0 seventhCallback,
	                       Function2 eighthCallback, Function0 ninthCallback,
	                       Function1 tenthCallback, Function1 eleventhCallback,
	                       Function0 twelfthCallback, Function0 thirteenthCallback,
	                       Function0 fourteenthCallback, Function0 fifteenthCallback,
	                       Function0 sixteenthCallback, Function0 seventeenthCallback,
	                       Function0 eighteenthCallback, Function0 nineteenthCallback,
	                       Function0 twentiethCallback, Function0 twentyFirstCallback,
	                       Function0 twentySecondCallback, Function0 twentyThirdCallback,
	                       Function0 twentyFourthCallback,
	                       BringIntoViewRequester bringIntoViewRequester_1,
	                       BringIntoViewRequester bringIntoViewRequester_2,
	                       BringIntoViewRequester bringIntoViewRequester_3, int changed, int changed1,
	                       int changed2, int changed3, int changed4, int kind) {
		// kind is stored first but read only in invoke(); no other field depends on it.
		this.kind = kind;
		this.connectionState = connectionState;
		this.address = address;
		this.medium = medium;
		this.protocol = protocol;
		this.position = position;
		this.slewRate = slewRate;
		this.trackingMode = trackingMode;
		this.alignmentStatus = alignmentStatus;
		this.diagnostics = diagnostics;
		this.latitude = latitude;
		this.longitude = longitude;
		this.gotoTarget = gotoTarget;
		this.gotoDetails = gotoDetails;
		this.boolean_1 = boolean_1;
		this.boolean_2 = boolean_2;
		this.boolean_3 = boolean_3;
		this.navigation = navigation;
		this.firstCallback = firstCallback;
		this.secondCallback = secondCallback;
		this.thirdCallback = thirdCallback;
		this.fourthCallback = fourthCallback;
		this.fifthCallback = fifthCallback;
		this.sixthCallback = sixthCallback;
		this.seventhCallback = seventhCallback;
		this.eighthCallback = eighthCallback;
		this.ninthCallback = ninthCallback;
		this.tenthCallback = tenthCallback;
		this.eleventhCallback = eleventhCallback;
		this.twelfthCallback = twelfthCallback;
		this.thirteenthCallback = thirteenthCallback;
		this.fourteenthCallback = fourteenthCallback;
		this.fifteenthCallback = fifteenthCallback;
		this.sixteenthCallback = sixteenthCallback;
		this.seventeenthCallback = seventeenthCallback;
		this.eighteenthCallback = eighteenthCallback;
		this.nineteenthCallback = nineteenthCallback;
		this.twentiethCallback = twentiethCallback;
		this.twentyFirstCallback = twentyFirstCallback;
		this.twentySecondCallback = twentySecondCallback;
		this.twentyThirdCallback = twentyThirdCallback;
		this.twentyFourthCallback = twentyFourthCallback;
		this.bringIntoViewRequester_1 = bringIntoViewRequester_1;
		this.bringIntoViewRequester_2 = bringIntoViewRequester_2;
		this.bringIntoViewRequester_3 = bringIntoViewRequester_3;
		this.changed = changed;
		this.changed1 = changed1;
		this.changed2 = changed2;
		this.changed3 = changed3;
		this.changed4 = changed4;
	}

	/**
	 * Both branches return Unit. Because p2 is ignored, the ints forwarded are always the ones
	 * fixed at construction.
	 */
	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (kind) {
			// Kind 0 calls telescopeControlContent with forty-four stored values, then the
			// Composer, then the five ints: fifty arguments in all.
			case 0: {
				// The Composer is passed between the third requester and changed, matching the
				// target's parameter order.
				TelescopeControlScreenKt.telescopeControlContent(
					connectionState,
					address,
					medium,
					protocol,
					position,
					slewRate,
					trackingMode,
					alignmentStatus,
					diagnostics,
					latitude,
					longitude,
					gotoTarget,
					gotoDetails,
					boolean_1,
					boolean_2,
					boolean_3,
					navigation,
					firstCallback,
					secondCallback,
					thirdCallback,
					fourthCallback,
					fifthCallback,
					sixthCallback,
					seventhCallback,
					eighthCallback,
					ninthCallback,
					tenthCallback,
					eleventhCallback,
					twelfthCallback,
					thirteenthCallback,
					fourteenthCallback,
					fifteenthCallback,
					sixteenthCallback,
					seventeenthCallback,
					eighteenthCallback,
					nineteenthCallback,
					twentiethCallback,
					twentyFirstCallback,
					twentySecondCallback,
					twentyThirdCallback,
					twentyFourthCallback,
					bringIntoViewRequester_1,
					bringIntoViewRequester_2,
					bringIntoViewRequester_3,
					(Composer) p1,
					changed,
					changed1,
					changed2,
					changed3,
					changed4);
			} return Unit.INSTANCE;
			// Any other kind, negatives included, calls telescopeControlLayout with exactly the
			// same argument list.
			default: {
				// This list must stay identical to the one above; the two calls differ only in the
				// function named.
				TelescopeControlScreenKt.telescopeControlLayout(
					connectionState,
					address,
					medium,
					protocol,
					position,
					slewRate,
					trackingMode,
					alignmentStatus,
					diagnostics,
					latitude,
					longitude,
					gotoTarget,
					gotoDetails,
					boolean_1,
					boolean_2,
					boolean_3,
					navigation,
					firstCallback,
					secondCallback,
					thirdCallback,
					fourthCallback,
					fifthCallback,
					sixthCallback,
					seventhCallback,
					eighthCallback,
					ninthCallback,
					tenthCallback,
					eleventhCallback,
					twelfthCallback,
					thirteenthCallback,
					fourteenthCallback,
					fifteenthCallback,
					sixteenthCallback,
					seventeenthCallback,
					eighteenthCallback,
					nineteenthCallback,
					twentiethCallback,
					twentyFirstCallback,
					twentySecondCallback,
					twentyThirdCallback,
					twentyFourthCallback,
					bringIntoViewRequester_1,
					bringIntoViewRequester_2,
					bringIntoViewRequester_3,
					(Composer) p1,
					changed,
					changed1,
					changed2,
					changed3,
					changed4);
			} return Unit.INSTANCE;
		}
	}
}
