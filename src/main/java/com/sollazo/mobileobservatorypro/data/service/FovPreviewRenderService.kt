package com.sollazo.mobileobservatorypro.data.service
