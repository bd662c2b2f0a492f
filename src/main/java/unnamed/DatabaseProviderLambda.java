/*
 * Defers the creation of one DAO from a minor planet database. On each call, invoke calls the
 * static factory on MinorPlanetDatabase_Impl that matches kind and passes it the stored database.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.local.database.MinorPlanetDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseProviderLambda implements Function0 {
    public final int kind;
    public final MinorPlanetDatabase_Impl database;

    public DatabaseProviderLambda(MinorPlanetDatabase_Impl database, int kind) {
        super();
        this.kind = kind;
        this.database = database;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        MinorPlanetDatabase_Impl database = this.database;
        switch(kind) {
            case 0: {
                return MinorPlanetDatabase_Impl.createMinorPlanetDao(database);
            }
            case 1: {
                return MinorPlanetDatabase_Impl.createMinorPlanetP01Dao(database);
            }
            case 2: {
                return MinorPlanetDatabase_Impl.createMinorPlanetM01Dao(database);
            }
            case 3: {
                return MinorPlanetDatabase_Impl.createCometDao(database);
            }
            case 4: {
                return MinorPlanetDatabase_Impl.createMeteorShowerDao(database);
            }
            // Kind 5, and any value outside 0 to 4, lands here and creates the interstellar
            // objects DAO.
            default: {
                return MinorPlanetDatabase_Impl.createInterstellarObjectsDao(database);
            }
        }
    }
}
