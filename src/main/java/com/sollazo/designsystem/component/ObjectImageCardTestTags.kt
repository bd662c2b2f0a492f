/*
 * Declares a class with no body, members or constructor parameters.
 */
package com.sollazo.designsystem.component

class ObjectImageCardTestTags
