/*
 * Runs one SQL query on the SQLiteConnection passed to invoke and returns an ArrayList of
 * FaintStarTapCandidate rows from the stars table. A row is kept when its Dec lies in the captured
 * band, its RA lies in the captured range and its Vmag is no more than the captured limit. The RA
 * test also handles a range that wraps past the end of the scale.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.sollazo.mobileobservatorypro.data.local.dao.FaintStarDao_Impl;
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class FaintStarQuery3 implements Function1 {
    public final float decMin;
    public final float decMax;
    public final float raMin;
    public final float raMax;
    public final float maxMagnitude;

    public FaintStarQuery3(float decMin, float decMax, float raMin, float raMax, float maxMagnitude) {
        this.decMin = decMin;
        this.decMax = decMax;
        this.raMin = raMin;
        this.raMax = raMax;
        this.maxMagnitude = maxMagnitude;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            float decMin = this.decMin;
            float decMax = this.decMax;
            float raMin = this.raMin;
            float raMax = this.raMax;
            float maxMagnitude = this.maxMagnitude;
            SQLiteConnection connection = (SQLiteConnection) obj;
            FaintStarDao_Impl.Companion companion = FaintStarDao_Impl.Companion;
            // When raMin is at most raMax, RA must lie between them, ends included. When raMin is
            // greater, RA passes if it is at least raMin or at most raMax. So raMin 350 and raMax
            // 10 keep RA 355 and RA 5 but drop RA 180.
            SQLiteStatement _stmt = connection.S2("SELECT ID, RA, Dec, Vmag FROM stars\n        WHERE Dec BETWEEN ? AND ?\n        AND (\n            (? <= ? AND RA BETWEEN ? AND ?)\n            OR (? > ? AND (RA >= ? OR RA <= ?))\n        )\n        AND Vmag <= ?");
            try {
                // Positions 1 to 11 match the eleven question marks in order, which is why raMin
                // and raMax appear three times. Any edit to the SQL needs these positions
                // renumbered.
                _stmt.F(decMin, 1);
                _stmt.F(decMax, 2);
                _stmt.F(raMin, 3);
                _stmt.F(raMax, 4);
                _stmt.F(raMin, 5);
                _stmt.F(raMax, 6);
                _stmt.F(raMin, 7);
                _stmt.F(raMax, 8);
                _stmt.F(raMin, 9);
                _stmt.F(raMax, 10);
                _stmt.F(maxMagnitude, 11);
                ArrayList arrayList = new ArrayList();
                while (_stmt.K2()) {
                    // Columns 0 to 3 follow the SELECT order ID, RA, Dec, Vmag. The id is narrowed
                    // from long to int and the doubles to float.
                    int id = (int) _stmt.getLong(0);
                    float ra = (float) _stmt.getDouble(1);
                    float dec = (float) _stmt.getDouble(2);
                    float magnitude = (float) _stmt.getDouble(3);
                    arrayList.add(new FaintStarTapCandidate(id, ra, dec, magnitude));
                }
                return arrayList;
            } finally {
                // Runs on the normal return and on any exception, so the statement is closed
                // either way.
                _stmt.close();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Passes any throwable on unchanged, even checked ones, through the unchecked invoke signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
