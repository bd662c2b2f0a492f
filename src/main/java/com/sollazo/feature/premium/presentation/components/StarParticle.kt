package com.sollazo.feature.premium.presentation.components

/** Internal star particle state. */
private data class StarParticle(
  val x: Float,
  val y: Float,
  val speed: Float,
  val size: Float,
  val alpha: Float,
  val drift: Float,
)
