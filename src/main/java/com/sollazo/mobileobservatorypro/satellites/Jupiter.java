/*
 * Planet type adding nothing to VSOP87; all behaviour is inherited.
 */
package com.sollazo.mobileobservatorypro.satellites;

public class Jupiter extends VSOP87 {
}
