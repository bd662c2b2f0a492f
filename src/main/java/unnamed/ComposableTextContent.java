/*
 * Holds the arguments for one of four text-related composables and replays that call when invoked
 * with a Composer and an int. Each constructor fixes variant and stores its values in shared,
 * loosely typed fields, so data carries an AnnotatedString for variants 0 and 1, a String for 2,
 * and a DateTime for 3. invoke casts the fields back to the types its chosen callee needs, which
 * works because variant and the field contents always come from the same constructor. Every branch
 * sets bit 0 on the first mask, passes the second mask as is, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.sollazo.designsystem.component.MOWheelDateTimePickerKt;
import com.sollazo.designsystem.component.WheelPickerMode;
import com.sollazo.mobileobservatorypro.feature.notifications.presentation.IssNotificationsSectionKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.joda.time.DateTime;

public final class ComposableTextContent implements Function2 {
    /**
     * 0 selects BasicText, 1 ClickableText, 2 IssNotificationsSection, and any other value the
     * wheel date-time picker. The constructors set only 0 to 3.
     */
    public final int variant;
    public final Modifier modifier;
    public final boolean isVisible;
    public final int flags;
    public final int extraFlags;
    public final Object data;
    public final Function1 onAction;
    /**
     * A TextStyle for variants 0 and 1, a Function1 for 2, and a Function0 for 3.
     */
    public final Object config;
    /**
     * A Map for variant 0, a Function1 for 1 and 2, and a WheelPickerMode for 3.
     */
    public final Object extra;
    public final int changedBits;
    public final int changedBits1;

    /**
     * The only constructor whose data is a String. Its argument order mirrors the
     * IssNotificationsSection call, so the fields go out in the same order they came in.
     */
    public ComposableTextContent(final Modifier modifier, final boolean isVisible, final int flags, final int extraFlags, final String data, final Function1 onAction, final Function1 config, final Function1 extra, final int changedBits, final int changedBits1) {
        variant = 2;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.data = data;
        this.onAction = onAction;
        this.config = config;
        this.extra = extra;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * Variants 0 and 1 take the same kinds of values in a different order, and Java tells the
     * overloads apart by the type at each position. For example, the fourth parameter is a
     * Function1 here and a boolean in the next constructor.
     */
    public ComposableTextContent(final AnnotatedString data, final Modifier modifier, final TextStyle config, final Function1 onAction, final int flags, final boolean isVisible, final int extraFlags, final Map extra, final int changedBits, final int changedBits1) {
        variant = 0;
        this.data = data;
        this.modifier = modifier;
        this.config = config;
        this.onAction = onAction;
        this.flags = flags;
        this.isVisible = isVisible;
        this.extraFlags = extraFlags;
        this.extra = extra;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    public ComposableTextContent(final AnnotatedString data, final Modifier modifier, final TextStyle config, final boolean isVisible, final int flags, final int extraFlags, final Function1 onAction, final Function1 extra, final int changedBits, final int changedBits1) {
        variant = 1;
        this.data = data;
        this.modifier = modifier;
        this.config = config;
        this.isVisible = isVisible;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.onAction = onAction;
        this.extra = extra;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    /**
     * The only variant whose data is a DateTime and whose config is a no-argument callback; invoke
     * casts both back to those types.
     */
    public ComposableTextContent(final DateTime data, final boolean isVisible, final Function0 config, final Function1 onAction, final Modifier modifier, final WheelPickerMode extra, final int flags, final int extraFlags, final int changedBits, final int changedBits1) {
        variant = 3;
        this.data = data;
        this.isVisible = isVisible;
        this.config = config;
        this.onAction = onAction;
        this.modifier = modifier;
        this.extra = extra;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        if (variant != 0) {
            if (variant != 1) {
                if (variant != 2) {
                    final Composer composer = (Composer) o;
                    ((Integer) o2).intValue();
                    // Reached for variant 3 and for any value other than 0, 1 or 2. With fields
                    // set by the DateTime constructor, the DateTime, Function0 and WheelPickerMode
                    // casts all succeed.
                    MOWheelDateTimePickerKt.MOWheelDateTimePicker(
                            (DateTime) this.data, this.isVisible,
                            (Function0) this.config, this.onAction, this.modifier,
                            (WheelPickerMode) this.extra, this.flags,
                            this.extraFlags,
                            composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                            this.changedBits1);
                    return Unit.INSTANCE;
                }
                final Composer composer2 = (Composer) o;
                ((Integer) o2).intValue();
                IssNotificationsSectionKt.IssNotificationsSection(
                        this.modifier, this.isVisible, this.flags,
                        this.extraFlags, (String) this.data,
                        this.onAction, (Function1) this.config,
                        (Function1) this.extra, composer2,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                        this.changedBits1);
                return Unit.INSTANCE;
            }
            final Composer composer3 = (Composer) o;
            ((Integer) o2).intValue();
            // Here the boolean goes fourth and onAction seventh, unlike BasicText below, where
            // onAction is fourth and the boolean sixth. The stored fields are placed to match each
            // callee's parameter order.
            ClickableTextKt.ClickableText_4YKlhWE(
                    (AnnotatedString) this.data, this.modifier,
                    (TextStyle) this.config, this.isVisible, this.flags,
                    this.extraFlags, this.onAction, (Function1) this.extra, composer3,
                    RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                    this.changedBits1);
            return Unit.INSTANCE;
        }
        final Composer composer4 = (Composer) o;
        ((Integer) o2).intValue();
        BasicTextKt.BasicText_4YKlhWE(
                (AnnotatedString) this.data, this.modifier,
                (TextStyle) this.config, this.onAction, this.flags,
                this.isVisible, this.extraFlags, (Map) this.extra, composer4,
                RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1),
                this.changedBits1);
        return Unit.INSTANCE;
    }
}
