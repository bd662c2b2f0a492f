/*
 * Abstract base with no members of its own; each concrete subclass inherits the
 * BackupRestoreInterface contract.
 */
package com.sollazo.mobileobservatorypro.tools;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

public abstract class AbstractCelestialObjectsContainer implements BackupRestoreInterface
{
}
