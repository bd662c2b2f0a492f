/*
 * Holds the titles, body text, optional image and update stamp shown as one object's dashboard
 * hero entry.
 */
package com.sollazo.feature.menu.domain.model

data class DashboardHeroContent(
    val id: String,
    val objectId: String,
    val objectType: String,
    val title: String,
    val subtitle: String,
    val content: String,
    val imageUrl: String? = null,
    val updatedAt: String? = null
)
