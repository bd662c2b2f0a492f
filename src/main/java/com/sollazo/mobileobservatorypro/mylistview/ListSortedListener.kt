package com.sollazo.mobileobservatorypro.mylistview

/**
 * Common interface to inform listeners that the underlying list has been sorted.
 */
interface ListSortedListener
