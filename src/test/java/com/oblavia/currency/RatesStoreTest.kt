/*
 * Checks how RatesStore.convert guards against bad input and how it falls back for unknown codes.
 */
package com.oblavia.currency

import org.junit.Assert.assertEquals
import org.junit.Test

class RatesStoreTest {

    /**
     * EUR at zero and GBP below zero hit the non-positive rate guard, and AED is left out.
     */
    private val rates = mapOf("USD" to 2.0, "EUR" to 0.0, "GBP" to -1.0)

    @Test
    fun convertGivesZeroForANonFiniteAmountOrANonPositiveRate() {
        assertEquals(0.0, RatesStore.convert(Double.NaN, "USD", "USD", rates), 0.0)
        assertEquals(0.0, RatesStore.convert(Double.NEGATIVE_INFINITY, "USD", "USD", rates), 0.0)
        assertEquals(0.0, RatesStore.convert(1.0, "EUR", "USD", rates), 0.0)
        assertEquals(0.0, RatesStore.convert(1.0, "USD", "GBP", rates), 0.0)
    }

    @Test
    fun aCodeMissingFromTheRatesCountsAsOne() {
        // 3 × 2 / 1 = 6, and back the other way 3 × 1 / 2 = 1.5.
        assertEquals(6.0, RatesStore.convert(3.0, "USD", "AED", rates), 0.0)
        assertEquals(1.5, RatesStore.convert(3.0, "AED", "USD", rates), 0.0)
    }
}
