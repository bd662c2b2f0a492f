/*
 * Declares a class with no members; its instances hold no state.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

class MyMatrix
