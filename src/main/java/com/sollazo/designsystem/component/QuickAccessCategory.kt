package com.sollazo.designsystem.component

/**
 * Representa una categoría de acciones rápidas.
 * @param T El tipo de la ruta de navegación o identificador.
 */
data class QuickAccessCategory<T>(
    val id: String,
    val titleResId: Int, // Nombre de la categoría (Ej: "Navegación")
    val iconResId: Int,  // Icono de la categoría
    val items: List<QuickAccessItem<T>>
)
