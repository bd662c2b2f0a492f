package com.sollazo.feature.location.presentation
