package com.sollazo.feature.menu.presentation
