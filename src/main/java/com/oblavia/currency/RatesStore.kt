package com.oblavia.currency

import android.content.Context

object RatesStore {

    // ── Valyutalar ──────────────────────────────────────────
    val CODES = listOf("","","","","","","","","","")

    val NAMES = mapOf(
        "" to "Azərbaycan Manatı",
        "" to "ABŞ Dolları",
        "" to "Avro",
        "" to "Rus Rublu",
        "" to "",
        "" to "İngilis Funtu",
        "" to "",
        "" to "",
        "" to "Gürcü Larisi",
        "" to ""
    )

    // Standart məzənnələr
    val DEFAULT_RATES: Map<String, Double> = mapOf(
        "" to 1.00,
        "" to 1.70,
        "" to 1.85,
        "" to 0.018,
        "" to 0.047,
        "" to 2.15,
        "" to 0.041,
        "" to 0.0035,
        "" to 0.63,
        "" to 0.46
    )

    private const val PREFS = "rates"
    private const val KEY_BASE = "rate_"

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
        if (amount.isNaN() || amount.isInfinite()) return 0.0
        val fromRate = rates[from] ?: 1.0
        val toRate   = rates[to]   ?: 1.0
        if (fromRate <= 0 || toRate <= 0) return 0.0
        return amount * fromRate / toRate
    }
}
