/*
 * A mutable LinkedList back stack shared through a companion instance, which starts null.
 */
package com.sollazo.mobileobservatorypro.astronomy

import java.util.LinkedList

    class BackStackSingleton {
        var backStack = LinkedList<BackstackItem>()

        companion object {
            var instance: BackStackSingleton? = null
        }
    }
