package com.sollazo.billing.repository

/** Recurrence of a pricing phase, as Play Billing reports it. */
enum class BillingRecurrenceMode { INFINITE, FINITE, NON_RECURRING }
