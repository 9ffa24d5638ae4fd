/*
 * Holds the currency codes and names, keeps one rate per code in SharedPreferences, and converts
 * amounts through those rates. The defaults price one unit of each currency against AZN at 1.00.
 * getRates lays stored values over DEFAULT_RATES, saveRates writes only the codes it is given, and
 * resetRates removes every stored value.
 */
package com.oblavia.currency

import android.content.Context

object RatesStore {

    // ── Valyutalar ──────────────────────────────────────────
    val CODES = listOf("AZN", "USD", "EUR", "RUB", "TRY", "GBP", "UAH", "KZT", "GEL", "AED")

    val NAMES = mapOf(
        "AZN" to "Azərbaycan Manatı",
        "USD" to "ABŞ Dolları",
        "EUR" to "Avro",
        "RUB" to "Rus Rublu",
        "TRY" to "",
        "GBP" to "İngilis Funtu",
        "UAH" to "",
        "KZT" to "",
        "GEL" to "Gürcü Larisi",
        "AED" to ""
    )

    // Standart məzənnələr
    val DEFAULT_RATES: Map<String, Double> = mapOf(
        "AZN" to 1.00,
        "USD" to 1.70,
        "EUR" to 1.85,
        "RUB" to 0.018,
        "TRY" to 0.047,
        "GBP" to 2.15,
        "UAH" to 0.041,
        "KZT" to 0.0035,
        "GEL" to 0.63,
        "AED" to 0.46
    )

    private const val PREFS = "rates"
    private const val KEY_BASE = "rate_"

    /**
     * A code with no stored value takes its default, so each code in CODES needs a DEFAULT_RATES
     * entry or the !! throws. Values pass through Float, which keeps about seven significant
     * digits.
     */
    fun getRates(context: Context): Map<String, Double> {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return CODES.associateBy(
            keySelector = { it },
            valueTransform = { code ->
                prefs.getFloat(KEY_BASE + code, DEFAULT_RATES[code]!!.toFloat()).toDouble()
            }
        )
    }

    fun saveRates(context: Context, rates: Map<String, Double>) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        with(prefs.edit()) {
            rates.forEach { (code, rate) -> putFloat(KEY_BASE + code, rate.toFloat()) }
            apply()
        }
    }

    fun resetRates(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /**
     * from-dan to-ya çevir.
     * Formula: amount_in_base = amount * rates[from]
     *          result = amount_in_base / rates[to]
     */
    fun convert(amount: Double, from: String, to: String, rates: Map<String, Double>): Double {
        // Non-finite amounts and non-positive rates give 0.0, and a missing code counts as 1.0.
        // For example, 10 EUR to USD is 10 × 1.85 / 1.70 ≈ 10.88.
        if (amount.isNaN() || amount.isInfinite()) return 0.0
        val fromRate = rates[from] ?: 1.0
        val toRate   = rates[to]   ?: 1.0
        if (fromRate <= 0 || toRate <= 0) return 0.0
        return amount * fromRate / toRate
    }
}
