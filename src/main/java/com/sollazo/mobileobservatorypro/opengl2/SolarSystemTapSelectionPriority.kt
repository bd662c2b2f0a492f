package com.sollazo.mobileobservatorypro.opengl2

/**
 * CPU-Treffertest für Himmelsobjekte: Kreis um die projizierte Bildschirmposition
 * mit dem größeren von Objekt- und Touch-Radius. Objekte hinter der Kamera treffen nie.
 */
internal object SolarSystemTapSelectionPriority {
    fun isInsideCpuObjectHitArea(
        touchX: Float,
        touchY: Float,
        objectScreenX: Float,
        objectScreenY: Float,
        projectedRadiusPx: Float,
        touchRadiusPx: Float,
        projectedZ: Float,
    ): Boolean {
        if (projectedZ <= 0f) return false
        // Negative radii count as 0. Comparing squared distances avoids a sqrt, and a touch
        // exactly on the rim is a hit.
        val radiusPx = maxOf(projectedRadiusPx.coerceAtLeast(0f), touchRadiusPx.coerceAtLeast(0f))
        val deltaX = touchX - objectScreenX
        val deltaY = touchY - objectScreenY
        return deltaX * deltaX + deltaY * deltaY <= radiusPx * radiusPx
    }
}
