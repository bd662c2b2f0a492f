package com.sollazo.designsystem.component

/** Standard spans the screen; Pane sits over one pane of a two-pane layout. */
enum class MOTopAppBarLayoutMode { Standard, Pane }
