package com.sollazo.common.extensions
