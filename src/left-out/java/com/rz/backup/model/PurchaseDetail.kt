/*
 * Immutable record of one purchase option: an id, three integer display fields, an optional price
 * and a flag.
 */
package com.rz.backup.model

data class PurchaseDetail(
    val id: String,
    val icon: Int,
    val title: Int,
    val description: Int,
    val price: String?,
    val showViewAllFeatures: Boolean = true
)
