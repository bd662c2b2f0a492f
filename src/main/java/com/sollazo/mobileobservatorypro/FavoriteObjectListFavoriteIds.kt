/*
 * Suspends while fetching all stored favorite object ids through the favorites DAO.
 */
package com.sollazo.mobileobservatorypro

import com.sollazo.mobileobservatorypro.feature.favorites.data.local.FavoritesDatabase

suspend fun loadFavoriteIds(database: FavoritesDatabase): List<String> =
    database.favoriteListItemDao().getAllObjectIds()
