package com.sollazo.designsystem.util;

import androidx.compose.runtime.DisposableEffectResult;

/** What the red filter save effect leaves to undo when it leaves: nothing. */
public final class RedFilterManagerKt$SyncRedFilterWithPreferences$lambda$2$0$$inlined$onDispose$1 implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
