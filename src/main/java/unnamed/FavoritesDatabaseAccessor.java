/*
 * Supplies one data-access object of the favorites database per kind by calling the matching
 * static factory on the database implementation with the stored instance. The result is returned
 * as a plain Object, so the caller must cast it to the DAO type it expects.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class FavoritesDatabaseAccessor implements Function0 {
    public final FavoritesDatabase_Impl database;
    /**
     * Values 0 through 8 each pick a distinct DAO factory; any other value returns the observation
     * log DAO.
     */
    public final int kind;

    public FavoritesDatabaseAccessor(FavoritesDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FavoritesDatabase_Impl database = this.database;
        switch (kind) {
            case 0:
                // Nothing is kept in this class, so each invoke calls the factory again.
                return FavoritesDatabase_Impl.createFavoriteObjectDao(database);
            case 1:
                return FavoritesDatabase_Impl.createSeenItObjectDao(database);
            case 2:
                return FavoritesDatabase_Impl.createFavoriteListDao(database);
            case 3:
                return FavoritesDatabase_Impl.createFavoriteListItemDao(database);
            case 4:
                return FavoritesDatabase_Impl.createPreviousObjectDao(database);
            case 5:
                return FavoritesDatabase_Impl.createFavoriteEventDao(database);
            case 6:
                return FavoritesDatabase_Impl.createSkyViewSceneDao(database);
            case 7:
                return FavoritesDatabase_Impl.createObservingListDao(database);
            case 8:
                return FavoritesDatabase_Impl.createObservingListItemDao(database);
            default:
                return FavoritesDatabase_Impl.createObservationLogDao(database);
        }
    }
}
