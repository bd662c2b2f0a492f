package com.sollazo.designsystem.component

/** Actions of the tool rail of the object info popup. */
enum class PopupToolActionKind { Center, Lock, Path, Pin, Favorite, ObservingList, LogObservation, Telescope }
