package com.sollazo.mobileobservatorypro.data.service

import java.io.File

// Orders files from the oldest to the newest modification time.
class EvictOldMeshesComparator : Comparator<File> {
    /**
     * A missing or unreadable file reports 0, so it sorts first, as the oldest.
     */
    override fun compare(o1: File, o2: File) = compareValues(o1.lastModified(), o2.lastModified())
}
