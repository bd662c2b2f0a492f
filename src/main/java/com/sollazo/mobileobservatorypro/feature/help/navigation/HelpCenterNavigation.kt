package com.sollazo.mobileobservatorypro.feature.help.navigation
