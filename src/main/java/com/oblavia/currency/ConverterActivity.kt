/*
 * Converts an amount between two currencies and lets the user edit the rate table that the
 * conversion reads. The chosen pair lives in from and to, and editFields holds each code's rate
 * input. The amount watcher, both dropdowns, swap, save and reset all end in updateResult, which
 * reads RatesStore again each time, so saved or reset rates show at once.
 */
package com.oblavia.currency

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import java.util.Locale

class ConverterActivity : AppCompatActivity() {

    private lateinit var etAmount: EditText
    private lateinit var acFrom: MaterialAutoCompleteTextView
    private lateinit var acTo: MaterialAutoCompleteTextView
    private lateinit var tvResult: TextView
    private lateinit var tvRateInfo: TextView
    private lateinit var ratesContainer: LinearLayout

    // Current selected from/to
    private var from = "USD"
    /**
     * The start values must match the labels written into acFrom and acTo in onCreate, because
     * updateResult reads only these codes and never the dropdown text.
     */
    private var to = "AZN"

    // Edit fields for the rate rows
    private val editFields = mutableMapOf<String, EditText>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)

        etAmount      = findViewById(R.id.etAmount)
        acFrom        = findViewById(R.id.acFrom)
        acTo          = findViewById(R.id.acTo)
        tvResult      = findViewById(R.id.tvResult)
        tvRateInfo    = findViewById(R.id.tvRateInfo)
        ratesContainer = findViewById(R.id.ratesContainer)

        // Swap button
        findViewById<ImageButton>(R.id.btnSwap).setOnClickListener { swapCurrencies() }

        // Setup dropdowns
        val currencyLabels = RatesStore.CODES.map { code ->
            code + "" + RatesStore.NAMES[code]
        }
        // Labels follow CODES order, and the item listeners below turn a clicked position back
        // into a code through CODES[pos].
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, currencyLabels)
        acFrom.setAdapter(adapter)
        acTo.setAdapter(adapter)

        // Passing false fills the field without filtering the list or opening the popup.
        acFrom.setText("USD" + RatesStore.NAMES["USD"], false)
        acTo.setText("AZN" + RatesStore.NAMES["AZN"], false)

        acFrom.setOnItemClickListener { _, _, pos, _ ->
            from = RatesStore.CODES[pos]
            updateResult()
        }
        acTo.setOnItemClickListener { _, _, pos, _ ->
            to = RatesStore.CODES[pos]
            updateResult()
        }

        // Every edit to the amount, including clearing it, recalculates at once.
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { updateResult() }
        })

        buildRatesRows()
        updateResult()

        findViewById<MaterialButton>(R.id.btnSave).setOnClickListener { saveRates() }
        findViewById<MaterialButton>(R.id.btnReset).setOnClickListener { resetRates() }
    }

    private fun swapCurrencies() {
        val tmpCode    = from
        from           = to
        to             = tmpCode
        acFrom.setText(from + "" + RatesStore.NAMES[from], false)
        acTo.setText(to + "" + RatesStore.NAMES[to], false)
        updateResult()
    }

    private fun updateResult() {
        // Text that does not parse, such as an empty field or a lone dot, counts as 0.0.
        val amount = etAmount.text.toString().toDoubleOrNull() ?: 0.0
        val rates  = RatesStore.getRates(this)
        val result = RatesStore.convert(amount, from, to, rates)
        // The result is formatted to four decimals, then trailing zeros and the dot are dropped.
        // With default rates, 100 USD to AZN gives 170.0000, shown as 170 AZN.
        tvResult.text = "${"%.4f".format(Locale.US, result).trimEnd('0').trimEnd('.').ifEmpty { "0" }} ${to}"

        // Rate info line
        val fromRate = rates[from] ?: 1.0
        val toRate   = rates[to]   ?: 1.0
        // When either rate is not positive, the previous info text stays as it was. With defaults,
        // USD to EUR shows 1 USD = 0.9189 EUR.
        if (fromRate > 0 && toRate > 0) {
            val oneUnit = (fromRate / toRate)
            tvRateInfo.text = "1 $from = ${"%.4f".format(Locale.US, oneUnit).trimEnd('0').trimEnd('.')} $to"
        }
    }

    /**
     * Adds one row per code, a label beside a decimal input filled from the stored rates, and
     * records each input under its code so save and reset can reach it.
     */
    private fun buildRatesRows() {
        val rates = RatesStore.getRates(this)
        for (code in RatesStore.CODES) {
            val row = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
                setPadding(0, 10, 0, 10)
            }

            val label = TextView(this).apply {
                text = "$code\n${RatesStore.NAMES[code]}"
                textSize = 13f
                setTextColor(getColor(R.color.text_primary))
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }

            val edit = EditText(this).apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                            android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                setText("%.4f".format(Locale.US, rates[code] ?: 0.0))
                gravity = android.view.Gravity.CENTER
                textSize = 15f
                setTextColor(getColor(R.color.text_primary))
                background = getDrawable(R.drawable.bg_rate_edit)
                setPadding(12, 8, 12, 8)
                // The 150 width and the paddings are raw pixels, so their size on screen varies
                // with display density.
                layoutParams = LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.WRAP_CONTENT)
            }

            row.addView(label)
            row.addView(edit)
            ratesContainer.addView(row)
            editFields[code] = edit
        }
    }

    private fun saveRates() {
        val newRates = mutableMapOf<String, Double>()
        var valid = true
        // Every field is checked, with no early exit, so each bad one gets marked. An empty,
        // non-numeric, zero or negative value cancels the whole save, and nothing is stored.
        for ((code, edit) in editFields) {
            val v = edit.text.toString().toDoubleOrNull()
            if (v == null || v <= 0) { edit.error = ""; valid = false }
            else newRates[code] = v
        }
        if (!valid) { Toast.makeText(this, R.string.rates_error, Toast.LENGTH_LONG).show(); return }
        RatesStore.saveRates(this, newRates)
        Toast.makeText(this, R.string.rates_saved, Toast.LENGTH_SHORT).show()
        hideKeyboard()
        updateResult()
    }

    private fun resetRates() {
        // Clearing storage makes getRates fall back to the defaults. The inputs are not tied to
        // storage, so they are rewritten here, and their error marks are removed.
        RatesStore.resetRates(this)
        val defaults = RatesStore.DEFAULT_RATES
        for ((code, edit) in editFields) {
            edit.setText("%.4f".format(Locale.US, defaults[code] ?: 0.0))
            edit.error = null
        }
        Toast.makeText(this, R.string.rates_reset, Toast.LENGTH_SHORT).show()
        updateResult()
    }

    private fun hideKeyboard() {
        // Hides the keyboard only when some view holds focus; otherwise nothing happens.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
