package com.sollazo.mobileobservatorypro.feature.telescope

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

// Shrinks the item slightly, then springs it back to full size.
suspend fun animatePulse(animatable:Animatable<Float,AnimationVector1D>){animatable.animateTo(0.85f,spring(0.5f,1500f));animatable.animateTo(1f,spring(0.5f,1500f))}
