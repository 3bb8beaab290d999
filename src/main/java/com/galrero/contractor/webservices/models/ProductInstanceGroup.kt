/*
 * Pairs a unit with its product group; either may be null.
 */
package com.galrero.contractor.webservices.models

import java.io.Serializable

data class ProductInstanceGroup(
        var productInstance: ProductInstance? = null,
        var productGroup: ProductGroup? = null
) : Serializable
