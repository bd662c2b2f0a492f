package com.sollazo.mobileobservatorypro.feature.menu.data
