/*
 * Defers creating one of four DAOs until invoked, using the index chosen at construction and the
 * database instance it was built with.
 */
package unnamed;

import com.sollazo.database.MobileObservatoryDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseImplProvider implements Function0 {
    public final int index;
    /**
     * Passed to every factory call, so all DAOs made by this instance belong to the same database.
     */
    public final MobileObservatoryDatabase_Impl database;

    public DatabaseImplProvider(MobileObservatoryDatabase_Impl mobileObservatoryDatabase_Impl, int index) {
        this.index = index;
        this.database = mobileObservatoryDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        MobileObservatoryDatabase_Impl mobileObservatoryDatabase_Impl = this.database;
        // Indices 0, 1 and 2 select the celestial object, location and event preset DAOs; any
        // other index, not only 3, yields the sky area search preset DAO.
        switch (index) {
            case 0:
                return MobileObservatoryDatabase_Impl.newCelestialObjectDao(mobileObservatoryDatabase_Impl);
            case 1:
                return MobileObservatoryDatabase_Impl.newLocationDao(mobileObservatoryDatabase_Impl);
            case 2:
                return MobileObservatoryDatabase_Impl.newUserEventPresetDao(mobileObservatoryDatabase_Impl);
            default:
                return MobileObservatoryDatabase_Impl.newUserSkyAreaSearchPresetDao(mobileObservatoryDatabase_Impl);
        }
    }
}
