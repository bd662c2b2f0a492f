/*
 * Declares the calculator and its nested reference class, both with no members.
 */
package com.sollazo.feature.equipment.domain.model

class LimitingMagnitudeCalculator {
    class ReferenceValues
}
