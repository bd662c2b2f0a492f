package com.sollazo.mobileobservatorypro.data.location

import android.icu.util.TimeZone
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTimeZone

/**
 * Supplies time zone ids known to the runtime.
 *
 * An id is accepted as a region id only when it contains a '/', does not start with
 * one of the excluded prefixes (`Etc/`, `SystemV/`), equals its own canonical form
 * and can be resolved by `ZoneId.of(id)`.
 */
@Singleton
class RuntimeTimeZoneProvider(
    private val jodaIdsProvider: () -> Set<String>,
    private val javaIdsProvider: () -> Set<String>,
    private val zoneFactory: (String) -> DateTimeZone,
    private val canonicalIdProvider: (String) -> String = { id -> platformCanonicalId(id) }
) {

  @Inject
  constructor() : this(
      jodaIdsProvider = DateTimeZone::getAvailableIDs,
      javaIdsProvider = ZoneId::getAvailableZoneIds,
      zoneFactory = DateTimeZone::forID,
      canonicalIdProvider = Companion::platformCanonicalId
  )

  // Example: "Europe/Berlin" passes, "UTC" fails for lacking a '/', and "Etc/GMT+1" fails on its
  // prefix.
  fun isValidRegionId(id: String): Boolean {
    if (!id.contains('/')) return false
    if (excludedPrefixes.any(id::startsWith)) return false
    val canonical = runCatching { canonicalIdProvider(id) }.getOrNull()
    // Rejects aliases whose canonical form differs, and ids whose canonicalization threw. The
    // default provider returns unknown ids unchanged, so those pass here and must pass the ZoneId
    // check.
    if (canonical != id) return false
    return runCatching { ZoneId.of(id) }.isSuccess
  }

  internal companion object {
    private val excludedPrefixes = listOf("Etc/", "SystemV/")

    /** Canonical ICU id for [id], or [id] itself when ICU cannot resolve it. */
    fun platformCanonicalId(id: String): String {
      val canonical = try {
        TimeZone.getCanonicalID(id)
      } catch (e: RuntimeException) {
        return id
      }
      // ICU yields null for an id it does not know.
      return canonical ?: id
    }
  }
}
