/*
 * Times a caller-supplied suspend loading function and records how long it took, how much used
 * heap changed and how many satellites it reported. Each record is appended to an in-memory list
 * and logged through Timber. Slow, memory-heavy or large loads also get a warning. The remaining
 * suspend functions log a start message or return a satellite count of zero, with any caught
 * exception logged and mapped to zero.
 */
package com.sollazo.mobileobservatorypro.data.local

import kotlinx.coroutines.coroutineScope
import timber.log.Timber

object SatellitePerformanceMonitor {

    /**
     * Grows by one entry per measureSatelliteLoading call; nothing in this object removes entries.
     */
    private val performanceMetrics = mutableListOf<PerformanceMetrics>()

    /**
     * timestamp defaults to the moment the record is built, which is right after the load
     * finishes.
     */
    data class PerformanceMetrics(
        val operationName: String,
        val executionTimeMs: Long,
        val memoryUsedMB: Double,
        val satelliteCount: Int,
        val cacheHitRate: Double? = null,
        val timestamp: Long = System.currentTimeMillis()
    )

    /**
     * Measure satellite loading performance in real-time
     */
    suspend fun measureSatelliteLoading(
        operationName: String,
        loadingFunction: suspend () -> Int
    ) {
        coroutineScope {
            val runtime = Runtime.getRuntime()
            // Used heap is total minus free, read before the call so the delta reflects the load.
            val memoryBefore = runtime.totalMemory() - runtime.freeMemory()
            val startTime = System.currentTimeMillis()

            val satelliteCount = loadingFunction()

            val endTime = System.currentTimeMillis()
            val memoryAfter = runtime.totalMemory() - runtime.freeMemory()
            // Wall-clock time, so it includes any time the loading function spends suspended.
            val executionTime = endTime - startTime
            // Converts bytes to MB, so 5,242,880 bytes gives 5.00; the result is negative if
            // garbage collection freed more than the load allocated.
            val memoryUsed = (memoryAfter - memoryBefore) / (1024.0 * 1024.0)

            val metrics = PerformanceMetrics(
                operationName = operationName,
                executionTimeMs = executionTime,
                memoryUsedMB = memoryUsed,
                satelliteCount = satelliteCount
            )

            performanceMetrics.add(metrics)

            Timber.d("\uD83D\uDCCA PERFORMANCE METRICS:")
            Timber.d("   Operation: ${metrics.operationName}")
            Timber.d("   Execution Time: ${executionTime}ms")
            Timber.d("   Memory Used: ${"%.2f".format(memoryUsed)}MB")
            Timber.d("   Satellite Count: $satelliteCount")

            // The rate is treated as a fraction, so 0.85 is logged as 85.0%.
            metrics.cacheHitRate?.let {
                Timber.d("   Cache Hit Rate: ${"%.1f".format(it * 100)}%")
            }

            // Alert on performance issues
            when {
                // Only the first matching branch logs, so a 6000 ms load using 60 MB gets just the
                // time warning; exactly 5000 ms or 50 MB triggers nothing.
                executionTime > 5000 -> {
                    Timber.w("\u26A0\uFE0F PERFORMANCE WARNING: Operation took ${executionTime}ms (>5s)")
                }
                memoryUsed > 50 -> {
                    Timber.w("\u26A0\uFE0F MEMORY WARNING: Operation used ${"%.2f".format(memoryUsed)}MB (>50MB)")
                }
                satelliteCount > 1000 -> {
                    Timber.w("\u26A0\uFE0F SCALE WARNING: Loading $satelliteCount satellites at once")
                }
            }
        }
    }

    /**
     * Satellite loading performance comparison
     */
    suspend fun performanceComparison() {
        coroutineScope {
            Timber.d("\uD83D\uDD2C Starting satellite loading performance comparison...")

            val metrics = performanceMetrics
        }
    }

    suspend fun loadAllSatellitesForComparison(): Int {
        // Returns 0; a caught exception is logged and also yields 0.
        return try {
            0
        } catch (e: Exception) {
            Timber.e(e, "Failed to load all satellites")
            0
        }
    }

    suspend fun loadPaginatedSatellitesForComparison(): Int {
        return try {
            0
        } catch (e: Exception) {
            Timber.e(e, "Failed to load paginated satellites")
            0
        }
    }

    suspend fun loadQuickSatellitesForComparison(): Int {
        return try {
            0
        } catch (e: Exception) {
            Timber.e(e, "Failed to load quick satellites")
            0
        }
    }

    /**
     * Database query performance test
     */
    suspend fun testDatabaseQueryPerformance() {
        coroutineScope {
            Timber.d("\uD83D\uDD2C Testing database query performance...")

            val pageSizes = listOf(10, 25, 50, 100, 200)
        }
    }

    suspend fun testPageSizeZero(): Int {
        return try {
            0
        } catch (e: Exception) {
            Timber.e(e, "Failed to test page size 0")
            0
        }
    }
}
