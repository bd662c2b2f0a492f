package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase
