package com.sollazo.backup.data.model

import kotlinx.serialization.Serializable

/**
 * 設定バックアップ用データ構造
 */
@Serializable
data class PreferencesBackup(
    // ブール値設定
    val booleanPreferences: Map<String, Boolean> = emptyMap(),
    
    // 文字列設定
    val stringPreferences: Map<String, String> = emptyMap(),
    
    // 整数設定
    val intPreferences: Map<String, Int> = emptyMap(),
    
    // 長整数設定
    val longPreferences: Map<String, Long> = emptyMap(),
    
    // 浮動小数点設定
    val floatPreferences: Map<String, Float> = emptyMap(),
    
    // 倍精度浮動小数点設定
    val doublePreferences: Map<String, Double> = emptyMap()
)
