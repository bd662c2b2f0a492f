/*
 * Declares ObjectListTypeMapper, a class with no properties or methods.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.mapper

class ObjectListTypeMapper
