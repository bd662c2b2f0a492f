/*
 * Turns three arguments into a navigation action on one NavHostController, with the opcode
 * choosing the action. Opcode 0 opens an object detail route, opcodes 1 and 3 open an
 * observation-log form in two route shapes, and opcode 2 hands an equipment choice back to the
 * screen below. Every string placed into a route is passed through Uri.encode first, so spaces or
 * slashes in names cannot break path segments.
 */
package unnamed

import android.net.Uri

import androidx.navigation.NavHostController

import com.sollazo.mobileobservatorypro.core.navigation.NavigationDestination
import com.sollazo.mobileobservatorypro.core.navigation.popBackStackSafely

class NavRouteBuilder(val navController: NavHostController, val opcode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        return when (opcode) {
            0 -> {
                val objectName = p0 as String
                val causeType = p1 as String
                val matchedAlias = p2 as String?
                val encodedObjectName = Uri.encode(objectName)
                val encodedCauseType = Uri.encode(causeType)
                // A null or blank alias leaves the query empty, so the route ends after the cause
                // type. For example, alias "M 31" becomes ?matchedAlias=M%2031, while a null alias
                // with name "Andromeda Galaxy" and cause "name" gives
                // object_detail/Andromeda%20Galaxy/name.
                val matchedAliasQuery = matchedAlias?.takeIf { !it.isBlank() }?.let {
                    "?matchedAlias=${Uri.encode(it)}"
                } ?: ""
                this.navController.navigate("object_detail/${encodedObjectName}/${encodedCauseType}${matchedAliasQuery}")
                return Unit
            }
            1 -> {
                val objectName = p0 as String
                val type = p1 as String
                val type1 = p2 as String
                val encodedObjectName = Uri.encode(objectName)
                val encodedObjectType = Uri.encode(type)
                val encodedObjectId = Uri.encode(type1)
                // The three arguments are encoded here before createRouteForObject receives them.
                this.navController.navigate(NavigationDestination.CreateObservationLog.createRouteForObject(
                    encodedObjectName,
                    encodedObjectType,
                    encodedObjectId
                ))
                return Unit
            }
            2 -> {
                val equipmentType = p0 as String
                val equipmentId = p1 as Long
                val equipmentName = p2 as String
                // Hands the selection back to the entry below before leaving this screen.
                val entry = this.navController.c()
                if (entry != null) {
                    val savedStateHandle = entry.a()
                    if (savedStateHandle != null) {
                        savedStateHandle.e(equipmentType, "selected_equipment_type")
                    }
                }
                val entry2 = this.navController.c()
                if (entry2 != null) {
                    val savedStateHandle2 = entry2.a()
                    if (savedStateHandle2 != null) {
                        savedStateHandle2.e(equipmentId, "selected_equipment_id")
                    }
                }
                val entry3 = this.navController.c()
                if (entry3 != null) {
                    val savedStateHandle3 = entry3.a()
                    if (savedStateHandle3 != null) {
                        savedStateHandle3.e(equipmentName, "selected_equipment_name")
                    }
                }
                // The pop comes after all three writes, so the values are stored before this
                // screen leaves.
                this.navController.popBackStackSafely()
                return Unit
            }
            else -> {
                val objectName = p0 as String
                val type = p1 as String
                val type1 = p2 as String
                // The route is built inline. The first argument fills the path segment, the second
                // goes into objectName and the third into objectType, each encoded separately.
                this.navController.navigate("create_observation_log/${Uri.encode(objectName)}?objectName=${Uri.encode(type)}&objectType=${Uri.encode(type1)}")
                return Unit
            }
        }
    }
}
