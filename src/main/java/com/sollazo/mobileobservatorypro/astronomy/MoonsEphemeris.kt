package com.sollazo.mobileobservatorypro.astronomy

fun packArgb(r: Int, g: Int, b: Int): Int {
    // Alpha is always 0xFF, and each channel keeps only its low 8 bits, so 256 becomes 0 and -1
    // becomes 255. Example: (255, 128, 0) gives 0xFFFF8000.
    return (0xFF shl 24) or ((r and 0xFF) shl 16) or ((g and 0xFF) shl 8) or (b and 0xFF)
}
