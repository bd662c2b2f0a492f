package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Every field is mutable with a default, so one instance can be overwritten in place. The engine
 * fills it when it spawns the meteor; the layer packs it for the shader.
 */
class ActiveMeteor {
    var hasPersistentTrain = false
    var startTime = 0L
    var bolideStrength = 0.0f
    var burstLength = 0.0f
    var visibleDuration = 0.0f
    var explosionDuration = 0.0f
    var totalDuration = 0.0f
    var pathLengthKm = 0.0f
    var velocityKmSec = 0.0f
    var accelerationKmSec2 = 0.0f
    var startX = 0.0f
    var startY = 0.0f
    var startZ = 0.0f
    var directionX = 0.0f
    var directionY = 0.0f
    var directionZ = 0.0f
    var colorRed = 1.0f
    var visualSize = 0.25f
    var colorGreen = 1.0f
    var colorBlue = 1.0f
    var brightTrailBoost = 0.16f
    var brightTrailPortion = 0.82f
    var trailBrightness = 0.72f
    var decelerationPerKm = 0.001f
    var maxHeadSpeed = 1.85f
    var burstProgress = -1.0f
    var bolideBurst1 = -1.0f
    var bolideBurst2 = -1.0f
    var bolideBurst3 = -1.0f
}
