package com.sollazo.designsystem.component
