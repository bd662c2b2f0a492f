package com.sollazo.mobileobservatorypro.events
