package com.sollazo.mobileobservatorypro.presentation.eclipses

internal val databasePaths = listOf(
    "databases/solar_eclipse_besselian_1801_2200.csv",
    "databases/solar_eclipse_besselian_1801_2200.csv.gz"
)

// Coefficients are given in ascending powers of t.
internal fun evaluatePolynomial(t: Double, coefficients: List<Double>): Double {
    // Horner evaluation from the highest power down: [a, b, c] gives (c*t + b)*t + a. An empty
    // list gives 0.0.
    return coefficients.foldRight(0.0) { coefficient, acc -> acc * t + coefficient }
}

// First derivative of a polynomial of degree 1 to 3; any other size yields 0.
internal fun evaluateDerivative(t: Double, coefficients: List<Double>): Double {
    return when (coefficients.size) {
        2 -> coefficients[1]
        3 -> coefficients[1] + 2.0 * coefficients[2] * t
        4 -> coefficients[1] + 2.0 * coefficients[2] * t + 3.0 * coefficients[3] * t * t
        else -> 0.0
    }
}
