package com.sollazo.mobileobservatorypro.feature.skyviewscenes.presentation

// Scene items declare no content type.
object SceneItemKeyLambda : (Any?) -> Any? {
    /**
     * Every item maps to null, whatever its value or type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
