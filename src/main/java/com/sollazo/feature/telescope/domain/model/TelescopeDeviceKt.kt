/*
 * Two internal lowercase keyword lists at file level, compiled into the TelescopeDeviceKt class
 * for Java callers.
 */
@file:JvmName("TelescopeDeviceKt")

package com.sollazo.feature.telescope.domain.model

/**
 * Lowercase fragments for mounts and their controllers; spelling variants such as hyphenated,
 * spaced and joined forms are listed as separate entries.
 */
internal val mountKeywords = listOf(
    "synscan", "skyscan", "sky-watcher", "skywatcher",
    "nexstar", "celestron", "meade", "lx200", "lx90", "lx85", "lx80", "lx75", "lx70", "lx600", "lx400", "autostar",
    "starlock", "starsense", "ioptron", "cem", "ieq", "gotostar", "avalon",
    "10micron", "gemini", "losmandy", "takahashi", "temma",
    "astro-physics", "astrophysics", "eqmod", "eqdirect", "eq direct",
    "asiair", "pegasus", "stellarmate", "onstep", "open astro", "openastro",
    "skyfimount", "skyfi"
)

/**
 * Lowercase fragments for generic serial and serial-over-Bluetooth modules, kept apart from the
 * mount list.
 */
internal val serialKeywords = listOf(
    "serial", "rs232", "rs-232", "hc-05", "hc-06", "hc05", "hc06", "bt-232", "bt232",
    "spp", "uart", "jy-mcu", "linvor", "wireless-uart", "btserial", "bt serial",
    "rn-42", "rn42", "rn-41", "rn41", "firefly", "bluesmirf", "usb-bt", "bluetooth adapter", "bt adapter"
)
