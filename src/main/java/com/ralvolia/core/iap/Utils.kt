/*
 * Maps the period codes P1W, P1M and P1Y to billing labels, duration texts and a weekly price
 * string. The two composable functions read string resources, so they can only be called during
 * composition; getCostPerWeek is a plain function.
 */
package com.ralvolia.core.iap

import androidx.compose.runtime.Composable
import app.util2.RolePermissions.roundTo
import androidx.compose.ui.res.stringResource

object Utils {

    const val weekly_code = "P1W"
    const val monthly_code = "P1M"
    const val annually_code = "P1Y"

    @Composable
    fun getBillingPeriodText(billingPeriodCode:String): String {
        return when(billingPeriodCode){
            weekly_code -> {
                stringResource(R.string.billed_weekly)
            }
            monthly_code -> {
                stringResource(R.string.billed_monthly)
            }
            annually_code -> {
                stringResource(R.string.billed_annually)
            }
            else -> {
                // An unknown period code is returned unchanged as the label.
                billingPeriodCode
            }
        }
    }

    @Composable
    fun getDurationText(recurringDurations:Int, billingPeriodCode:String): String {
        return when(billingPeriodCode){
            weekly_code -> {
                "$recurringDurations " + stringResource(R.string.week)
            }
            monthly_code -> {
                "$recurringDurations " + stringResource(R.string.month)
            }
            // Yearly durations are given in months, so 2 gives "24 months".
            annually_code -> {
                "${recurringDurations*12} " + stringResource(R.string.months)
            }
            else -> {
                // An unknown code is returned as the whole text, without the count.
                billingPeriodCode
            }
        }
    }

    fun getCostPerWeek(priceAmountMicroLong:Long, billingPeriodCode:String): String {
        // A negative amount returns an empty string.
        if(priceAmountMicroLong>=0){
            var costPerWeek = when(billingPeriodCode){
                weekly_code -> {
                    // Weekly plans yield null, so the function returns an empty string for them,
                    // as it does for unknown codes.
                    null
                }
                monthly_code -> {
                    // Divides the micros amount by one million and by 4 weeks; 9,990,000 micros
                    // gives 2.4975.
                    priceAmountMicroLong/4000000.0
                }
                annually_code -> {
                    // Divides by one million and by 52 weeks; 51,990,000 micros gives about
                    // 0.9998.
                    priceAmountMicroLong/52000000.0
                }
                else -> {
                    null
                }
            }

            if(costPerWeek != null) {
                costPerWeek = roundTo(2, costPerWeek)
                // Whole amounts are shown just below the next unit, e.g. 4.99 instead of 5.0
                if(costPerWeek.rem(1)==0.0){
                    costPerWeek -= 0.01
                    return "$costPerWeek"
                }
                else return "$costPerWeek"
            }
            return ""
        }
        else{
            return ""
        }
    }

}
