/*
 * Empty interface with no members for implementers to provide.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

interface SearchScreenViewModel
