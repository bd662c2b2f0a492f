/*
 * Concrete filter that adds nothing to AbstractObjectListFilter and passes its suffix straight
 * through.
 */
package com.sollazo.mobileobservatorypro.tools

class NewObjectListFilter(preferenceSuffix: String) : AbstractObjectListFilter(preferenceSuffix) {
    companion object
}
