/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.sollazo.mobileobservatorypro.database

class AsterismCatalogMapper
