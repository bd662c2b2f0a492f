/*
 * Bundles six untyped arguments with a case number into a no-argument callback whose work depends
 * on that number. Case 0 turns six integer states into a Joda DateTime in the default time zone,
 * case 1 either shows a short toast or opens the shared date-time picker seeded from the position
 * manager, and any other value forwards five arguments to a method on a
 * SupportedSurfaceCombination. Each case casts the stored arguments to the types it needs, so a
 * case paired with the wrong arguments fails with a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import androidx.camera.camera2.adapter.SupportedSurfaceCombination;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import com.sollazo.designsystem.state.DateTimePickerState;
import com.sollazo.feature.skyview.SkyViewViewModel;
import com.sollazo.mobileobservatorypro.DatePosition;
import com.sollazo.mobileobservatorypro.managers.JDPositionManager;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.joda.time.DateTime;
import org.joda.time.IllegalInstantException;
import org.joda.time.base.AbstractDateTime;

public final class SkyViewDateTimeThunk implements Function0 {

    public final int caseSelector;
    /**
     * Their types and order are fixed by caseSelector; for case 0 they are the year, month, day,
     * hour, minute and second states.
     */
    public final Object arg0, arg1, arg2, arg3, arg4, arg5;

    public SkyViewDateTimeThunk(Object arg0, Object arg1, Object arg2,
                                Object arg3, Object arg4, Object arg5, int caseSelector) {
        this.caseSelector = caseSelector;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public Object invoke() {
        switch (caseSelector) {
            case 0: {
                IntState year = (MutableIntState) arg0;
                IntState month = (MutableIntState) arg1;
                IntState day = (MutableIntState) arg2;
                IntState hour = (MutableIntState) arg3;
                IntState minute = (MutableIntState) arg4;
                IntState second = (MutableIntState) arg5;

                try {
                    // The states are read again for the retry. Example: on a day when clocks jump
                    // from 02:00 to 03:00, 2:30:00 throws and the retry builds 3:30:00 on the same
                    // date.
                    return new DateTime(year.getIntValue(), month.getIntValue(), day.getIntValue(),
                            hour.getIntValue(), minute.getIntValue(), second.getIntValue());
                } catch (IllegalInstantException e) {
                    // Local time falls into a DST gap: move one hour forward
                    return new DateTime(year.getIntValue(), month.getIntValue(), day.getIntValue(),
                            hour.getIntValue() + 1, minute.getIntValue(), second.getIntValue());
                }
            }

            case 1: {
                Context ctx = (Context) arg0;
                String futureMsg = (String) arg1;
                Resources resources = (Resources) arg2;
                JDPositionManager positionManager = (JDPositionManager) arg3;
                State showMessageState = (State) arg4;
                SkyViewViewModel viewModel = (SkyViewViewModel) arg5;

                // While this state holds true the picker is not opened; the toast shows futureMsg
                // and the case returns.
                if ((Boolean) showMessageState.getValue()) {
                    Toast.makeText(ctx, futureMsg, Toast.LENGTH_SHORT).show();
                } else {
                    MutableStateFlow pickerRequest = DateTimePickerState.pickerRequest;
                    String title = resources.getString(com.sollazo.mobileobservatory.R.string.SelectDateTime);

                    // Start the picker at the current simulation date, or fall back to the system clock
                    DatePosition simPosition = positionManager.getDatePositionCopy();
                    AbstractDateTime simDateTime;
                    LocalDate pickerDate;
                    // A missing position copy or a missing date-time drops to today's system date;
                    // the assignments inside the condition keep the values for use after it.
                    if (simPosition == null || (simDateTime = simPosition.getDateTime()) == null
                            || (pickerDate = LocalDate.of(simDateTime.r(), simDateTime.p(), simDateTime.i())) == null) {
                        pickerDate = LocalDate.now();
                    }

                    // Same for the time of day
                    DatePosition timePosition = positionManager.getDatePositionCopy();
                    // A second copy is requested here rather than reusing simPosition, so date and
                    // time are each read from their own copy.
                    AbstractDateTime timeDateTime;
                    LocalTime pickerTime;
                    if (timePosition == null || (timeDateTime = timePosition.getDateTime()) == null
                            || (pickerTime = LocalTime.of(timeDateTime.l(), timeDateTime.o(), timeDateTime.q())) == null) {
                        pickerTime = LocalTime.now();
                    }

                    // Opens the picker titled with the SelectDateTime string at the chosen date
                    // and time, handing it a ComposeLambdaDispatcher built with case 27, the view
                    // model and the position manager.
                    DateTimePickerState.show(
                            title,
                            pickerDate,
                            pickerTime,
                            new ComposeLambdaDispatcher(27, viewModel, positionManager));
                }
                return Unit.INSTANCE;
            }

            default: {
                SupportedSurfaceCombination self = (SupportedSurfaceCombination) arg0;
                SupportedSurfaceCombination.FeatureSettings featureSettings =
                        (SupportedSurfaceCombination.FeatureSettings) arg1;
                ArrayList configList = (ArrayList) arg2;
                LinkedHashMap configMap = (LinkedHashMap) arg3;
                List sizeLists = (List) arg4;
                ArrayList resultList = (ArrayList) arg5;
                SupportedSurfaceCombination.Companion companion = SupportedSurfaceCombination.Companion;

                // Passes the feature settings, both config collections, the size lists and the
                // result list in stored order and returns the call's result unchanged.
                return self.a(featureSettings, configList, configMap, sizeLists, resultList);
            }
        }
    }
}
