package com.sollazo.designsystem.component.variablestar

/** The radial pulsators whose radius and temperature curves LightCurveModels tabulates. */
internal enum class RadialPulsatorModel { CEPHEID_CLASSICAL, CEPHEID_S, RR_LYRAE, MIRA }
