/*
 * Fetches the dashboard hero list over HTTP and turns it into domain models, keeping the last
 * result in an in-memory cache. getDashboardHeroContents serves the cache while it is younger than
 * the TTL, and otherwise runs a blocking OkHttp call on the IO dispatcher. It parses the body with
 * Gson and stores the result, or the previous list if the call fails. toHeroContents then
 * validates each DTO and picks localized text for it. Both steps share only cacheEntry.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.sollazo.feature.menu.domain.model.DashboardHeroContent
import com.sollazo.feature.menu.domain.repository.DashboardHeroContentRepository
import com.sollazo.mobileobservatorypro.data.api.ApiConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

@Singleton
class DashboardHeroContentRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) : DashboardHeroContentRepository {

    /**
     * The payload may carry a list or a single object; a non-empty list wins, and the single
     * object is wrapped into a one-element list.
     */
    private data class DashboardContentResponseDto(
        @SerializedName("hero_featured_object")
        val heroFeaturedObject: DashboardHeroDto? = null,
        @SerializedName("hero_featured_objects")
        val heroFeaturedObjects: List<DashboardHeroDto>? = null
    )

    /**
     * Every field is nullable with a default, so fields missing from the JSON stay null and are
     * checked in toHeroContents.
     */
    private data class DashboardHeroDto(
        val id: String? = null,
        @SerializedName("object_id")
        val objectId: String? = null,
        @SerializedName("object_type")
        val objectType: String? = null,
        @SerializedName("updated_at")
        val updatedAt: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        val locales: Map<String, DashboardHeroLocaleDto>? = null
    )

    /**
     * Values of the locales map, keyed by language code.
     */
    private data class DashboardHeroLocaleDto(
        val title: String? = null,
        val subtitle: String? = null,
        val content: String? = null
    )

    private data class CacheEntry(
        val fetchedAtMs: Long,
        val heroes: List<DashboardHeroDto>
    )

    /**
     * Unlocked and replaced whole; concurrent refreshes may each fetch, and the last assignment
     * wins.
     */
    @Volatile private var cacheEntry: CacheEntry? = null

    override suspend fun getDashboardHeroContents(forceRefresh: Boolean): List<DashboardHeroContent> = withContext(Dispatchers.IO) {
        val cached = cacheEntry
        val now = System.currentTimeMillis()
        // The check is inclusive. Fetched at 1,000,000 ms, a call at 1,300,000 ms is served from
        // the cache, but one at 1,300,001 ms refetches.
        if (!forceRefresh && cached != null && now - cached.fetchedAtMs <= DASHBOARD_HERO_CACHE_TTL_MS) {
            return@withContext toHeroContents(cached.heroes)
        }

        val endpoint = ApiConfig.Endpoints.landscapesVersionUrl
        val freshHeroes = try {
            // An endpoint that already has a query string gets "&", so "host/v?x=1" becomes
            // "host/v?x=1&action=...".
            val joiner = if (endpoint.contains("?")) "&" else "?"
            val url = "$endpoint${joiner}action=dashboard_content&channel=production"
            val request = Request.Builder().url(url).get().build()
            // execute blocks the thread, which is why the body runs on Dispatchers.IO; use closes
            // the response on every path.
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("DashboardHeroContent").w("Dashboard hero request failed: HTTP %s", response.code)
                    return@use null
                }
                val body = response.body?.string() ?: return@use null
                // A null parse result stays null and falls back to the cache. An empty list is
                // non-null, so it replaces the cached list.
                gson.fromJson(body, DashboardContentResponseDto::class.java)
                    ?.let { responseDto ->
                        responseDto.heroFeaturedObjects
                            ?.takeIf { it.isNotEmpty() }
                            ?: responseDto.heroFeaturedObject?.let { listOf(it) }
                            ?: emptyList()
                    }
            }
        } catch (exception: Exception) {
            Timber.tag("DashboardHeroContent").e(exception, "Failed to load dashboard hero content list")
            null
        }

        // Keep serving the previous list when the request fails
        val resolvedHeroes = freshHeroes ?: cached?.heroes.orEmpty()
        // The timestamp is refreshed even when the old list is reused, so a failed fetch delays
        // the next attempt by a full TTL. With no prior cache, an empty list is stored.
        cacheEntry = CacheEntry(now, resolvedHeroes)

        toHeroContents(resolvedHeroes)
    }

    private fun toHeroContents(
        heroes: List<DashboardHeroDto>
    ): List<DashboardHeroContent> {
        // Heroes without a non-blank objectId and objectType are dropped.
        return heroes.mapNotNull { heroDto ->
            val objectId = heroDto.objectId?.trim().orEmpty()
            val objectType = heroDto.objectType?.trim().orEmpty()
            if (objectId.isBlank() || objectType.isBlank()) return@mapNotNull null

            val resolvedLocale = heroDto.locales
                ?.takeIf { it.isNotEmpty() }
                ?.let { localeMap -> resolveDashboardLanguage(context) to localeMap }
                ?.let { (userLanguage, localeMap) ->
                    val fallbackOrder = listOf(userLanguage, "en", "de", "fr", "es", "it")
                    var title = ""
                    var subtitle = ""
                    var content = ""
                    // distinct removes a repeat when the user language is already listed. Each
                    // field fills from the first locale where it is non-blank, so the title may
                    // come from "de" while the content comes from "en".
                    fallbackOrder.distinct().forEach { code ->
                        val dto = localeMap[code] ?: return@forEach
                        if (title.isBlank()) title = dto.title?.trim().orEmpty()
                        if (subtitle.isBlank()) subtitle = dto.subtitle?.trim().orEmpty()
                        if (content.isBlank()) content = dto.content?.trim().orEmpty()
                    }
                    // Title and content must resolve, or the hero is dropped; the subtitle may
                    // stay blank.
                    ResolvedHeroText(
                        title = title,
                        subtitle = subtitle,
                        content = content
                    ).takeIf { it.title.isNotBlank() && it.content.isNotBlank() }
                }
                ?: return@mapNotNull null

            val updatedAt = heroDto.updatedAt?.trim()?.takeIf { it.isNotBlank() }
            // With no id, updatedAt "abc" gives "dashboard_hero:abc"; without updatedAt, the
            // objectId is used.
            val stableId = heroDto.id?.trim()?.takeIf { it.isNotBlank() }
                ?: "dashboard_hero:${updatedAt ?: objectId}"

            DashboardHeroContent(
                id = stableId,
                objectId = objectId,
                objectType = objectType,
                title = resolvedLocale.title,
                subtitle = resolvedLocale.subtitle,
                content = resolvedLocale.content,
                imageUrl = heroDto.imageUrl?.trim()?.takeIf { it.isNotBlank() },
                updatedAt = updatedAt
            )
        }
    }

    private data class ResolvedHeroText(
        val title: String,
        val subtitle: String,
        val content: String
    )

    companion object {
        /**
         * 300,000 ms is five minutes.
         */
        private const val DASHBOARD_HERO_CACHE_TTL_MS = 300_000L
    }
}
