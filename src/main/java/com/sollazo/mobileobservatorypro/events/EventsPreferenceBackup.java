/*
 * Declares an empty final class with no fields or methods.
 */
package com.sollazo.mobileobservatorypro.events;

public final class EventsPreferenceBackup {
}
