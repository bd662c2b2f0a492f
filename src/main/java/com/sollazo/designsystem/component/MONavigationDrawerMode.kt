package com.sollazo.designsystem.component

/** How the navigation drawer is shown. */
enum class MONavigationDrawerMode { Modal, Dismissible, Permanent }
