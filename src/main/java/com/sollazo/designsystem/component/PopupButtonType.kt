package com.sollazo.designsystem.component

/** Tool buttons of the object info popup rail. */
enum class PopupButtonType { CENTER, LOCK, PATH, PIN, CLOSE }
