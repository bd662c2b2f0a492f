/*
 * Builds one ephemeris calculator or information adapter view on demand for the celestial object
 * held by a SolarSystemEphemerisAdapterView, with kind picking which. Most kinds come in pairs. A
 * calculator case creates a fresh calculator, and a later adapter case creates the matching
 * adapter view. That adapter view gets a calculator read from a holder on the view, not the one
 * the calculator case would make. Kinds with no calculator create an adapter view alone. Each call
 * builds a new object, and nothing is cached here.
 */
package unnamed;

import android.os.Parcelable;

import com.sollazo.mobileobservatorypro.ephemerisview.InformationBehavior;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowCompassViewAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowCompassViewCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowDayVisibilityBarEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowDayVisibilityBarEphemerisCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowDescriptionInformationAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowGeneralEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowGeneralEphemerisCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowNamesInformationAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowObjectImageViewAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowOrbitalDataAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowPhysicalDataAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowRiseSetEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowRiseSetEphemerisCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowSolarSystemPhysicalEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowSolarSystemPhysicalEphemerisCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowSolarSystemPositionEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowSolarSystemPositionEphemerisCalculator;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowTypeNameAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowYearVisibilityBarEphemerisAdapterView;
import com.sollazo.mobileobservatorypro.ephemerisview.ShowYearVisibilityBarEphemerisCalculator;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SolarSystemEphemerisFactory implements Function0 {
    /**
     * Selects the product: 0 to 18 each have their own case, and 19 or any other value yields an
     * orbital-data adapter view.
     */
    public final int kind;
    /**
     * Supplies celestialObject to every product. For the paired adapter kinds it also supplies the
     * holders whose getValue gives the calculator.
     */
    public final SolarSystemEphemerisAdapterView view;

    public SolarSystemEphemerisFactory(SolarSystemEphemerisAdapterView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SolarSystemEphemerisAdapterView view = this.view;
        switch (kind) {
            case 0:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator = SolarSystemEphemerisAdapterView.CREATOR;
                // Kind 0 creates a rise-set calculator, the same calculator type that kind 2
                // attaches to its adapter view.
                return new ShowRiseSetEphemerisCalculator(null, view.celestialObject, null);
            case 1:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator2 = SolarSystemEphemerisAdapterView.CREATOR;
                // Unlike every other case, kind 1 requires celestialObject to be non-null and
                // throws NullPointerException before constructing anything when it is null.
                return new ShowObjectImageViewAdapterView(null, Objects.requireNonNull(view.celestialObject), null, false);
            case 2:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator3 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kind 2 pairs with kind 0: the adapter view is built first and then given the
                // calculator from riseSetCalculator.
                InformationBehavior fetchAdapterView = new ShowRiseSetEphemerisAdapterView(null, view.celestialObject, null, false);
                // The cast needs riseSetCalculator to yield a ShowRiseSetEphemerisCalculator, or a
                // ClassCastException is thrown. Each later paired case has the same requirement
                // for its own holder.
                fetchAdapterView.ephemerisCalculator = (ShowRiseSetEphemerisCalculator) view.riseSetCalculator.getValue();
                return fetchAdapterView;
            case 3:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator4 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kinds 3 and 4 form the solar-system position pair and are built the same way as
                // 0 and 2.
                return new ShowSolarSystemPositionEphemerisCalculator(null, view.celestialObject, null);
            case 4:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator5 = SolarSystemEphemerisAdapterView.CREATOR;
                InformationBehavior fetchAdapterView2 = new ShowSolarSystemPositionEphemerisAdapterView(null, view.celestialObject, null, false);
                fetchAdapterView2.ephemerisCalculator = (ShowSolarSystemPositionEphemerisCalculator) view.solarSystemPositionCalculator.getValue();
                return fetchAdapterView2;
            case 5:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator6 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kinds 5 and 6 form the solar-system physical pair.
                return new ShowSolarSystemPhysicalEphemerisCalculator(null, view.celestialObject, null);
            case 6:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator7 = SolarSystemEphemerisAdapterView.CREATOR;
                InformationBehavior fetchAdapterView3 = new ShowSolarSystemPhysicalEphemerisAdapterView(null, view.celestialObject, null, false);
                fetchAdapterView3.ephemerisCalculator = (ShowSolarSystemPhysicalEphemerisCalculator) view.solarSystemPhysicalCalculator.getValue();
                return fetchAdapterView3;
            case 7:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator8 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kinds 7 and 8 form the general-ephemeris pair.
                return new ShowGeneralEphemerisCalculator(null, view.celestialObject, null);
            case 8:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator9 = SolarSystemEphemerisAdapterView.CREATOR;
                // Only this adapter view takes a fifth constructor argument, the integer 1, placed
                // after the false flag.
                InformationBehavior fetchAdapterView4 = new ShowGeneralEphemerisAdapterView(null, view.celestialObject, null, false, 1);
                fetchAdapterView4.ephemerisCalculator = (ShowGeneralEphemerisCalculator) view.generalCalculator.getValue();
                return fetchAdapterView4;
            case 9:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator10 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kind 9 is the first adapter view with no calculator attached; kinds 16, 17 and
                // 18 and the default case behave the same way.
                return new ShowTypeNameAdapterView(null, view.celestialObject, null, false);
            case 10:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator11 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kinds 10 and 11 form the day visibility bar pair, and kinds 12 and 13 form the
                // year visibility bar pair.
                return new ShowDayVisibilityBarEphemerisCalculator(null, view.celestialObject, null);
            case 11:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator12 = SolarSystemEphemerisAdapterView.CREATOR;
                InformationBehavior fetchAdapterView5 = new ShowDayVisibilityBarEphemerisAdapterView(null, view.celestialObject, null, false);
                fetchAdapterView5.ephemerisCalculator = (ShowDayVisibilityBarEphemerisCalculator) view.dayVisibilityBarCalculator.getValue();
                return fetchAdapterView5;
            case 12:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator13 = SolarSystemEphemerisAdapterView.CREATOR;
                return new ShowYearVisibilityBarEphemerisCalculator(null, view.celestialObject, null);
            case 13:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator14 = SolarSystemEphemerisAdapterView.CREATOR;
                InformationBehavior fetchAdapterView6 = new ShowYearVisibilityBarEphemerisAdapterView(null, view.celestialObject, null, false);
                fetchAdapterView6.ephemerisCalculator = (ShowYearVisibilityBarEphemerisCalculator) view.yearVisibilityBarCalculator.getValue();
                return fetchAdapterView6;
            case 14:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator15 = SolarSystemEphemerisAdapterView.CREATOR;
                // Kinds 14 and 15 form the compass view pair.
                return new ShowCompassViewCalculator(null, view.celestialObject, null);
            case 15:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator16 = SolarSystemEphemerisAdapterView.CREATOR;
                InformationBehavior fetchAdapterView7 = new ShowCompassViewAdapterView(null, view.celestialObject, null, false);
                fetchAdapterView7.ephemerisCalculator = (ShowCompassViewCalculator) view.compassViewCalculator.getValue();
                return fetchAdapterView7;
            case 16:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator17 = SolarSystemEphemerisAdapterView.CREATOR;
                return new ShowNamesInformationAdapterView(null, view.celestialObject, null, false);
            case 17:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator18 = SolarSystemEphemerisAdapterView.CREATOR;
                return new ShowDescriptionInformationAdapterView(null, view.celestialObject, null, false);
            case 18:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator19 = SolarSystemEphemerisAdapterView.CREATOR;
                return new ShowPhysicalDataAdapterView(null, view.celestialObject, null, false);
            default:
                Parcelable.Creator<SolarSystemEphemerisAdapterView> creator20 = SolarSystemEphemerisAdapterView.CREATOR;
                // Any kind outside 0 to 18, including negative values, lands here, so an
                // out-of-range kind still returns an orbital-data adapter view instead of failing.
                return new ShowOrbitalDataAdapterView(null, view.celestialObject, null, false);
        }
    }
}
