/*
 * Declares SearchBestVisibilityHelper as a class with no members.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

class SearchBestVisibilityHelper
