package com.sollazo.mobileobservatorypro.skyviewopengl

/** What a pick-pass pixel belongs to; code is the red channel the pick shaders write (0: nothing). */
enum class SkyViewPickCategory(val code: Int) {
    None(0),
    Satellite(1),
    MinorPlanet(2),
    Comet(3),
}
