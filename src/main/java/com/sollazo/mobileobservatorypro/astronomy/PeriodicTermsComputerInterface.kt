/*
 * Marker interface: it declares no members, so it adds no behavior.
 */
package com.sollazo.mobileobservatorypro.astronomy

interface PeriodicTermsComputerInterface
