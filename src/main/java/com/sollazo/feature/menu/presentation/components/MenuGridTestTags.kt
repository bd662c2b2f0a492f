/*
 * Declares an empty object that acts as a namespace for grid test tags.
 */
package com.sollazo.feature.menu.presentation.components

object MenuGridTestTags
