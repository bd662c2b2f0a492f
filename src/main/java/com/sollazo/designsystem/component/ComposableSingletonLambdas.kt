/*
 * Holds ready-made composable lambdas that render fixed sample setups of the design-system
 * components: badges, a segmented control, scaffolds, text fields, a time picker dialog, a top app
 * bar and wheel date-time pickers. There is one nested object per component. Each value is a val,
 * so it is built once when its object is first accessed, and every caller then gets the same
 * lambda instance. Every callback handed to a component is an empty lambda, and selections, text
 * and counts are hard-coded, so none of these samples react to input. The larger section lambdas
 * arrange their pieces in Column and Row layouts with 16dp or 24dp spacing.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime

/**
 * Groups the per-component holders so each sample set is reached by qualified name, for example
 * ComposableSingletonLambdas.MOBadgeKt.badgeCountSection, without creating any instances.
 */
object ComposableSingletonLambdas {

    /**
     * Badge samples. Single-icon vals render one 32dp white Material icon. Section vals render a
     * titled Column whose Row places several MOBadge or MOBadgeStandalone calls side by side.
     */
    object MOBadgeKt {

        /**
         * The content description "Downloads" is the text accessibility services read for this
         * icon. The explicit white tint assumes a dark background behind it.
         */
        val downloadsBadgeIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Downloads",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Same 32dp white styling as the download icon, but with the Notifications glyph and its
         * own accessibility label.
         */
        val notificationsIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "Notifications",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Reuses the Download glyph, so only the content description "Many updates" tells it apart
         * from downloadsBadgeIcon.
         */
        val manyUpdatesIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Many updates",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Shows MOBadge in its Count variant on three icons. The counts are one, two and three
         * digits wide, so the badge can be compared across sizes.
         */
        val badgeCountSection: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The typography comes from MaterialTheme and is read at composition, but the
                // color is fixed to white, so the heading does not follow the theme's text color.
                Text(
                    text = "Badge with Count",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                // Centering vertically keeps badged icons in line even if a badge changes an
                // icon's measured height. The 24dp gap leaves room for badges that extend
                // sideways.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // Count 3, a single digit. Each MOBadge here receives a fresh inline icon
                    // lambda rather than one of the icon vals above.
                    MOBadge(
                        badgeContent = {
                            Icon(
                                imageVector = Icons.Default.Download,
                                contentDescription = "Downloads",
                                modifier = Modifier.size(32.dp),
                                tint = Color.White
                            )
                        },
                        badgeCount = 3,
                        variant = MOBadgeVariant.Count
                    )

                    // Count 15, two digits, on the Notifications icon.
                    MOBadge(
                        badgeContent = {
                            Icon(
                                imageVector = Icons.Default.Notifications,
                                contentDescription = "Notifications",
                                modifier = Modifier.size(32.dp),
                                tint = Color.White
                            )
                        },
                        badgeCount = 15,
                        variant = MOBadgeVariant.Count
                    )

                    // Count 150, three digits. This is the widest count passed to MOBadge in the
                    // Count section.
                    MOBadge(
                        badgeContent = {
                            Icon(
                                imageVector = Icons.Default.Download,
                                contentDescription = "Many updates",
                                modifier = Modifier.size(32.dp),
                                tint = Color.White
                            )
                        },
                        badgeCount = 150,
                        variant = MOBadgeVariant.Count
                    )
                }
            }
        }

        /**
         * Draws the same icon as downloadsBadgeIcon: the Download glyph, the "Downloads" label,
         * 32dp and white.
         */
        val downloadsIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Downloads",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Draws the same icon as notificationsIcon: the Notifications glyph, the "Notifications"
         * label, 32dp and white.
         */
        val notificationsBadgeIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Notifications,
                contentDescription = "Notifications",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Shows MOBadge in its Dot variant. It uses the same Column, heading and Row layout as
         * badgeCountSection but has only two badges.
         */
        val dotIndicatorSection: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = "Badge with Dot Indicator",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // The Dot variant still takes a badgeCount (1 here, 5 below). Whether that
                    // number is drawn depends on MOBadge, whose code is not in this file.
                    MOBadge(
                        badgeContent = {
                            Icon(
                                imageVector = Icons.Default.Download,
                                contentDescription = "Downloads",
                                modifier = Modifier.size(32.dp),
                                tint = Color.White
                            )
                        },
                        badgeCount = 1,
                        variant = MOBadgeVariant.Dot
                    )

                    MOBadge(
                        badgeContent = {
                            Icon(
                                imageVector = Icons.Default.Notifications,
                                contentDescription = "Notifications",
                                modifier = Modifier.size(32.dp),
                                tint = Color.White
                            )
                        },
                        badgeCount = 5,
                        variant = MOBadgeVariant.Dot
                    )
                }
            }
        }

        /**
         * Shows MOBadgeStandalone without a wrapped icon. The Row gap is 16dp instead of 24dp,
         * since there is no icon beside each badge.
         */
        val standaloneBadgesSection: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = "Standalone Badges",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The counts 1, 5, 99 and 150 go from one digit to three, with 99 just below
                    // the three-digit value.
                    MOBadgeStandalone(count = 1)
                    MOBadgeStandalone(count = 5)
                    MOBadgeStandalone(count = 99)
                    MOBadgeStandalone(count = 150)
                    // This is the only standalone call with an explicit variant. The four calls
                    // above rely on MOBadgeStandalone's default variant.
                    MOBadgeStandalone(count = 1, variant = MOBadgeVariant.Dot)
                }
            }
        }

        /**
         * Download glyph labelled "No badge". It matches the icon drawn in the first column of
         * badgeStatesSection.
         */
        val noBadgeIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "No badge",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Download glyph labelled "Zero". It matches the icon for the badgeCount = 0 column below.
         */
        val zeroIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Zero",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Download glyph labelled "Single digit". It matches the badgeCount = 5 column below.
         */
        val singleDigitIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Single digit",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Download glyph labelled "Double digit". It matches the badgeCount = 42 column below.
         */
        val doubleDigitIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "Double digit",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Download glyph labelled "99+". It matches the badgeCount = 999 column below.
         */
        val ninetyNinePlusIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Download,
                contentDescription = "99+",
                modifier = Modifier.size(32.dp),
                tint = Color.White,
            )
        }

        /**
         * Lays out five labelled columns, each holding one MOBadge with a different count: none,
         * 0, 5, 42 and 999. These can be compared side by side.
         */
        val badgeStatesSection: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = "Badge States",
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // Each column stacks the badged icon above a small caption and centers both
                    // horizontally. The caption's 4dp top padding separates it from the badge.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // No badgeCount is passed, so MOBadge falls back to its own default count
                        // and variant.
                        MOBadge(
                            badgeContent = {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "No badge",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            }
                        )
                        Text(
                            text = "No badge",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // An explicit 0 is passed, which can behave differently from the omitted
                        // count in the previous column, depending on MOBadge.
                        MOBadge(
                            badgeContent = {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "Zero",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            },
                            badgeCount = 0
                        )
                        Text(
                            text = "Zero",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Count 5. The caption below says "Single", which is shorter than the
                        // icon's "Single digit" content description.
                        MOBadge(
                            badgeContent = {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "Single digit",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            },
                            badgeCount = 5
                        )
                        Text(
                            text = "Single",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Count 42. The caption "Double" and the content description "Double
                        // digit" are separate strings from the count.
                        MOBadge(
                            badgeContent = {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "Double digit",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            },
                            badgeCount = 42
                        )
                        Text(
                            text = "Double",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Count 999. The caption "99+" is a literal string, not derived from
                        // badgeCount, so changing one does not update the other.
                        MOBadge(
                            badgeContent = {
                                Icon(
                                    imageVector = Icons.Default.Download,
                                    contentDescription = "99+",
                                    modifier = Modifier.size(32.dp),
                                    tint = Color.White
                                )
                            },
                            badgeCount = 999
                        )
                        Text(
                            text = "99+",
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Segmented control sample, visible only inside this module because the object is internal.
     */
    internal object MOSegmentedControlKt {
        /**
         * Draws two MOSegmentedControl instances over the same four segments, one with fullWidth
         * true and one with false. This lets the two layouts be compared.
         */
        val segmentedControlDemo: @Composable () -> Unit =
            @Composable {
                // The list is rebuilt on every run of this lambda because it is not wrapped in
                // remember. Each segment pairs an id used for selection with a label and a badge
                // string.
                val segments = listOf(
                    MOSegment(id = "star", label = "Stars", badge = "(42)"),
                    MOSegment(id = "galaxy", label = "Deep Sky", badge = "(15)"),
                    MOSegment(id = "planet", label = "Solar System", badge = "(8)"),
                    MOSegment(id = "constellation", label = "Constellations", badge = "(12)")
                )

                // fillMaxWidth gives the full-width variant the whole available width to stretch
                // into. The 16dp padding insets both controls equally.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Full width variant
                    MOSegmentedControl(
                        segments = segments,
                        selectedIds = setOf("star", "galaxy"),
                        onSelectionChange = { },
                        fullWidth = true
                    )

                    // Non-full width variant
                    MOSegmentedControl(
                        segments = segments,
                        selectedIds = setOf("planet"),
                        onSelectionChange = { },
                        fullWidth = false
                    )
                }
            }
    }

    /**
     * Scaffold samples and the small slot lambdas they share, such as the action row and the
     * padded content placeholder.
     */
    internal object MOScaffoldKt {
        /**
         * A no-op slot for parameters that require a composable; it emits nothing.
         */
        val emptyContent: @Composable () -> Unit = @Composable {}
        /**
         * A no-op RowScope slot, typed to fit row-scoped parameters such as an actions slot.
         */
        val emptyRowContent: @Composable RowScope.() -> Unit = @Composable {}
        /**
         * Back-arrow icon whose accessibility label is "Action". The AutoMirrored variant flips
         * direction in right-to-left layouts.
         */
        val arrowBackIcon: @Composable () -> Unit = @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Action") }
        /**
         * Wraps arrowBackIcon in an IconButton with an empty onClick, so the button shows feedback
         * when tapped but does nothing.
         */
        val iconButtonRow: @Composable RowScope.() -> Unit = @Composable {
            // arrowBackIcon is looked up when this lambda runs, not when the object is built, so
            // declaration order inside the object cannot leave it uninitialized.
            IconButton(onClick = {}, content = arrowBackIcon)
        }
        /**
         * Applies whatever PaddingValues the caller passes before filling the remaining space. A
         * caller that passes zero padding gets full-size content.
         */
        val contentPlaceholder: @Composable (PaddingValues) -> Unit = @Composable { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) { Text("Content goes here") }
        }
        /**
         * Scaffold with a title, a subtitle, an empty back handler, the back-arrow action row and
         * the placeholder body.
         */
        val webPagesScreen: @Composable () -> Unit = @Composable {
            MOScaffold(
                title = "Web Pages",
                subtitle = "Astronomy Resources",
                onBackClick = {},
                actions = iconButtonRow,
                content = contentPlaceholder
            )
        }
        /**
         * Scaffold with only a title and showNavBar = false. Its content is an inline lambda that
         * uses the received padding the same way contentPlaceholder does, but with different text.
         */
        val dashboardScreen: @Composable () -> Unit = @Composable {
            MOScaffold(
                title = "Dashboard",
                showNavBar = false,
                content = @Composable { padding ->
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(padding)
                    ) { Text("Dashboard Content") }
                }
            )
        }

        /**
         * Another empty slot, identical in behavior to emptyContent.
         */
        val emptyContentAlt: @Composable () -> Unit = @Composable {}

        /**
         * Another empty RowScope slot, identical in behavior to emptyRowContent.
         */
        val emptyRowContentAlt: @Composable RowScope.() -> Unit = @Composable {}
    }

    /**
     * Text field samples. Each entry wraps its block with composableLambdaInstance, and each key
     * in this file differs from the others.
     */
    object MOTextFieldKt {
        /**
         * JvmField exposes the value as a plain static field with no getter, so Java callers read
         * it directly.
         */
        @JvmField
        val clearIconContent = composableLambdaInstance(
            key = -1082858566,
            tracked = false,
            block = @Composable {
                // The tint is read from MaterialTheme.colorScheme at composition time, so the
                // clear icon follows the active theme's onSurfaceVariant color.
                androidx.compose.material3.Icon(
                    Icons.Filled.Clear,
                    "Clear text",
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )

        @JvmField
        val clearIconOutlinedContent = composableLambdaInstance(
            key = -1301424371,
            tracked = false,
            block = @Composable {
                androidx.compose.material3.Icon(
                    Icons.Filled.Clear,
                    "Clear text",
                    tint = androidx.compose.material3.MaterialTheme.colorScheme.onSurfaceVariant,
                )
            },
        )

        @JvmField
        val objectNameFieldsContent = composableLambdaInstance(
            key = 974429359,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "", label = "Object Name", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Enter celestial object name")
                    MOTextField(value = "Andromeda Galaxy", label = "Object Name", onValueChange = {}, modifier = Modifier.fillMaxWidth())
                }
            },
        )

        @JvmField
        val searchFieldsContent = composableLambdaInstance(
            key = 1967346345,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "M31", label = "Search", onValueChange = {}, modifier = Modifier.fillMaxWidth(), leadingIcon = Icons.Filled.Search, isSearch = true)
                    MOTextField(value = "", label = "Search Objects", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Type to search...", leadingIcon = Icons.Filled.Search)
                }
            },
        )

        @JvmField
        val passwordFieldContent = composableLambdaInstance(
            key = -1935663758,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "secretpassword", label = "Password", onValueChange = {}, modifier = Modifier.fillMaxWidth(), isPassword = true)
                }
            },
        )

        @JvmField
        val coordinatesFieldContent = composableLambdaInstance(
            key = -418183403,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "Invalid coordinates", label = "Coordinates", onValueChange = {}, modifier = Modifier.fillMaxWidth(), supportingText = "Please enter valid coordinates (e.g., 12h 34m 56s)")
                }
            },
        )

        @JvmField
        val latitudeLongitudeFieldsContent = composableLambdaInstance(
            key = -1672746741,
            tracked = false,
            block = @Composable {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.padding(16.dp)) {
                    MOTextField(value = "48.0°", label = "Latitude", onValueChange = {}, modifier = Modifier.fillMaxWidth(), variant = MOTextFieldVariant.Filled)
                    MOTextField(value = "", label = "Longitude", onValueChange = {}, modifier = Modifier.fillMaxWidth(), placeholder = "Enter longitude", variant = MOTextFieldVariant.Filled)
                }
            },
        )

        @JvmField
        val descriptionFieldContent = composableLambdaInstance(
            key = 64578448,
            tracked = false,
            block = @Composable {
                // This call sits outside any Column, so the 16dp padding is chained onto the
                // field's own modifier. singleLine = false with maxLines = 4 lets the long sample
                // text wrap over up to four lines.
                MOTextField(value = "The Andromeda Galaxy is a barred spiral galaxy approximately 2.5 million light-years from Earth.", label = "Description", onValueChange = {}, modifier = Modifier.fillMaxWidth().padding(16.dp), singleLine = false, maxLines = 4)
            },
        )
    }

    /**
     * Time picker sample. Both callbacks are empty, so dismissing the dialog or choosing a time
     * has no effect.
     */
    object MOTimePickerDialogKt {
        @JvmField
        val timePickerDialogContent = composableLambdaInstance(
            key = -1791522447,
            tracked = false,
            block = @Composable {
                MOTimePickerDialog(onDismissRequest = {}, onTimeSelected = {})
            },
        )
    }

    object MOTopAppBarKt {
        @JvmField
        val topAppBarContent = composableLambdaInstance(
            key = -1008500153,
            tracked = false,
            block = @Composable {
            },
        )
    }

    /**
     * Wheel date-time picker samples that differ only in showTime.
     */
    object MOWheelDateTimePickerKt {
        @JvmField
        val wheelPickerTrueContent = composableLambdaInstance(
            key = -385885153,
            tracked = false,
            block = @Composable {
                MOWheelDateTimePicker(onDateTimeSelected = {}, showTime = true, onCancel = {}, selectedDateTime = DateTime())
            },
        )

        @JvmField
        val wheelPickerFalseContent = composableLambdaInstance(
            key = 1266542596,
            tracked = false,
            block = @Composable {
                MOWheelDateTimePicker(onDateTimeSelected = {}, showTime = false, onCancel = {}, selectedDateTime = DateTime())
            },
        )
    }
}
