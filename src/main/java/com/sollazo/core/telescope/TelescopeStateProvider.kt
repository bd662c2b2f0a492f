package com.sollazo.core.telescope

/**
 * Has no members; it serves only as a type for implementations.
 */
interface TelescopeStateProvider
