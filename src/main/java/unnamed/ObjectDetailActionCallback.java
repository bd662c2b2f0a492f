/*
 * Forwards two arguments to the stored ObjectDetailViewModel, with kind choosing the action. Kinds
 * 0 and 1 call updateBitmap, 2 sets the time controller from a date and a time, 3 sets timeStep
 * from the first argument, and 4 or any other kind calls updateOffset. Each cast throws
 * ClassCastException if the caller passes the wrong types for the kind.
 */
package unnamed;

import android.graphics.Bitmap;

import com.sollazo.domain.model.TimeStep;
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailViewModel;

import java.time.LocalDate;
import java.time.LocalTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ObjectDetailActionCallback implements Function2 {
	public final int kind;
	public final ObjectDetailViewModel viewModel;

	public ObjectDetailActionCallback(ObjectDetailViewModel objectDetailViewModel, int i) {
		this.kind = i;
		this.viewModel = objectDetailViewModel;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		int i = kind;
		Unit unit;
		ObjectDetailViewModel objectDetailViewModel = this.viewModel;
		switch (i) {
			case 0:
				objectDetailViewModel.updateBitmap((Bitmap) p0, (Float) p1);
				unit = Unit.INSTANCE;
				return unit;
			case 1:
				objectDetailViewModel.updateBitmap((Bitmap) p0, (Float) p1);
				unit = Unit.INSTANCE;
				return unit;
			case 2:
				LocalDate localDate = (LocalDate) p0;
				LocalTime localTime = (LocalTime) p1;
				localDate.getClass();
				localTime.getClass();
				// Only whole seconds pass through: a time of 21:15:30.5 becomes hour 21, minute
				// 15, second 30, and getMonthValue gives 1 to 12.
				objectDetailViewModel.timeController.setDateTime(localDate.getYear(), localDate.getMonthValue(), localDate.getDayOfMonth(), localTime.getHour(), localTime.getMinute(), localTime.getSecond());
				unit = Unit.INSTANCE;
				return unit;
			case 3:
				TimeStep timeStep = (TimeStep) p0;
				TimeStep timeStep2 = (TimeStep) p1;
				timeStep.getClass();
				objectDetailViewModel.getClass();
				// The value goes straight into timeStep, with no call to a view model method.
				objectDetailViewModel.timeStep.setValue(timeStep);
				unit = Unit.INSTANCE;
				return unit;
			case 4:
				objectDetailViewModel.updateOffset((Float) p0, (Float) p1);
				unit = Unit.INSTANCE;
				return unit;
			default:
				objectDetailViewModel.updateOffset((Float) p0, (Float) p1);
				unit = Unit.INSTANCE;
				return unit;
		}
	}
}
