package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Every field is mutable with a default, so one instance can be overwritten in place. The active
 * flag tells whether its current values are in use.
 */
internal class ActiveMeteor {
    var active = false
    var startTime = 0L
    var lifetime = 0.0f
    var spawnDistance = 0.0f
    var headX = 0.0f
    var headY = 0.0f
    var headZ = 0.0f
    var tailX = 0.0f
    var tailY = 0.0f
    var tailZ = 0.0f
    var posX = 0.0f
    var posY = 0.0f
    var posZ = 0.0f
    var speedX = 0.0f
    var speedY = 0.0f
    var speedZ = 0.0f
    var brightness = 1.0f
    var trailLength = 0.25f
    var sizeScale = 1.0f
    var alphaScale = 1.0f
    var fadeInRatio = 0.16f
    var fadeOutRatio = 0.82f
    var tailFadeRatio = 0.72f
    var speedDecay = 0.001f
    var maxSpeed = 1.85f
    var minX = -1.0f
    var minY = -1.0f
    var minZ = -1.0f
    var maxZ = -1.0f
}
