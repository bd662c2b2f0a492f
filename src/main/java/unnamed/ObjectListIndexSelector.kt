/*
 * Compose selection handler: it finds the tapped item's position, by objectId, in one of the
 * detail state's two lists and stores that index plus which list it came from.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.mobileobservatorypro.feature.objectdetail.presentation.ObjectDetailUiState
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

class ObjectListIndexSelector(
    private val uiState: State<ObjectDetailUiState>,
    private val indexState: MutableState<Int>,
    private val selectedState: MutableState<Boolean>,
    private val mode: Int
) : Function1<ObjectListItem, Unit> {
    override fun invoke(item: ObjectListItem) {

        when (mode) {
            0 -> {
                val list = uiState.value.constellationStarList
                val index = list.indexOfFirst { it.objectId == item.objectId }
                // Mode 0 searches the star list and sets selectedState true; any other mode uses
                // the deep-sky list and sets it false. A missing id (index -1) leaves both states
                // unchanged, and with duplicate ids the first match wins.
                if (index >= 0) {

                    indexState.value = index
                    selectedState.value = true
                }
            }
            else -> {
                val list = uiState.value.constellationDeepSkyList
                val index = list.indexOfFirst { it.objectId == item.objectId }
                if (index >= 0) {

                    indexState.value = index
                    selectedState.value = false
                }
            }
        }


    }

}
