package com.sollazo.designsystem.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Sammlung von exakt definierten Themen-spezifischen Gradients.
 */
object TwilightGradients {
    val twilightGradient: GradientWithCenter

    init {
        // Nur [twilightGradient] wird gespeichert; die übrigen Gradienten werden erzeugt, aber nicht behalten.

        // Nacht zu Morgen – weich und beruhigend, Übergang von Dunkel nach Hell
        createGradientWithCenter(
            start = Color.Black,
            end = Color(0xFF001F4D),
        )
        // Morgen Pastell – sanftes Klarwerden
        createGradientWithCenter(
            start = Color(0xFF001F4D),
            end = Color(0xFF003366),
        )
        // Farbige Erwachung
        createGradientWithCenter(
            start = Color(0xFF003366),
            end = Color(0xFF336699),
        )
        // Morgen Erwärmung – Orange-Nachglut, warm und hell
        createGradientWithCenter(
            start = Color(0xFF336699),
            end = Color(0xFFFFA500),
        )
        // Reine Leere – absolute Dunkelheit
        GradientWithCenter(
            Brush.linearGradient(
                0.0f to Color(0xFF000000),
                1.0f to Color(0xFF000000),
            ),
            Color(0xFF000000),
        )
        // Griechischer Sonnenuntergang
        createGradientWithCenter(
            topColor = Color(0xFFFFA500),
            centerColor = Color(0xFFFFD700),
            bottomColor = Color(0xFFFFA500),
        )
        // Goldene Sonne der Ägäis – Sonne zu Meer
        createGradientWithCenter(
            start = Color(0xFFFFA500),
            end = Color(0xFF336699),
        )
        // Meeres Tiefe des Himmels – zurück unter die Oberfläche
        createGradientWithCenter(
            start = Color(0xFF336699),
            end = Color(0xFF003366),
        )
        // Tiefe Ägäis – Übergang in tiefere Blautöne
        createGradientWithCenter(
            start = Color(0xFF003366),
            end = Color(0xFF001F4D),
        )
        // Natürlicher Abfall – tief ins Dunkel
        createGradientWithCenter(
            start = Color(0xFF001F4D),
            end = Color.Black,
        )
        // Uses the same colors as "Farbige Erwachung" above.
        createGradientWithCenter(
            start = Color(0xFF003366),
            end = Color(0xFF336699),
        )
        // The only gradient kept. Its center color averages 0x33/0x00, 0x66/0x33 and 0x99/0x66,
        // giving 25.5, 76.5 and 127.5 out of 255.
        twilightGradient =
            createGradientWithCenter(
                start = Color(0xFF336699),
                end = Color(0xFF003366),
            )
        // Morgen Lebendigkeit
        createGradientWithCenter(
            start = Color(0xFFFFD700),
            end = Color(0xFFFFA500),
        )
        // Sonnenglut – zurück in die warme Nachglut
        createGradientWithCenter(
            start = Color(0xFFFFA500),
            end = Color(0xFFFFD700),
        )
    }

    // ---- Hilfsfunktion --------------------------------------------------
    /**
     * Überladung für horizontale Gradienten.
     * Erstellt die Mittelfarbe aus dem Mittelwert von Start und Ende.
     */
    private fun createGradientWithCenter(
        start: Color,
        end: Color,
    ): GradientWithCenter {
        // This is a plain component average rather than a perceptual mix. For Black and 0xFF001F4D
        // it gives blue of about 0.151 and alpha 1.
        val centerColor = mixColors(start, end)
        return GradientWithCenter(
            Brush.horizontalGradient(
                listOf(start, end),
            ),
            centerColor,
        )
    }

    /**
     * Erstellt einen 3-Farben-Gradienten.
     *
     * @param topColor Farbe bei 0.0
     * @param centerColor Farbe von 0.1 bis 0.9 – diese wird auch als Mittelfarbe verwendet
     * @param bottomColor Farbe bei 1.0
     */
    private fun createGradientWithCenter(
        topColor: Color,
        centerColor: Color,
        bottomColor: Color,
    ): GradientWithCenter {
        // With no start or end offsets, the brush runs from the top-left corner to the
        // bottom-right corner of the drawn area. centerColor covers the middle 80 % of that span.
        val brush =
            Brush.linearGradient(
                colorStops =
                    *arrayOf(
                        0.0f to topColor,
                        0.1f to centerColor,
                        0.9f to centerColor,
                        1.0f to bottomColor,
                    ),
            )
        // The center color returned here is the flat middle stop itself, not a mix of top and
        // bottom.
        return GradientWithCenter(
            brush,
            centerColor,
        )
    }

    /**
     * Mischt zwei Farben zu gleichen Teilen (Durchschnitt). Wird für die Mittelfarbe der Gradienten verwendet.
     */
    fun mixColors(
        color1: Color,
        color2: Color,
    ): Color {
        // Mische R, G, B und A komponentenweise (50/50)
        val red = 0.5f * color1.red + 0.5f * color2.red
        val green = 0.5f * color1.green + 0.5f * color2.green
        val blue = 0.5f * color1.blue + 0.5f * color2.blue
        val alpha = 0.5f * color1.alpha + 0.5f * color2.alpha
        // The components are read as they are stored, and the result is always built in the
        // default sRGB space.
        return Color(red, green, blue, alpha = alpha)
    }
}
