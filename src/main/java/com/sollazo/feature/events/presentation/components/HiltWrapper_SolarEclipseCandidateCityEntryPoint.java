/*
 * Adds no members; only extends SolarEclipseCandidateCityEntryPoint under this name.
 */
package com.sollazo.feature.events.presentation.components;

public interface HiltWrapper_SolarEclipseCandidateCityEntryPoint extends SolarEclipseCandidateCityEntryPoint {
}
