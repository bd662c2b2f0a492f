package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import com.sollazo.domain.model.SortDirection
import com.sollazo.domain.model.SortState
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnConfiguration
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ColumnSemanticType
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.semanticTypeOf
import javax.inject.Inject
import timber.log.Timber

/**
 * Use Case responsable de trier une liste d'objets astronomiques.
 * Il applique l'ordre de tri en fonction de l'état de tri de la colonne et de la configuration actuelle.
 */
class SortObjectListUseCase @Inject constructor() {

    /**
     * Trie une liste d'objets en fonction d'un état de tri et d'une configuration de colonnes.
     *
     * @param list La liste des objets à trier.
     * @param sortState L'état de tri actuel de l'utilisateur.
     * @param currentConfiguration La configuration des colonnes actives pour définir l'ordre de tri d'une colonne.
     * @return La liste triée, ou la liste d'origine si le tri n'est pas actif.
     */
    operator fun invoke(
        list: List<ObjectListItem>,
        sortState: SortState,
        currentConfiguration: ColumnConfiguration
    ): List<ObjectListItem> {
        val sortedColumnIndex = sortState.columnIndex
        val direction = sortState.direction

        // An inactive sort or a negative index returns the same list instance untouched.
        if (!sortState.isActive() || sortedColumnIndex < DEFAULT_COLUMN_INDEX) return list

        // La colonne 0 est le nom de l'objet, qui est toujours le premier champ dans chaque configuration
        if (sortedColumnIndex == DEFAULT_COLUMN_INDEX) {
            return sortByName(list, direction)
        }

        // Les index de colonne de données commencent à 1 à cause de la colonne de nom.
        val dataColumnIndex = sortedColumnIndex - 1

        Timber.tag("SortObjectListUseCase").d(
            "Sorting by column %s (data index %s) in %s configuration, direction: %s",
            sortedColumnIndex, dataColumnIndex, currentConfiguration::class.simpleName, direction
        )

        // The when has no else branch and the function has no return after it, so it must cover
        // every configuration; a new configuration type will not compile until it is placed in one
        // of these groups.
        when (currentConfiguration) {
            is ColumnConfiguration.RiseSet -> {
                // Colonnes : Rise, Transit, Set, Magnitude
                return when (dataColumnIndex) {
                    // sortedColumnIndex 1 gives data index 0, so sorting is by rise time; indexes
                    // past the last column fall to else and keep the input order.
                    0 -> sortByComparable(list, direction) { it.ephemerisData?.rise?.time }
                    1 -> sortByComparable(list, direction) { it.ephemerisData?.transit?.time }
                    2 -> sortByComparable(list, direction) { it.ephemerisData?.set?.time }
                    3 -> sortByComparable(list, direction) { it.ephemerisData?.magnitude }
                    else -> list
                }
            }
            is ColumnConfiguration.AzAltMag -> {
                // Colonnes : Azimuth, Altitude, Magnitude, Hour angle
                return when (dataColumnIndex) {
                    0 -> sortByComparable(list, direction) { it.ephemerisData?.azimuth }
                    1 -> sortByComparable(list, direction) { it.ephemerisData?.altitude }
                    2 -> sortByComparable(list, direction) { it.ephemerisData?.magnitude }
                    3 -> sortByComparable(list, direction) { it.ephemerisData?.hourAngle }
                    else -> list
                }
            }
            is ColumnConfiguration.RADecMagConstellation -> {
                // Colonnes : RA, Dec, Magnitude, Constellation
                return when (dataColumnIndex) {
                    0 -> sortByComparable(list, direction) { it.ephemerisData?.ra }
                    1 -> sortByComparable(list, direction) { it.ephemerisData?.declination }
                    2 -> sortByComparable(list, direction) { it.ephemerisData?.magnitude }
                    3 -> sortByConstellation(list, direction)
                    else -> list
                }
            }
            is ColumnConfiguration.ElonPhaseDiameterDistance -> {
                // Colonnes : Elongation, Phase, Apparent Diameter, Distance, Light time
                return when (dataColumnIndex) {
                    // This configuration has five data columns, so index 4 is valid here, while
                    // the four-column configurations stop at 3. Light time grows with distance.
                    0 -> sortByComparable(list, direction) { it.ephemerisData?.elongation }
                    1 -> sortByComparable(list, direction) { it.ephemerisData?.illuminatedFraction }
                    2 -> sortByComparable(list, direction) { it.ephemerisData?.angularDiameter }
                    3, 4 -> sortByComparable(list, direction) { it.ephemerisData?.distance }
                    else -> list
                }
            }
            is ColumnConfiguration.ObjectType -> return sortByType(list, direction)

            // Handle ephemeris configurations AND static object configurations that have data columns
            is ColumnConfiguration.StandardEphemeris,
            is ColumnConfiguration.StandardEphemerisWithType,
            is ColumnConfiguration.SolarSystemEphemeris,
            is ColumnConfiguration.GeneralEphemeris,
            is ColumnConfiguration.BinaryEphemeris,
            is ColumnConfiguration.VariableEphemeris,
            is ColumnConfiguration.ConstellationEphemeris,
            is ColumnConfiguration.SmallBodyEphemeris,
            is ColumnConfiguration.SatelliteEphemeris,
            is ColumnConfiguration.MeteorShowerEphemeris,
            is ColumnConfiguration.MeteorShower,
            is ColumnConfiguration.Binary,
            is ColumnConfiguration.Variable,
            is ColumnConfiguration.AzAltRADec,
            is ColumnConfiguration.RADecConstellation,
            is ColumnConfiguration.ElonDistance,
            is ColumnConfiguration.AltitudeVelocity -> {
                // This takes the full column index including the name column, unlike the fixed
                // branches above, which use dataColumnIndex.
                val semanticType = currentConfiguration.semanticTypeOf(sortedColumnIndex)
                // An index with no semantic type in this configuration leaves the list in its
                // original order rather than guessing a column.
                if (semanticType == null) {
                    Timber.tag("SortObjectListUseCase")
                        .e("No semantic type for column $sortedColumnIndex in ${currentConfiguration::class.simpleName}")
                    return list
                }

                return when (semanticType) {
                    // NAME can only be reached for a non-zero index, because index 0 has already
                    // returned through sortByName.
                    ColumnSemanticType.NAME -> sortByName(list, direction)
                    ColumnSemanticType.RISE_TIME -> sortByComparable(list, direction) { it.ephemerisData?.rise?.time }
                    ColumnSemanticType.TRANSIT_TIME -> sortByComparable(list, direction) { it.ephemerisData?.transit?.time }
                    ColumnSemanticType.SET_TIME -> sortByComparable(list, direction) { it.ephemerisData?.set?.time }
                    ColumnSemanticType.MAGNITUDE -> sortByComparable(list, direction) { it.ephemerisData?.magnitude }
                    ColumnSemanticType.AZIMUTH -> sortByComparable(list, direction) { it.ephemerisData?.azimuth }
                    ColumnSemanticType.ALTITUDE -> sortByComparable(list, direction) { it.ephemerisData?.altitude }
                    ColumnSemanticType.SIZE -> sortByComparable(list, direction) { it.ephemerisData?.angularDiameter }
                    ColumnSemanticType.RIGHT_ASCENSION -> sortByComparable(list, direction) { it.ephemerisData?.ra }
                    ColumnSemanticType.DECLINATION -> sortByComparable(list, direction) { it.ephemerisData?.declination }
                    ColumnSemanticType.CONSTELLATION -> sortByConstellation(list, direction)
                    ColumnSemanticType.ELONGATION -> sortByComparable(list, direction) { it.ephemerisData?.elongation }
                    ColumnSemanticType.ILLUMINATED_FRACTION -> sortByComparable(list, direction) { it.ephemerisData?.illuminatedFraction }
                    ColumnSemanticType.ANGULAR_DIAMETER -> sortByComparable(list, direction) { it.ephemerisData?.angularDiameter }
                    ColumnSemanticType.DISTANCE -> sortByComparable(list, direction) { it.ephemerisData?.distance }
                    ColumnSemanticType.OBJECT_TYPE -> sortByType(list, direction)

                    // Remaining semantic types (no ephemeris field: crescent age, best time, next transit ...)
                    else -> {
                        Timber.tag("SortObjectListUseCase").d("Sort not yet implemented for semantic type: $semanticType")
                        list
                    }
                }
            }

            // Static configurations that don't support sorting and behave as transparent
            is ColumnConfiguration.Description,
            is ColumnConfiguration.VisibilityReport,
            is ColumnConfiguration.DayVisibilityBar,
            is ColumnConfiguration.YearVisibilityBar,
            is ColumnConfiguration.FavoritesToggler,
            is ColumnConfiguration.NaturalSatellite,
            is ColumnConfiguration.CompleteReport,
            is ColumnConfiguration.CompactReport,
            is ColumnConfiguration.ShortReport -> {
                // These configurations never reorder; an attempt is logged as an error, and the
                // list is returned as is.
                Timber.tag("SortObjectListUseCase")
                    .e("Attempted to sort non-sortable configuration: ${currentConfiguration::class.simpleName}")
                return list
            }
        }
    }

