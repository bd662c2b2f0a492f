package com.sollazo.mobileobservatorypro.backup

import dagger.Module

/**
 * Dagger module for the backup feature; it declares no bindings.
 */
@Module
abstract class BackupBridgeModule
