package com.sollazo.feature.equipment.domain.model
