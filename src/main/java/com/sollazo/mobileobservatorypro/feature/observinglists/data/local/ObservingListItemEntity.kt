package com.sollazo.mobileobservatorypro.feature.observinglists.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents an item (object) in an observing list.
 *
 * - [listId] is the id of the list the item belongs to.
 * - [objectId] is the identifier of the object.
 * - [objectName] optional display name of the object.
 * - [sortOrder] position of the item within its list.
 * - [addedAt] time when this item was added.
 * - [notes] optional notes for the object.
 * - [priority] scale: 0 = normal, 1 = high, 2 = must-see.
 */
@Entity(
    tableName = "observing_list_items",
)
/**
 * Keep id at 0 for new items. The insert turns 0 into NULL and SQLite assigns the key.
 */
data class ObservingListItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val listId: Long,
    val objectId: String,
    val objectName: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long,
    val notes: String? = null,
    val priority: Int = 0,
) {
    /**
     * These match the priority scale. The column is a plain Int, so nothing here limits stored
     * values to 0..2.
     */
    companion object {
        const val PRIORITY_NORMAL = 0
        const val PRIORITY_HIGH = 1
        const val PRIORITY_MUST_SEE = 2
    }
}
