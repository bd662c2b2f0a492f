/*
 * Declares no members; DataBaseMenuItemsHelper implements it.
 */
package com.sollazo.mobileobservatorypro.database

interface DataBaseMenuItemsInterface
