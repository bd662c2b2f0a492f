/*
 * Two one-argument predicates sit behind a single function type, and caseIndex picks one; both
 * read the stored map. Case 0 checks a camera FrameMetadata against a map from capture-result keys
 * to lists of accepted values. Any other case checks whether a map entry's key is marked true in
 * the map.
 */
package unnamed

import android.hardware.camera2.CaptureResult

import androidx.camera.camera2.pipe.FrameMetadata

import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory

class CaptureMetadataFilter(val map: Map<*, *>, val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Every key's metadata value must be one of the accepted values
                val metadata = value as FrameMetadata
                var allMatch: Boolean
                val iterator = map.entries.iterator()

                while (true) {
                    if (iterator.hasNext()) {
                        val entry = iterator.next()
                        val key = entry.key as CaptureResult.Key<*>
                        val acceptedValues = entry.value as List<*>
                        if (acceptedValues.contains(metadata[key])) {
                            continue
                        }

                        allMatch = false
                        break
                    }

                    // Reached only after every entry passed, so an empty map yields true.
                    allMatch = true
                    break
                }

                allMatch
            }
            else -> {
                val entry = value as Map.Entry<*, *>
                // A key absent from the map reads as null, which is not true, so the result is
                // false.
                map[entry.key as CelestialObjectFactory.Type] == true
            }
        }
    }

}
