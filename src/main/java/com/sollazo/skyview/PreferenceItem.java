/*
 * Exposes string resource ids for a preference's name and description.
 */
package com.sollazo.skyview;

public interface PreferenceItem {

	int getPreferenceNameResId();

	int getPreferenceDescriptionResId();

}
