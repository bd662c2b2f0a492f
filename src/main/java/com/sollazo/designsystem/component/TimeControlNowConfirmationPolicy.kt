/*
 * Declares an empty class with no members, state or behavior.
 */
package com.sollazo.designsystem.component

class TimeControlNowConfirmationPolicy
