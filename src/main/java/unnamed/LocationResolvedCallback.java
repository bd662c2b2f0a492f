/*
 * Callback run once a location name is resolved on the widget settings screen. It logs a line
 * under the WidgetSettingsViewModel tag, then, if the location can resolve its time zone, passes
 * it with the view model's context to SettingsManager.c and applies it to the view model before
 * ending the GPS fetch. first only picks the log message: 0 logs the primary message and any other
 * value the fallback one.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.GeoLocation;
import com.sollazo.mobileobservatorypro.SettingsManager;
import com.sollazo.mobileobservatorypro.feature.widgetsettings.presentation.WidgetSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LocationResolvedCallback implements Function0 {
  public final int first;
  public final GeoLocation location;
  public final WidgetSettingsViewModel viewModel;

  public LocationResolvedCallback(GeoLocation location, WidgetSettingsViewModel viewModel, int first) {
    this.first = first;
    this.location = location;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    int firstArg = this.first;
    Unit unit = Unit.INSTANCE;
    WidgetSettingsViewModel viewModel = this.viewModel;
    GeoLocation location = this.location;
    switch (firstArg) {
      case 0:
        Timber.Forest forest = Timber.Forest;
        forest.tag("WidgetSettingsViewModel");
        forest.b("Location name resolved");
        // Without time zone resolution the location is neither stored nor applied, but the GPS
        // fetch still stops.
        if (!location.isTimeZoneResolutionAvailable()) {
          viewModel.stopGpsFetch();
          break;
        } else {
          SettingsManager.c(viewModel.context, location);
          // stopGpsFetch comes after applyLocation, so the fetch ends only once the new location
          // is in place.
          viewModel.applyLocation(location, false);
          viewModel.stopGpsFetch();
          break;
        }
      default:
        Timber.Forest forest2 = Timber.Forest;
        forest2.tag("WidgetSettingsViewModel");
        forest2.b("Fallback location name resolved");
        if (!location.isTimeZoneResolutionAvailable()) {
          viewModel.stopGpsFetch();
          break;
        } else {
          SettingsManager.c(viewModel.context, location);
          viewModel.applyLocation(location, false);
          viewModel.stopGpsFetch();
          break;
        }
    }
    return unit;
  }
}
