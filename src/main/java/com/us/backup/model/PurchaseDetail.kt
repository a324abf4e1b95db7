/*
 * Immutable value record for one purchase option, with equality generated from all six fields.
 */
package com.us.backup.model

data class PurchaseDetail(
    val id: String,
    val icon: Int,
    val title: Int,
    val description: Int,
    val price: String?,
    val showViewAllFeatures: Boolean = true
)