    // region Private Helper Functions

    private fun sortByName(list: List<ObjectListItem>, direction: SortDirection): List<ObjectListItem> {
        return when (direction) {
            // sortedBy is stable, so items with equal names keep their relative input order; the
            // same holds for every sort in this class.
            SortDirection.Ascending -> list.sortedBy { it.name }
            SortDirection.Descending -> list.sortedByDescending { it.name }
            // Off returns the input unchanged even if the caller passed an active state.
            SortDirection.Off -> list
        }
    }

    private fun sortByType(list: List<ObjectListItem>, direction: SortDirection): List<ObjectListItem> {
        return when (direction) {
            SortDirection.Ascending -> list.sortedBy { it.objectType }
            SortDirection.Descending -> list.sortedByDescending { it.objectType }
            SortDirection.Off -> list
        }
    }

    /**
     * Items without ephemeris data take an empty key and are ordered with it, instead of being
     * held at one end like the nulls in sortByComparable.
     */
    private fun sortByConstellation(list: List<ObjectListItem>, direction: SortDirection): List<ObjectListItem> {
        return when (direction) {
            SortDirection.Ascending -> list.sortedBy { it.ephemerisData?.constellation ?: "" }
            SortDirection.Descending -> list.sortedByDescending { it.ephemerisData?.constellation ?: "" }
            SortDirection.Off -> list
        }
    }

    /**
     * Generic sort function for any property that is Comparable.
     * @param selector Lambda to extract the Comparable value from an ObjectListItem.
     */
    private fun <T : Comparable<T>> sortByComparable(
        list: List<ObjectListItem>,
        direction: SortDirection,
        selector: (ObjectListItem) -> T?
    ): List<ObjectListItem> {
        // The selector may return null for missing ephemeris data; nullsLast keeps the comparison
        // from failing on those items.
        return when (direction) {
            // Les valeurs null sont placées en fin de liste
            SortDirection.Ascending -> list.sortedWith(compareBy(nullsLast<T>(), selector))
            // compareByDescending reverses the whole nullsLast ordering, so here items with no
            // value come before all others rather than after them.
            SortDirection.Descending -> list.sortedWith(compareByDescending(nullsLast<T>(), selector))
            SortDirection.Off -> list
        }
    }
    // endregion

    companion object {
        /**
         * Column 0 is the name column; any lower index means no sort.
         */
        private const val DEFAULT_COLUMN_INDEX = 0
    }
}
