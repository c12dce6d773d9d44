/*
 * Holds one subscription offer's tokens, price texts, billing period and recurrence mode.
 */
package com.ralvolia.core.iap

data class Product(
    val offerId:String,
    val offerToken:String,
    val price:String,
    val billingPeriod:String,
    val weeklyPrice:String,
    val recurrenceMode:Int
)
