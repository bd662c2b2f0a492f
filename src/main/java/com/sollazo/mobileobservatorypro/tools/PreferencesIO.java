/*
 * Implements BackupRestoreInterface and names the two directions, Backup and Restore, in a nested
 * enum.
 */
package com.sollazo.mobileobservatorypro.tools;

import com.sollazo.mobileobservatorypro.interfaces.BackupRestoreInterface;

public class PreferencesIO implements BackupRestoreInterface {

    public enum BackupRestore {
        Backup, Restore;
    }
}
