package com.sollazo.designsystem.component

/** WELCOME greets a first start; UPDATE lists what changed since the last version. */
enum class WhatsNewDialogStyle { WELCOME, UPDATE }
