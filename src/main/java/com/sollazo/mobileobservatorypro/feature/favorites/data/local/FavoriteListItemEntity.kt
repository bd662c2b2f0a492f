package com.sollazo.mobileobservatorypro.feature.favorites.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Represents a single object placed inside a favorites collection (list).
 *
 * The composite unique index prevents adding the same object twice to the same list.
 * CASCADE FK ensures items are removed automatically when a list is deleted.
 */
@Entity(
    tableName = "favorite_list_items",
    foreignKeys =
        [
            ForeignKey(
                entity = FavoriteListEntity::class,
                parentColumns = ["id"],
                childColumns = ["listId"],
                onDelete = ForeignKey.CASCADE,
            )
        ],
    indices =
        [
            Index(value = ["listId", "objectId"], unique = true),
            Index(value = ["listId"]),
            Index(value = ["objectId"]),
        ],
)
/**
 * An id of 0 means the item is not stored yet; the insert turns it into NULL so SQLite assigns
 * one. The separate objectId index serves lookups that do not filter by listId.
 */
data class FavoriteListItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val listId: Long,
    val objectId: String,
    val objectName: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long,
)
