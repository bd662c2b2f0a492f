/*
 * Declares an empty class with no properties, members or behaviour.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

class ObjectDetailNavigationOptions
