/*
 * Orders comets by magAbs, smallest first; compareValues places comets with a null magAbs before
 * all others.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity

class CometMagAbsComparator : Comparator<CometEntity> {
    override fun compare(left: CometEntity, right: CometEntity): Int = compareValues(left.magAbs, right.magAbs)
}
