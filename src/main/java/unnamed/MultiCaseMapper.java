/*
 * Implements a single-argument function whose variant, set at construction, picks one of thirty
 * bodies that share no state. Each body casts its argument, and most null-check it through
 * getClass(), which throws NullPointerException on null, before building a result. The bodies
 * create a WebView or a TextureView, unwrap a Context, pull ids, labels and magnitudes out of
 * model objects, halve or constant-map gesture values, and filter text annotations. One body runs
 * a query that reads the whole satellite properties table into entities. Several bodies ignore
 * their argument and return Unit or Boolean.TRUE.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.webkit.WebView;

import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;
import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.input.pointer.PointerType;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.ActivityNavigator;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.core.telescope.model.GotoTarget;
import com.sollazo.database.dao.ArtificialSatelliteDao_Impl;
import com.sollazo.database.entity.SatelliteGeneralPropertiesEntity;
import com.sollazo.feature.equipment.domain.model.Equipment;
import com.sollazo.feature.equipment.presentation.AstroCalculatorColorPalette;
import com.sollazo.feature.equipment.presentation.AstroCalculatorsScreenKt;
import com.sollazo.feature.equipment.presentation.FovLandscapeType;
import com.sollazo.feature.webpages.presentation.AboutScreenKt$HtmlContentView$lambda$3$0$$inlined$onDispose$1;
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject;
import com.sollazo.mobileobservatorypro.feature.favoritelists.domain.model.FavoriteList;
import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared one-argument lambda; the variant selects which body runs.
public final class MultiCaseMapper implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 pick their own case, and any other value runs the
     * default camera-label body.
     */
    public final int variant;

    public MultiCaseMapper(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Context context = (Context) obj;
                context.getClass();
                // Builds a fresh WebView on the given Context for every call, so no two
                // invocations share a view.
                WebView webView = new WebView(context);
                // JavaScript stays off while DOM storage is on. Overview mode and a wide viewport
                // are both enabled.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.getSettings().setDomStorageEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                // Pinch zoom comes from the built-in controls, while the on-screen zoom buttons
                // are hidden.
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setDisplayZoomControls(false);
                // A colour int of 0 is fully transparent, so whatever lies behind the view shows
                // through until content paints.
                webView.setBackgroundColor(0);
                // The view is returned fully configured but with nothing loaded.
                return webView;
            case 1:
                ((DisposableEffectScope) obj).getClass();
                // A new disposal object is returned on each call. The scope is only null-checked.
                return new AboutScreenKt$HtmlContentView$lambda$3$0$$inlined$onDispose$1();
            case 2:
                Lifecycle.Event event = (Lifecycle.Event) obj;
                // The lifecycle event is ignored, and any event yields Unit.
                return Unit.INSTANCE;
            case 3:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // Variants 3 and 4 read AccessibilityUtilKt.a into a local and return Unit without
                // setting any semantics property on the receiver.
                float accessibilityValue = AccessibilityUtilKt.a;
                return Unit.INSTANCE;
            case 4:
                SemanticsPropertyReceiver receiver2 = (SemanticsPropertyReceiver) obj;
                float accessibilityValue2 = AccessibilityUtilKt.a;
                return Unit.INSTANCE;
            case 5:
                Context context2 = (Context) obj;
                // ActivityNavigator.c is read into a local before the null check and takes no part
                // in the result.
                int i = ActivityNavigator.c;
                context2.getClass();
                // Unwraps a single ContextWrapper level; anything else has no base context
                return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
            case 6:
                // Variants 6 to 9 map a favourite or observing list to its id field. Variants 6
                // and 7 are identical, as are 8 and 9.
                FavoriteList favoriteList = (FavoriteList) obj;
                favoriteList.getClass();
                return favoriteList.id;
            case 7:
                FavoriteList favoriteList2 = (FavoriteList) obj;
                favoriteList2.getClass();
                return favoriteList2.id;
            case 8:
                ObservingList observingList = (ObservingList) obj;
                observingList.getClass();
                return observingList.id;
            case 9:
                ObservingList observingList2 = (ObservingList) obj;
                observingList2.getClass();
                return observingList2.id;
            case 10:
                GotoTarget gotoTarget = (GotoTarget) obj;
                gotoTarget.getClass();
                // The string align_ and the target's name are passed in that order to
                // MiscUtils.concat. A target named M31 gives the arguments align_ and M31.
                return MiscUtils.concat("align_", gotoTarget.name);
            case 11:
                float floatValue = (Float) obj;
                // AnchoredDraggableDefaults.a is read before the division but takes no part in it.
                // Unboxing a null argument throws NullPointerException.
                AnchoredDraggableDefaults anchoredDraggableDefaults = AnchoredDraggableDefaults.a;
                // Halves the incoming value, so 300f maps to 150f. NaN stays NaN and infinities
                // stay infinite.
                return Float.valueOf(floatValue / 2.0f);
            case 12:
                PointerType pointerType = (PointerType) obj;
                MultiCaseMapper multiCaseMapper = AnchoredDraggableKt.a;
                // Accepts every pointer type. A null argument is also accepted, since it is never
                // dereferenced.
                return Boolean.TRUE;
            case 13:
                ((Integer) obj).getClass();
                MultiCaseMapper multiCaseMapper2 = AnchoredDraggableKt.a;
                // Whatever integer arrives, the result is Float.NaN. Only a null argument fails,
                // through getClass.
                return Float.valueOf(Float.NaN);
            case 14:
                int i2 = AnchoredDraggableState.p;
                // Variants 14 and 15 return TRUE for any argument, null included. They differ only
                // in which AnchoredDraggableState has its p field read: the material3 internal one
                // or the foundation gestures one.
                return Boolean.TRUE;
            case 15:
                int i3 = androidx.compose.foundation.gestures.AnchoredDraggableState.p;
                return Boolean.TRUE;
            case 16:
                SurfaceView surfaceView = (SurfaceView) obj;
                // Variants 16 and 18 accept a view and return Unit without touching it.
                return Unit.INSTANCE;
            case 17:
                Context context3 = (Context) obj;
                // Creates a new TextureView on the given Context for every call.
                return new TextureView(context3);
            case 18:
                TextureView textureView = (TextureView) obj;
                return Unit.INSTANCE;
            case 19:
                // AnnotatedStringKt.a is read but does not influence the predicate.
                AnnotatedString.Annotation annotation = (AnnotatedString.Annotation) obj;
                AnnotatedString annotatedString = AnnotatedStringKt.a;
                // Returns FALSE only for ParagraphStyle annotations. Every other annotation gets
                // TRUE, and so does null, because instanceof is false on null.
                if (annotation instanceof ParagraphStyle) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 20:
                SemanticsPropertyReceiver receiver3 = (SemanticsPropertyReceiver) obj;
                // Variants 20 and 21 mirror 3 and 4: they read AppBarKt.a and return Unit, leaving
                // the receiver untouched.
                float appBarValue = AppBarKt.a;
                return Unit.INSTANCE;
            case 21:
                SemanticsPropertyReceiver receiver4 = (SemanticsPropertyReceiver) obj;
                float appBarValue2 = AppBarKt.a;
                return Unit.INSTANCE;
            case 22:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                // The query runs on whichever connection is passed in. The statement is created
                // here and belongs to this case until the finally block closes it.
                ArtificialSatelliteDao_Impl.Companion companion = ArtificialSatelliteDao_Impl.companion;
                _connection.getClass();
                // Reads every listed column of GeneralProperties, with rows ordered by Name.
                SQLiteStatement _stmt = _connection.prepare("SELECT * FROM GeneralProperties ORDER BY Name");
                try {
                    // Each column is looked up by name once, before the loop, and the resulting
                    // index is reused for every row.
                    int _columnIndexOfNORAD = SQLiteStatementUtil.d(_stmt, "NORAD");
                    int _columnIndexOfName = SQLiteStatementUtil.d(_stmt, "Name");
                    int _columnIndexOfCountryRegistry = SQLiteStatementUtil.d(_stmt, "CountryRegistry");
                    int _columnIndexOfCountryOperator = SQLiteStatementUtil.d(_stmt, "CountryOperator");
                    int _columnIndexOfOperator = SQLiteStatementUtil.d(_stmt, "Operator");
                    int _columnIndexOfUsers = SQLiteStatementUtil.d(_stmt, "Users");
                    int _columnIndexOfPurpose = SQLiteStatementUtil.d(_stmt, "Purpose");
                    int _columnIndexOfPurposeDetail = SQLiteStatementUtil.d(_stmt, "PurposeDetail");
                    int _columnIndexOfOrbitClass = SQLiteStatementUtil.d(_stmt, "OrbitClass");
                    int _columnIndexOfOrbitType = SQLiteStatementUtil.d(_stmt, "OrbitType");
                    int _columnIndexOfLongitudeGEO = SQLiteStatementUtil.d(_stmt, "LongitudeGEO");
                    int _columnIndexOfPerigee = SQLiteStatementUtil.d(_stmt, "Perigee");
                    int _columnIndexOfApogee = SQLiteStatementUtil.d(_stmt, "Apogee");
                    int _columnIndexOfEccentricity = SQLiteStatementUtil.d(_stmt, "Eccentricity");
                    int _columnIndexOfInclination = SQLiteStatementUtil.d(_stmt, "Inclination");
                    int _columnIndexOfPeriod = SQLiteStatementUtil.d(_stmt, "Period");
                    int _columnIndexOfMassLaunch = SQLiteStatementUtil.d(_stmt, "MassLaunch");
                    int _columnIndexOfMassDry = SQLiteStatementUtil.d(_stmt, "MassDry");
                    int _columnIndexOfPower = SQLiteStatementUtil.d(_stmt, "Power");
                    int _columnIndexOfLaunchDate = SQLiteStatementUtil.d(_stmt, "LaunchDate");
                    int _columnIndexOfLifetimeExpected = SQLiteStatementUtil.d(_stmt, "LifetimeExpected");
                    int _columnIndexOfContractor = SQLiteStatementUtil.d(_stmt, "Contractor");
                    int _columnIndexOfContractorCountry = SQLiteStatementUtil.d(_stmt, "ContractorCountry");
                    int _columnIndexOfLaunchSite = SQLiteStatementUtil.d(_stmt, "LaunchSite");
                    int _columnIndexOfLaunchVehicle = SQLiteStatementUtil.d(_stmt, "LaunchVehicle");
                    int _columnIndexOfCOSPAR = SQLiteStatementUtil.d(_stmt, "COSPAR");
                    int _columnIndexOfComments = SQLiteStatementUtil.d(_stmt, "Comments");
                    int _columnIndexOfEmpty = SQLiteStatementUtil.d(_stmt, "Empty");
                    int _columnIndexOfSourceOrbitalData = SQLiteStatementUtil.d(_stmt, "SourceOrbitalData");
                    int _columnIndexOfSource1 = SQLiteStatementUtil.d(_stmt, "Source1");
                    int _columnIndexOfSource2 = SQLiteStatementUtil.d(_stmt, "Source2");
                    int _columnIndexOfSource3 = SQLiteStatementUtil.d(_stmt, "Source3");
                    int _columnIndexOfSource4 = SQLiteStatementUtil.d(_stmt, "Source4");
                    int _columnIndexOfSource5 = SQLiteStatementUtil.d(_stmt, "Source5");
                    int _columnIndexOfSource6 = SQLiteStatementUtil.d(_stmt, "Source6");
                    // The list starts empty and stays empty if the first step() already reports no
                    // row.
                    List<SatelliteGeneralPropertiesEntity> arrayList = new ArrayList<>();
                    // step() advances one row per pass, and the loop ends when it returns false.
                    // One entity is appended per row, in query order.
                    while (_stmt.step()) {
                        // NORAD is read without a null check and narrowed from long to int, so a
                        // value beyond the int range wraps around.
                        int _tmpNORAD = (int) _stmt.getLong(_columnIndexOfNORAD);
                        // Every other column is checked with isNull first, so an SQL NULL becomes
                        // a Java null. Text columns go through i2, and numeric ones go through
                        // getDouble boxed as Double.
                        String _tmpName = _stmt.isNull(_columnIndexOfName) ? null : _stmt.i2(_columnIndexOfName);
                        String _tmpCountryRegistry = _stmt.isNull(_columnIndexOfCountryRegistry) ? null : _stmt.i2(_columnIndexOfCountryRegistry);
                        String _tmpCountryOperator = _stmt.isNull(_columnIndexOfCountryOperator) ? null : _stmt.i2(_columnIndexOfCountryOperator);
                        String _tmpOperator = _stmt.isNull(_columnIndexOfOperator) ? null : _stmt.i2(_columnIndexOfOperator);
                        String _tmpUsers = _stmt.isNull(_columnIndexOfUsers) ? null : _stmt.i2(_columnIndexOfUsers);
                        String _tmpPurpose = _stmt.isNull(_columnIndexOfPurpose) ? null : _stmt.i2(_columnIndexOfPurpose);
                        String _tmpPurposeDetail = _stmt.isNull(_columnIndexOfPurposeDetail) ? null : _stmt.i2(_columnIndexOfPurposeDetail);
                        String _tmpOrbitClass = _stmt.isNull(_columnIndexOfOrbitClass) ? null : _stmt.i2(_columnIndexOfOrbitClass);
                        String _tmpOrbitType = _stmt.isNull(_columnIndexOfOrbitType) ? null : _stmt.i2(_columnIndexOfOrbitType);
                        Double _tmpLongitudeGEO = _stmt.isNull(_columnIndexOfLongitudeGEO) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLongitudeGEO));
                        Double _tmpPerigee = _stmt.isNull(_columnIndexOfPerigee) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPerigee));
                        Double _tmpApogee = _stmt.isNull(_columnIndexOfApogee) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfApogee));
                        Double _tmpEccentricity = _stmt.isNull(_columnIndexOfEccentricity) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfEccentricity));
                        Double _tmpInclination = _stmt.isNull(_columnIndexOfInclination) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfInclination));
                        Double _tmpPeriod = _stmt.isNull(_columnIndexOfPeriod) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfPeriod));
                        String _tmpMassLaunch = _stmt.isNull(_columnIndexOfMassLaunch) ? null : _stmt.i2(_columnIndexOfMassLaunch);
                        String _tmpMassDry = _stmt.isNull(_columnIndexOfMassDry) ? null : _stmt.i2(_columnIndexOfMassDry);
                        String _tmpPower = _stmt.isNull(_columnIndexOfPower) ? null : _stmt.i2(_columnIndexOfPower);
                        String _tmpLaunchDate = _stmt.isNull(_columnIndexOfLaunchDate) ? null : _stmt.i2(_columnIndexOfLaunchDate);
                        Double _tmpLifetimeExpected = _stmt.isNull(_columnIndexOfLifetimeExpected) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfLifetimeExpected));
                        String _tmpContractor = _stmt.isNull(_columnIndexOfContractor) ? null : _stmt.i2(_columnIndexOfContractor);
                        String _tmpContractorCountry = _stmt.isNull(_columnIndexOfContractorCountry) ? null : _stmt.i2(_columnIndexOfContractorCountry);
                        String _tmpLaunchSite = _stmt.isNull(_columnIndexOfLaunchSite) ? null : _stmt.i2(_columnIndexOfLaunchSite);
                        String _tmpLaunchVehicle = _stmt.isNull(_columnIndexOfLaunchVehicle) ? null : _stmt.i2(_columnIndexOfLaunchVehicle);
                        // COSPAR is read as a Double, unlike the text columns around it.
                        Double _tmpCOSPAR = _stmt.isNull(_columnIndexOfCOSPAR) ? null : Double.valueOf(_stmt.getDouble(_columnIndexOfCOSPAR));
                        String _tmpComments = _stmt.isNull(_columnIndexOfComments) ? null : _stmt.i2(_columnIndexOfComments);
                        String _tmpEmpty = _stmt.isNull(_columnIndexOfEmpty) ? null : _stmt.i2(_columnIndexOfEmpty);
                        String _tmpSourceOrbitalData = _stmt.isNull(_columnIndexOfSourceOrbitalData) ? null : _stmt.i2(_columnIndexOfSourceOrbitalData);
                        String _tmpSource1 = _stmt.isNull(_columnIndexOfSource1) ? null : _stmt.i2(_columnIndexOfSource1);
                        String _tmpSource2 = _stmt.isNull(_columnIndexOfSource2) ? null : _stmt.i2(_columnIndexOfSource2);
                        String _tmpSource3 = _stmt.isNull(_columnIndexOfSource3) ? null : _stmt.i2(_columnIndexOfSource3);
                        String _tmpSource4 = _stmt.isNull(_columnIndexOfSource4) ? null : _stmt.i2(_columnIndexOfSource4);
                        String _tmpSource5 = _stmt.isNull(_columnIndexOfSource5) ? null : _stmt.i2(_columnIndexOfSource5);
                        String _tmpSource6 = _stmt.isNull(_columnIndexOfSource6) ? null : _stmt.i2(_columnIndexOfSource6);
                        // The constructor takes the thirty-five values in the same order as the
                        // column lookups above. Adding or moving a column means changing both
                        // places.
                        arrayList.add(new SatelliteGeneralPropertiesEntity(_tmpNORAD, _tmpName, _tmpCountryRegistry, _tmpCountryOperator, _tmpOperator, _tmpUsers, _tmpPurpose, _tmpPurposeDetail, _tmpOrbitClass, _tmpOrbitType, _tmpLongitudeGEO, _tmpPerigee, _tmpApogee, _tmpEccentricity, _tmpInclination, _tmpPeriod, _tmpMassLaunch, _tmpMassDry, _tmpPower, _tmpLaunchDate, _tmpLifetimeExpected, _tmpContractor, _tmpContractorCountry, _tmpLaunchSite, _tmpLaunchVehicle, _tmpCOSPAR, _tmpComments, _tmpEmpty, _tmpSourceOrbitalData, _tmpSource1, _tmpSource2, _tmpSource3, _tmpSource4, _tmpSource5, _tmpSource6));
                    }
                    // Returning from inside try still runs the finally block, so the caller
                    // receives a fully built list from a statement that is already closed.
                    return arrayList;
                } finally {
                    // The statement is closed on the normal return and also when a read or the
                    // entity constructor throws.
                    _stmt.close();
                }
            case 23:
                CelestialObject celestialObject = (CelestialObject) obj;
                celestialObject.getClass();
                // Returns the magnitude boxed as a Double. A null object fails at getClass before
                // getMagnitude is called.
                return Double.valueOf(celestialObject.getMagnitude());
            case 24:
                Equipment.Camera camera = (Equipment.Camera) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette = AstroCalculatorsScreenKt.colorPalette;
                camera.getClass();
                // A null brand is replaced by an empty string before the call, while name is
                // passed as is. A camera with no brand and name X gives the arguments: an empty
                // brand, a single space and X.
                String str = camera.brand;
                return UiHelpers.concatTrimmed(str != null ? str : "", " ", camera.name);
            case 25:
                Equipment.Lens lens = (Equipment.Lens) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette2 = AstroCalculatorsScreenKt.colorPalette;
                lens.getClass();
                String str2 = lens.brand;
                // Lenses get the same brand-and-name handling as cameras.
                return UiHelpers.concatTrimmed(str2 != null ? str2 : "", " ", lens.name);
            case 26:
                Equipment.Telescope telescope = (Equipment.Telescope) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette3 = AstroCalculatorsScreenKt.colorPalette;
                telescope.getClass();
                String str3 = telescope.brand;
                // Telescopes follow the same rule; only the cast type differs.
                return UiHelpers.concatTrimmed(str3 != null ? str3 : "", " ", telescope.name);
            case 27:
                float degrees = (Float) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette4 = AstroCalculatorsScreenKt.colorPalette;
                // The cast to int truncates toward zero, so 45.7f gives 45, -3.9f gives -3 and NaN
                // gives 0. The result is passed with a degree sign to
                // StringBuilderUtils.concatIntString.
                return StringBuilderUtils.concatIntString((int) degrees, "°");
            // Only null-checks the landscape type and returns Unit.
            case 28:
                ((FovLandscapeType) obj).getClass();
                AstroCalculatorColorPalette astroCalculatorColorPalette5 = AstroCalculatorsScreenKt.colorPalette;
                return Unit.INSTANCE;
            default:
                // Any variant outside 0 to 28 lands here and repeats the camera label of variant
                // 24.
                Equipment.Camera camera2 = (Equipment.Camera) obj;
                AstroCalculatorColorPalette astroCalculatorColorPalette6 = AstroCalculatorsScreenKt.colorPalette;
                camera2.getClass();
                String str4 = camera2.brand;
                return UiHelpers.concatTrimmed(str4 != null ? str4 : "", " ", camera2.name);
        }
    }
}
