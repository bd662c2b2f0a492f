/*
 * Implements one Function1 type whose behavior is picked by an integer fixed at construction, so a
 * single class serves many unrelated callbacks. The database cases take an androidx
 * SQLiteConnection and return either a row count or a list of meteor shower or minor planet
 * entities, closing the prepared statement on every path. Other cases format a slider value as a
 * percentage, read a value out of a Retrofit response, map routes or premium features to a premium
 * route, log calendar and event clicks, configure a NavOptionsBuilder before navigation, and
 * extract product IDs. Cases that act only by side effect return Unit.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetValue;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.billing.gate.PremiumNavigationGate;
import com.sollazo.billing.model.PremiumFeature;
import com.sollazo.billing.model.PurchaseProduct;
import com.sollazo.feature.menu.domain.model.MenuItem;
import com.sollazo.mobileobservatorypro.data.dto.DbVersionDto;
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity;
import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity;
import com.sollazo.mobileobservatorypro.navigation.MobileObservatoryAppKt;
import com.sollazo.mobileobservatorypro.presentation.compose.MilkyWaySettingsDialogKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import retrofit2.Response;

import timber.log.Timber;

// Shared one-argument function; functionId selects which body runs.
public final class ActionDispatcher implements Function1 {
    /**
     * Set once in a constructor and never changed. invoke switches on it, so 0 to 28 select
     * explicit cases and any other value, negative included, falls to the SheetValue default.
     */
    public final int functionId;

    public ActionDispatcher(int i) {
        this.functionId = i;
    }

    /**
     * Always selects case 13, the route-to-premium lookup. That case reads the static
     * PremiumNavigationGate.routeFeatures map, so the gate argument is not kept.
     */
    public ActionDispatcher(PremiumNavigationGate gate) {
        this.functionId = 13;
    }

    /**
     * Each case casts obj to the type it expects, so a caller must pair a functionId with the
     * matching argument type or get a ClassCastException. The getClass() calls throw
     * NullPointerException on null input before any other work is done.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.functionId;
        // Shared return value for the cases that work only by side effect, since Function1 must
        // return an Object.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Cases 0 to 2 only force a null check on the MenuItem and do nothing else.
            case 0:
                ((MenuItem) obj).getClass();
                return unit;
            case 1:
                ((MenuItem) obj).getClass();
                return unit;
            case 2:
                ((MenuItem) obj).getClass();
                return unit;
            // Counts rows in MeteorShowers. COUNT(*) yields one row, but count stays 0 if step()
            // finds none. The long is narrowed to int, so a count above Integer.MAX_VALUE would
            // wrap.
            case 4:
                SQLiteConnection db = (SQLiteConnection) obj;
                db.getClass();
                SQLiteStatement _stmt = db.prepare("SELECT COUNT(*) FROM MeteorShowers");
                // The finally block closes the statement on both the return and any exception
                // path, so the connection is not left holding an open statement.
                try {
                    int count = 0;
                    if (_stmt.step()) {
                        count = (int) _stmt.getLong(0);
                    }
                    return count;
                } finally {
                    _stmt.close();
                }
            // Loads every MeteorShowers row into a MeteorShowerEntity. An empty table gives an
            // empty list rather than null.
            case 3:
                SQLiteConnection db2 = (SQLiteConnection) obj;
                db2.getClass();
                SQLiteStatement _stmt2 = db2.prepare("SELECT * FROM MeteorShowers");
                try {
                    // Column positions are resolved by name once, before the loop, and reused for
                    // every row. The constructor arguments below depend on these variables, so a
                    // new column needs both a lookup here and an argument in the matching
                    // position.
                    int _columnIndexOfId = SQLiteStatementUtil.d(_stmt2, "ID");
                    int _columnIndexOfNameEn = SQLiteStatementUtil.d(_stmt2, "Name_en");
                    int _columnIndexOfNameDe = SQLiteStatementUtil.d(_stmt2, "Name_de");
                    int _columnIndexOfNameEs = SQLiteStatementUtil.d(_stmt2, "Name_es");
                    int _columnIndexOfNameFr = SQLiteStatementUtil.d(_stmt2, "Name_fr");
                    int _columnIndexOfNameIt = SQLiteStatementUtil.d(_stmt2, "Name_it");
                    int _columnIndexOfMStart = SQLiteStatementUtil.d(_stmt2, "m_start");
                    int _columnIndexOfDStart = SQLiteStatementUtil.d(_stmt2, "d_start");
                    int _columnIndexOfMEnd = SQLiteStatementUtil.d(_stmt2, "m_end");
                    int _columnIndexOfDEnd = SQLiteStatementUtil.d(_stmt2, "d_end");
                    int _columnIndexOfMMax = SQLiteStatementUtil.d(_stmt2, "m_max");
                    int _columnIndexOfDMax = SQLiteStatementUtil.d(_stmt2, "d_max");
                    int _columnIndexOfRA = SQLiteStatementUtil.d(_stmt2, "RA");
                    int _columnIndexOfDEC = SQLiteStatementUtil.d(_stmt2, "DEC");
                    int _columnIndexOfVelocity = SQLiteStatementUtil.d(_stmt2, "Velocity");
                    int _columnIndexOfZHR = SQLiteStatementUtil.d(_stmt2, "ZHR");
                    ArrayList arrayList = new ArrayList();
                    // Each step() advances one row and returns false after the last one, which
                    // ends the loop.
                    while (_stmt2.step()) {
                        // The five Name_ columns are nullable and become null on SQL NULL. ID, the
                        // start, end and maximum month and day fields, and ZHR are read as long
                        // and narrowed to int. RA, DEC and Velocity stay doubles.
                        arrayList.add(new MeteorShowerEntity((int) _stmt2.getLong(_columnIndexOfId), _stmt2.isNull(_columnIndexOfNameEn) ? null : _stmt2.i2(_columnIndexOfNameEn), _stmt2.isNull(_columnIndexOfNameDe) ? null : _stmt2.i2(_columnIndexOfNameDe), _stmt2.isNull(_columnIndexOfNameEs) ? null : _stmt2.i2(_columnIndexOfNameEs), _stmt2.isNull(_columnIndexOfNameFr) ? null : _stmt2.i2(_columnIndexOfNameFr), _stmt2.isNull(_columnIndexOfNameIt) ? null : _stmt2.i2(_columnIndexOfNameIt), (int) _stmt2.getLong(_columnIndexOfMStart), (int) _stmt2.getLong(_columnIndexOfDStart), (int) _stmt2.getLong(_columnIndexOfMEnd), (int) _stmt2.getLong(_columnIndexOfDEnd), (int) _stmt2.getLong(_columnIndexOfMMax), (int) _stmt2.getLong(_columnIndexOfDMax), _stmt2.getDouble(_columnIndexOfRA), _stmt2.getDouble(_columnIndexOfDEC), _stmt2.getDouble(_columnIndexOfVelocity), (int) _stmt2.getLong(_columnIndexOfZHR)));
                    }
                    return arrayList;
                } finally {
                    _stmt2.close();
                }
            // Reads every MinorPlanets row into a MinorPlanetEntity. An empty table yields an
            // empty list.
            case 6:
                SQLiteConnection db3 = (SQLiteConnection) obj;
                db3.getClass();
                SQLiteStatement _stmt3 = db3.prepare("SELECT * FROM MinorPlanets");
                try {
                    int _columnIndexOfId2 = SQLiteStatementUtil.d(_stmt3, "ID");
                    int _columnIndexOfH = SQLiteStatementUtil.d(_stmt3, "H");
                    int _columnIndexOfG = SQLiteStatementUtil.d(_stmt3, "G");
                    int _columnIndexOfEpoch = SQLiteStatementUtil.d(_stmt3, "Epoch");
                    int _columnIndexOfM0 = SQLiteStatementUtil.d(_stmt3, "M0");
                    int _columnIndexOfPerihelion = SQLiteStatementUtil.d(_stmt3, "Perihelion");
                    int _columnIndexOfNode = SQLiteStatementUtil.d(_stmt3, "Node");
                    int _columnIndexOfIncl = SQLiteStatementUtil.d(_stmt3, "Incl");
                    int _columnIndexOfE = SQLiteStatementUtil.d(_stmt3, "e");
                    int _columnIndexOfN = SQLiteStatementUtil.d(_stmt3, "n");
                    int _columnIndexOfA = SQLiteStatementUtil.d(_stmt3, "a");
                    int _columnIndexOfName = SQLiteStatementUtil.d(_stmt3, "Name");
                    ArrayList arrayList2 = new ArrayList();
                    while (_stmt3.step()) {
                        // ID is read directly as text. The other eleven columns each pass through
                        // isNull first.
                        String _tmpId = _stmt3.i2(_columnIndexOfId2);
                        // Each numeric column is boxed as a Double, or left null when the column
                        // is SQL NULL, so the entity receives null rather than 0.0 for a missing
                        // value.
                        Double _tmpH = _stmt3.isNull(_columnIndexOfH) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfH));
                        Double _tmpG = _stmt3.isNull(_columnIndexOfG) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfG));
                        Double _tmpEpoch = _stmt3.isNull(_columnIndexOfEpoch) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfEpoch));
                        Double _tmpM0 = _stmt3.isNull(_columnIndexOfM0) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfM0));
                        Double _tmpPerihelion = _stmt3.isNull(_columnIndexOfPerihelion) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfPerihelion));
                        Double _tmpNode = _stmt3.isNull(_columnIndexOfNode) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfNode));
                        Double _tmpIncl = _stmt3.isNull(_columnIndexOfIncl) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfIncl));
                        Double _tmpE = _stmt3.isNull(_columnIndexOfE) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfE));
                        Double _tmpN = _stmt3.isNull(_columnIndexOfN) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfN));
                        Double _tmpA = _stmt3.isNull(_columnIndexOfA) ? null : Double.valueOf(_stmt3.getDouble(_columnIndexOfA));
                        arrayList2.add(new MinorPlanetEntity(_tmpId, _tmpH, _tmpG, _tmpEpoch, _tmpM0, _tmpPerihelion, _tmpNode, _tmpIncl, _tmpE, _tmpN, _tmpA, _stmt3.isNull(_columnIndexOfName) ? null : _stmt3.i2(_columnIndexOfName)));
                    }
                    return arrayList2;
                } finally {
                    _stmt3.close();
                }
            // Runs the same query and row mapping as case 6, producing a separate list.
            case 7:
                SQLiteConnection db4 = (SQLiteConnection) obj;
                db4.getClass();
                SQLiteStatement _stmt4 = db4.prepare("SELECT * FROM MinorPlanets");
                try {
                    int _columnIndexOfId3 = SQLiteStatementUtil.d(_stmt4, "ID");
                    int _columnIndexOfH2 = SQLiteStatementUtil.d(_stmt4, "H");
                    int _columnIndexOfG2 = SQLiteStatementUtil.d(_stmt4, "G");
                    int _columnIndexOfEpoch2 = SQLiteStatementUtil.d(_stmt4, "Epoch");
                    int _columnIndexOfM02 = SQLiteStatementUtil.d(_stmt4, "M0");
                    int _columnIndexOfPerihelion2 = SQLiteStatementUtil.d(_stmt4, "Perihelion");
                    int _columnIndexOfNode2 = SQLiteStatementUtil.d(_stmt4, "Node");
                    int _columnIndexOfIncl2 = SQLiteStatementUtil.d(_stmt4, "Incl");
                    int _columnIndexOfE2 = SQLiteStatementUtil.d(_stmt4, "e");
                    int _columnIndexOfN2 = SQLiteStatementUtil.d(_stmt4, "n");
                    int _columnIndexOfA2 = SQLiteStatementUtil.d(_stmt4, "a");
                    int _columnIndexOfName2 = SQLiteStatementUtil.d(_stmt4, "Name");
                    ArrayList arrayList3 = new ArrayList();
                    while (_stmt4.step()) {
                        String _tmpId2 = _stmt4.i2(_columnIndexOfId3);
                        Double _tmpH2 = _stmt4.isNull(_columnIndexOfH2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfH2));
                        Double _tmpG2 = _stmt4.isNull(_columnIndexOfG2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfG2));
                        Double _tmpEpoch2 = _stmt4.isNull(_columnIndexOfEpoch2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfEpoch2));
                        Double _tmpM02 = _stmt4.isNull(_columnIndexOfM02) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfM02));
                        Double _tmpPerihelion2 = _stmt4.isNull(_columnIndexOfPerihelion2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfPerihelion2));
                        Double _tmpNode2 = _stmt4.isNull(_columnIndexOfNode2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfNode2));
                        Double _tmpIncl2 = _stmt4.isNull(_columnIndexOfIncl2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfIncl2));
                        Double _tmpE2 = _stmt4.isNull(_columnIndexOfE2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfE2));
                        Double _tmpN2 = _stmt4.isNull(_columnIndexOfN2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfN2));
                        Double _tmpA2 = _stmt4.isNull(_columnIndexOfA2) ? null : Double.valueOf(_stmt4.getDouble(_columnIndexOfA2));
                        arrayList3.add(new MinorPlanetEntity(_tmpId2, _tmpH2, _tmpG2, _tmpEpoch2, _tmpM02, _tmpPerihelion2, _tmpNode2, _tmpIncl2, _tmpE2, _tmpN2, _tmpA2, _stmt4.isNull(_columnIndexOfName2) ? null : _stmt4.i2(_columnIndexOfName2)));
                    }
                    return arrayList3;
                } finally {
                    _stmt4.close();
                }
            // Row count of MinorPlanets, with the same 0 default and int narrowing as case 4.
            case 8:
                SQLiteConnection db5 = (SQLiteConnection) obj;
                db5.getClass();
                SQLiteStatement _stmt5 = db5.prepare("SELECT COUNT(*) FROM MinorPlanets");
                try {
                    int count2 = 0;
                    if (_stmt5.step()) {
                        count2 = (int) _stmt5.getLong(0);
                    }
                    return count2;
                } finally {
                    _stmt5.close();
                }
            // Same counting pattern against the MinorPlanetsp01 table.
            case 10:
                SQLiteConnection db6 = (SQLiteConnection) obj;
                db6.getClass();
                SQLiteStatement _stmt6 = db6.prepare("SELECT COUNT(*) FROM MinorPlanetsp01");
                try {
                    int count3 = 0;
                    if (_stmt6.step()) {
                        count3 = (int) _stmt6.getLong(0);
                    }
                    return count3;
                } finally {
                    _stmt6.close();
                }
            // Same counting pattern against the MinorPlanetsm01 table.
            case 9:
                SQLiteConnection db7 = (SQLiteConnection) obj;
                db7.getClass();
                SQLiteStatement _stmt7 = db7.prepare("SELECT COUNT(*) FROM MinorPlanetsm01");
                try {
                    int count4 = 0;
                    if (_stmt7.step()) {
                        count4 = (int) _stmt7.getLong(0);
                    }
                    return count4;
                } finally {
                    _stmt7.close();
                }
            // Turns a slider float into a percent label. The cast truncates toward zero, so 42.9f
            // is passed on as 42 and -0.5f as 0.
            case 5:
                float currentValue = (Float) obj;
                int defaultValue = MilkyWaySettingsDialogKt.DefaultValue;
                return StringBuilderUtils.concatIntString((int) currentValue, "%");
            // Null-checks the Retrofit response, then returns a value read through its fields.
            case 11:
                Response response = (Response) obj;
                response.getClass();
                return response.a.D;
            // Hands the DbVersionDto back unchanged.
            case 12:
                DbVersionDto result = (DbVersionDto) obj;
                return result;
            // The route is passed through StringsKt.a0 with "/" and then with "?". The result of
            // both calls is the key looked up in routeFeatures, and the looked-up feature goes to
            // buildPremiumRoute.
            case 13:
                String route = (String) obj;
                route.getClass();
                String cleanRoute = StringsKt.a0(StringsKt.a0(route, "/"), "?");
                PremiumFeature feature = (PremiumFeature) PremiumNavigationGate.routeFeatures.get(cleanRoute);
                return MobileObservatoryAppKt.buildPremiumRoute(feature);
            // Builds the premium route from a feature the caller already has, skipping the route
            // lookup of case 13.
            case 14:
                PremiumFeature feature2 = (PremiumFeature) obj;
                feature2.getClass();
                return MobileObservatoryAppKt.buildPremiumRoute(feature2);
            // Only logs the date with the "Add to calendar: " prefix. Nothing else is done with
            // it.
            case 15:
                String date = (String) obj;
                date.getClass();
                Timber.Forest forest = Timber.Forest;
                forest.l("ComposeNavigation");
                forest.b("Add to calendar: ".concat(date));
                return unit;
            // Logs the clicked event key. No navigation happens here.
            case 16:
                String eventKey = (String) obj;
                eventKey.getClass();
                Timber.Forest.b("Event clicked: ".concat(eventKey));
                return unit;
            // Configures popping back to the observing plan generator route pattern. The helper
            // receives the builder, the route and -1. Then its a flag and the builder's f flag are
            // both set true, and its b value is copied into the builder's g field. The copy must
            // come after the helper call, because it reads the builder the helper returns.
            case 17:
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo = StringBuilderUtils.popUpToBuilder(navigate, "observing_plan_generator?mode={mode}&sourceListId={sourceListId}", -1);
                popUpTo.a = true;
                navigate.f = true;
                navigate.g = popUpTo.b;
                return unit;
            // Only sets the builder's b flag to true. No pop-up target is configured.
            case 18:
                NavOptionsBuilder navigate2 = (NavOptionsBuilder) obj;
                navigate2.getClass();
                navigate2.b = true;
                return unit;
            // Cases 20 and 19 do the same thing: null-check the product, then return its
            // productId.
            case 20:
                PurchaseProduct product = (PurchaseProduct) obj;
                product.getClass();
                return product.productId;
            case 19:
                PurchaseProduct product2 = (PurchaseProduct) obj;
                product2.getClass();
                return product2.productId;
            // Cases 21 to 23 are identical: pop up to "dashboard" with both the a and f flags
            // false, copying b into g.
            case 21:
                NavOptionsBuilder navigate3 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo2 = StringBuilderUtils.popUpToBuilder(navigate3, "dashboard", -1);
                popUpTo2.a = false;
                navigate3.f = false;
                navigate3.g = popUpTo2.b;
                return unit;
            case 22:
                NavOptionsBuilder navigate4 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo3 = StringBuilderUtils.popUpToBuilder(navigate4, "dashboard", -1);
                popUpTo3.a = false;
                navigate4.f = false;
                navigate4.g = popUpTo3.b;
                return unit;
            case 23:
                NavOptionsBuilder navigate5 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo4 = StringBuilderUtils.popUpToBuilder(navigate5, "dashboard", -1);
                popUpTo4.a = false;
                navigate5.f = false;
                navigate5.g = popUpTo4.b;
                return unit;
            // Same pop-up setup as case 17 but targeting "favorite_events", and it also sets the b
            // flag as case 18 does.
            case 24:
                NavOptionsBuilder navigate6 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo5 = StringBuilderUtils.popUpToBuilder(navigate6, "favorite_events", -1);
                popUpTo5.a = true;
                navigate6.f = true;
                navigate6.g = popUpTo5.b;
                navigate6.b = true;
                return unit;
            case 25:
                NavOptionsBuilder navigate7 = (NavOptionsBuilder) obj;
                navigate7.getClass();
                navigate7.b = true;
                return unit;
            // Same as case 24 with the "seen_it" route.
            case 26:
                NavOptionsBuilder navigate8 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo6 = StringBuilderUtils.popUpToBuilder(navigate8, "seen_it", -1);
                popUpTo6.a = true;
                navigate8.f = true;
                navigate8.g = popUpTo6.b;
                navigate8.b = true;
                return unit;
            // Cases 27 and 28 both use the dashboard pop-up of cases 21 to 23 and also set the b
            // flag true.
            case 27:
                NavOptionsBuilder navigate9 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo7 = StringBuilderUtils.popUpToBuilder(navigate9, "dashboard", -1);
                popUpTo7.a = false;
                navigate9.f = false;
                navigate9.g = popUpTo7.b;
                navigate9.b = true;
                return unit;
            case 28:
                NavOptionsBuilder navigate10 = (NavOptionsBuilder) obj;
                PopUpToBuilder popUpTo8 = StringBuilderUtils.popUpToBuilder(navigate10, "dashboard", -1);
                popUpTo8.a = false;
                navigate10.f = false;
                navigate10.g = popUpTo8.b;
                navigate10.b = true;
                return unit;
            // Any functionId not listed above lands here. obj must be a SheetValue or null, and
            // the result is Boolean TRUE whatever that value is.
            default:
                Object sheetValue = (SheetValue) obj;
                float f = ModalBottomSheetKt.a;
                return Boolean.valueOf(true);
        }
    }
}
