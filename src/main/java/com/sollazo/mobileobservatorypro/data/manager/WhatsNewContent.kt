/*
 * Declares an empty WhatsNewContent class with no members or behavior.
 */
package com.sollazo.mobileobservatorypro.data.manager

class WhatsNewContent
