package com.sollazo.feature.events.presentation.components
