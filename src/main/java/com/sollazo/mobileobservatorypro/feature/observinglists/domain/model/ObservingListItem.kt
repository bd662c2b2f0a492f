package com.sollazo.mobileobservatorypro.feature.observinglists.domain.model

/** One object in an observing list, in its list order, with the user's notes and priority. */
data class ObservingListItem(
    val id: Long = 0,
    val listId: Long,
    val objectId: String,
    val objectName: String,
    val sortOrder: Int = 0,
    val addedAt: Long = System.currentTimeMillis(),
    val notes: String? = null,
    val priority: Priority = Priority.NORMAL,
) {
    /** The stored priority scale (ObservingListItemEntity.PRIORITY_*). */
    enum class Priority(val value: Int) {
        NORMAL(0),
        HIGH(1),
        MUST_SEE(2),
    }
}
