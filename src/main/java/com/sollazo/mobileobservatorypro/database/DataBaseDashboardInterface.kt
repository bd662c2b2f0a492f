/*
 * Marker interface with no members, implemented by the dashboard helper.
 */
package com.sollazo.mobileobservatorypro.database

interface DataBaseDashboardInterface
