package com.sollazo.feature.telescope.data.bluetooth
