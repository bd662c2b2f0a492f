package com.sollazo.billing.manager
