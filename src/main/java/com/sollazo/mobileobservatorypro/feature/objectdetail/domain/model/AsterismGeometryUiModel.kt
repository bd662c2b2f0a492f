package com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model
