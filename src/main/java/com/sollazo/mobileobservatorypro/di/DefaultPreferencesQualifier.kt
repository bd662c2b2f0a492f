package com.sollazo.mobileobservatorypro.di
