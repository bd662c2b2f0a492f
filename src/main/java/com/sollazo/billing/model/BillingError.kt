package com.sollazo.billing.model

/**
 * errorCode is only a constructor parameter here and is not stored, so a code can be read back
 * only from Unknown.
 */
sealed class BillingError(
    errorCode: Int,
    val message: String,
) {
    /**
     * The billing service is disconnected.
     */
    data object ServiceDisconnected : BillingError(
        errorCode = -1,
        message = "Billing service disconnected",
    )

    /**
     * The billing service is currently unavailable.
     */
    data object ServiceUnavailable : BillingError(
        errorCode = 2,
        message = "Billing service unavailable",
    )

    /**
     * The user has cancelled the purchase dialog.
     */
    data object UserCancelled : BillingError(
        errorCode = 1,
        message = "Purchase cancelled by user",
    )

    /**
     * Billing is unavailable.
     */
    data object BillingUnavailable : BillingError(
        errorCode = 3,
        message = "Billing unavailable",
    )

    /**
     * The requested product is not available for purchase.
     */
    data object ItemUnavailable : BillingError(
        errorCode = 4,
        message = "Item unavailable",
    )

    /**
     * The user already owns the item being purchased.
     */
    data object ItemAlreadyOwned : BillingError(
        errorCode = 7,
        message = "Item already owned",
    )

    /**
     * The item is not owned by the user.
     */
    data object ItemNotOwned : BillingError(
        errorCode = 8,
        message = "Item not owned",
    )

    /**
     * A network error occurred while communicating with the billing service.
     */
    data object NetworkError : BillingError(
        errorCode = 12,
        message = "Network error",
    )

    /**
     * An unknown error occurred.
     */
    data class Unknown(
        val errorCode: Int,
        val errorMessage: String,
    ) : BillingError(
        errorCode = errorCode,
        message = errorMessage,
    )

    companion object {
        /**
         * Creates the appropriate [BillingError] subtype from a raw error code.
         */
        fun fromCode(errorCode: Int, errorMessage: String): BillingError = when (errorCode) {
            -1 -> ServiceDisconnected
            // Known codes return shared objects and drop errorMessage. Any other code, such as 0,
            // 5, 6 or 9 to 11, becomes Unknown: fromCode(6, "x") gives Unknown(6, "x"). Keep these
            // branches in step with the code each object declares.
            1 -> UserCancelled
            2 -> ServiceUnavailable
            3 -> BillingUnavailable
            4 -> ItemUnavailable
            7 -> ItemAlreadyOwned
            8 -> ItemNotOwned
            12 -> NetworkError
            else -> Unknown(errorCode, errorMessage)
        }
    }
}
