package com.sollazo.core.telescope.model

/**
 * The mount command protocols the app speaks, with the name shown to the user.
 */
enum class TelescopeProtocol(val displayName: String) {
    LX200("LX200"),
    NEXSTAR("NexStar"),
    SYNSCAN("SynScan"),
}
