package com.sollazo.designsystem.component

/** What the object info popup draws as the object's picture: generated content, a bitmap, a drawable resource, or the placeholder star. */
internal enum class ObjectVisualKind { Generated, Bitmap, Resource, Placeholder }
