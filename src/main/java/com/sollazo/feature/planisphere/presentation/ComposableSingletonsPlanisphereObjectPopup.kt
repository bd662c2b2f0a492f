package com.sollazo.feature.planisphere.presentation
