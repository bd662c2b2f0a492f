/*
 * Packs many unrelated one-argument lambdas into one Function1 class. The id fixed at construction
 * picks which case invoke runs, and every case casts its argument to the type that case expects,
 * so a wrong argument type throws ClassCastException. The cases cover billing offer filters and
 * key extractors, eclipse contact filtering and mapping, semantics and drawing callbacks, carousel
 * and camera state rebuilt from saved values, and a full celestial object table read. Ids with no
 * case of their own, including 29 and any negative id, run the database read in default.
 */
package unnamed;

import android.content.Context;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.BringIntoViewSpec_androidKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import androidx.compose.runtime.ComputedProvidableCompositionLocal;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.maps.android.compose.CameraPositionState;
import com.sollazo.billing.repository.BillingOfferSelector;
import com.sollazo.billing.repository.OneTimeOfferCandidate;
import com.sollazo.billing.repository.SubscriptionOfferCandidate;
import com.sollazo.database.dao.CelestialObjectDao_Impl;
import com.sollazo.database.entity.CelestialObjectEntity;
import com.sollazo.feature.events.presentation.EclipseContactUiModel;
import com.sollazo.feature.events.presentation.TimeSelectionPhaseOption;
import com.sollazo.mobileobservatorypro.domain.usecase.CalculateEventTimeOptionsUseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class DispatchFunction12 implements Function1 {
    /**
     * Set once at construction and never changed, so one instance always runs the same case.
     */
    public final int id;

    public DispatchFunction12(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Several key extractors return this empty string in place of a null id, so a missing id
        // and an empty id map to the same key.
        String empty = "";
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                // Reading the static field makes sure BasicTextFieldKt is initialized; the value
                // itself is discarded and Unit is returned whatever obj is.
                TextFieldDecorator decorator = BasicTextFieldKt.a;
                return unit;
            }
            case 1: {
                Long value = (Long) obj;
                // Identity on a Long; unboxing throws NullPointerException for null, so a null
                // never gets through.
                value.longValue();
                return value;
            }
            case 2: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                // True only for a one-time candidate that carries no offer id and is not a
                // purchase option.
                return candidate.offerId == null && !candidate.isPurchaseOption;
            }
            case 3: {
                SubscriptionOfferCandidate candidate = (SubscriptionOfferCandidate) obj;
                candidate.getClass();
                // equals is called on basePlanId, so a null base plan id throws instead of
                // returning false.
                return candidate.basePlanId.equals("yearly-base");
            }
            case 4: {
                SubscriptionOfferCandidate candidate = (SubscriptionOfferCandidate) obj;
                candidate.getClass();
                return candidate.offerTags.contains("eclipse2026");
            }
            case 5: {
                SubscriptionOfferCandidate candidate = (SubscriptionOfferCandidate) obj;
                candidate.getClass();
                return BillingOfferSelector.findOfferDetails(candidate) != null;
            }
            case 6: {
                SubscriptionOfferCandidate candidate = (SubscriptionOfferCandidate) obj;
                candidate.getClass();
                String offerId = candidate.offerId;
                return offerId != null ? offerId : empty;
            }
            case 7: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                String optionId = candidate.purchaseOptionId;
                return optionId != null ? optionId : empty;
            }
            case 8: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                return candidate.productId.equals("lifetime-purchase");
            }
            case 9: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                return candidate.offerTags.contains("eclipse2026");
            }
            case 10: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                String optionId = candidate.purchaseOptionId;
                // All three must hold: the candidate is a purchase option, the option id is
                // non-null, and StringsKt.A returns false for it; the null check comes first, so
                // StringsKt.A never receives null.
                return candidate.isPurchaseOption && optionId != null && !StringsKt.A(optionId);
            }
            case 11: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                String offerId = candidate.offerId;
                return offerId != null ? offerId : empty;
            }
            case 12: {
                OneTimeOfferCandidate candidate = (OneTimeOfferCandidate) obj;
                candidate.getClass();
                String optionId = candidate.purchaseOptionId;
                return optionId != null ? optionId : empty;
            }
            case 13: {
                SubscriptionOfferCandidate candidate = (SubscriptionOfferCandidate) obj;
                candidate.getClass();
                // Subscription candidates without an offer id pass; case 2 adds a purchase-option
                // test for one-time candidates.
                return candidate.offerId == null;
            }
            case 14: {
                Byte value = (Byte) obj;
                value.byteValue();
                // Two uppercase hex digits per byte; Formatter treats a negative Byte as unsigned,
                // so -1 gives FF and 10 gives 0A.
                return String.format("%02X", Arrays.copyOf(new Object[]{value}, 1));
            }
            case 15:
                ((ContentDrawScope) obj).s2();
                return unit;
            case 16:
                // Ignores obj entirely and always accepts.
                return Boolean.TRUE;
            case 17: {
                // The Context comes from the composition local
                // AndroidCompositionLocals_androidKt.b, read through scope, and the returned spec
                // is whichever one the device feature check below selects.
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) obj;
                ComputedProvidableCompositionLocal localSpec = BringIntoViewSpec_androidKt.a;
                Object spec;
                // Leanback (TV) devices get a separate scroll spec
                if (!((Context) scope.getCurrentValue(AndroidCompositionLocals_androidKt.b)).getPackageManager()
                        .hasSystemFeature("android.software.leanback")) {
                    BringIntoViewSpec.a.getClass();
                    spec = BringIntoViewSpec.Companion.c;
                } else {
                    spec = BringIntoViewSpec_androidKt.b;
                }
                return spec;
            }
            case 18: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Role.b.getClass();
                // Passes role value 0 to SemanticsPropertiesKt.r; cases 25 and 26 pass Role.j
                // instead and are identical to each other.
                SemanticsPropertiesKt.r(receiver, 0);
                return unit;
            }
            case 19:
                ((ContentDrawScope) obj).s2();
                return unit;
            case 20: {
                EclipseContactUiModel contact = (EclipseContactUiModel) obj;
                int stability = CalculateEventTimeOptionsUseCase.STABILITY;
                contact.getClass();
                // Keeps only contacts that are visible and have a Julian day. Case 21 unboxes jd
                // with no fallback, so only contacts that pass here can be mapped there without a
                // NullPointerException.
                return contact.isVisible() && contact.getJd() != null;
            }
            case 21: {
                EclipseContactUiModel contact = (EclipseContactUiModel) obj;
                int stability = CalculateEventTimeOptionsUseCase.STABILITY;
                contact.getClass();
                String label = contact.getLabel();
                String time = contact.getTime();
                Double jd = contact.getJd();
                // A null jd throws here, before any option is built; label and time pass through
                // as they are.
                jd.getClass();
                double julianDay = jd;
                return new TimeSelectionPhaseOption(label, time, julianDay);
            }
            case 22: {
                CameraPosition position = (CameraPosition) obj;
                CameraPositionState.Companion companion = CameraPositionState.Companion;
                position.getClass();
                // Wraps the given camera position in a new CameraPositionState; a null position
                // throws before construction.
                return new CameraPositionState(position);
            }
            case 23:
                ((FrameInfo) obj).getClass();
                // Only checks that the frame is non-null, then accepts it.
                return Boolean.TRUE;
            case 24:
                // Does nothing and returns Unit for any argument, including null.
                return unit;
            case 25: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Role.b.getClass();
                SemanticsPropertiesKt.r(receiver, Role.j);
                return unit;
            }
            case 26: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Role.b.getClass();
                SemanticsPropertiesKt.r(receiver, Role.j);
                return unit;
            }
            case 27: {
                List list = (List) obj;
                // Restores state from a two-item list: item 0 is the page as an Integer, item 1 is
                // the offset as a Float, e.g. [3, 0.25f] gives page 3 and offset 0.25. A shorter
                // list throws IndexOutOfBoundsException, and a null item throws
                // NullPointerException.
                Object first = list.get(0);
                first.getClass();
                int page = (Integer) first;
                Object second = list.get(1);
                second.getClass();
                float pageOffset = (Float) second;
                // The whole list goes to the page count lambda with tag 0; case 28 uses tag 1 and
                // builds a CarouselState.
                CarouselPageCountFunction0 pageCount = new CarouselPageCountFunction0(list, 0);
                return new CarouselPagerState(page, pageOffset, pageCount);
            }
            case 28: {
                List list = (List) obj;
                Object companion = CarouselState.b;
                Object first = list.get(0);
                first.getClass();
                int page = (Integer) first;
                Object second = list.get(1);
                second.getClass();
                float pageOffset = (Float) second;
                CarouselPageCountFunction0 pageCount = new CarouselPageCountFunction0(list, 1);
                return new CarouselState(page, pageOffset, pageCount);
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                CelestialObjectDao_Impl.Companion companion = CelestialObjectDao_Impl.Companion;
                connection.getClass();
                // Reads every row of celestial_objects sorted by name; an empty table gives an
                // empty list.
                SQLiteStatement statement = connection.prepare("SELECT * FROM celestial_objects ORDER BY name");
                ArrayList list;
                try {
                    // SQLiteStatementUtil.d is called once per column name before the loop, and
                    // its results are reused for each row.
                    int idIndex = SQLiteStatementUtil.d(statement, "id");
                    int nameIndex = SQLiteStatementUtil.d(statement, "name");
                    int typeIndex = SQLiteStatementUtil.d(statement, "type");
                    int rightAscensionIndex = SQLiteStatementUtil.d(statement, "right_ascension");
                    int declinationIndex = SQLiteStatementUtil.d(statement, "declination");
                    int epochIndex = SQLiteStatementUtil.d(statement, "epoch");
                    int magnitudeIndex = SQLiteStatementUtil.d(statement, "magnitude");
                    int descriptionIndex = SQLiteStatementUtil.d(statement, "description");
                    int constellationIndex = SQLiteStatementUtil.d(statement, "constellation");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        String objectId = statement.i2(idIndex);
                        String name = statement.i2(nameIndex);
                        String type = statement.i2(typeIndex);
                        double rightAscension = statement.getDouble(rightAscensionIndex);
                        double declination = statement.getDouble(declinationIndex);
                        double epoch = statement.getDouble(epochIndex);
                        // Only magnitude, description and constellation are tested with isNull and
                        // can become null; the other six columns are read directly.
                        Double magnitude = statement.isNull(magnitudeIndex)
                                ? null : Double.valueOf(statement.getDouble(magnitudeIndex));
                        String description = statement.isNull(descriptionIndex) ? null : statement.i2(descriptionIndex);
                        String constellation = statement.isNull(constellationIndex)
                                ? null : statement.i2(constellationIndex);
                        // Arguments follow the entity constructor's order: id, name, type, right
                        // ascension, declination and epoch, then the three nullable fields.
                        list.add(new CelestialObjectEntity(objectId, name, type, rightAscension, declination, epoch,
                                magnitude, description, constellation));
                    }
                } finally {
                    // Runs whether the loop finishes or throws, so the prepared statement is
                    // closed on every path before the list is returned or the error propagates.
                    statement.close();
                }
                return list;
            }
        }
    }
}
