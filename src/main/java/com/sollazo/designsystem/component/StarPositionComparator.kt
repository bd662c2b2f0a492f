package com.sollazo.designsystem.component

/**
 * Sorts by name shape only: "AB", then names with "-", then with ",", then the rest. Items in one
 * group compare equal, so stable sorts keep input order.
 */
class StarPositionComparator : Comparator<DoubleStarComponentData> {
    override fun compare(
        o1: DoubleStarComponentData,
        o2: DoubleStarComponentData
    ): Int {
        fun getPositionPriority(name: String): Int {
            return when {
                // Two uppercase letters come first
                name.length == 2 && name[0].isUpperCase() && name[1].isUpperCase() -> 0
                // Then names containing "-"
                name.contains("-") -> 1
                // Then names containing ","
                name.contains(",") -> 2
                // Everything else last
                else -> 3
            }
        }

        // 1) Get the position priorities for both star names.
        val priority1 = getPositionPriority(o1.componentName ?: "")
        // A null name counts as empty and lands in the last group.
        val priority2 = getPositionPriority(o2.componentName ?: "")

        // 2) Compare the priorities.
        return compareValues(priority1, priority2)


    }
}
