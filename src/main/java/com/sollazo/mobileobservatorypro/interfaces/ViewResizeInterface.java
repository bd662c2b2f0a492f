/*
 * Package-private empty interface, implemented by ViewResize, which must supply no methods for it.
 */
package com.sollazo.mobileobservatorypro.interfaces;

interface ViewResizeInterface {

}
