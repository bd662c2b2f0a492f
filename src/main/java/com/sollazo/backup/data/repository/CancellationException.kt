/*
 * Internal exception type with no message or cause, visible only inside this module.
 */
package com.sollazo.backup.data.repository

internal class CancellationException() : Exception()
