/*
 * Drives the converter screen under Robolectric by typing amounts, picking currencies, swapping
 * and editing rates, then checks the shown text, the stored rates and the toasts. Each test gets a
 * freshly built activity, since JUnit creates a new instance per test method. Currencies are
 * located by their index in RatesStore.CODES, so the pickers and the rate rows must list them in
 * that order.
 */
package com.oblavia.currency

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConverterActivityTest {

    private val activity = Robolectric.buildActivity(ConverterActivity::class.java).setup().get()

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Fires the picker's item listener directly with a null parent and view, so the listener must
     * rely only on the position.
     */
    private fun pick(id: Int, code: String) = activity.findViewById<AutoCompleteTextView>(id)
        .onItemClickListener.onItemClick(null, null, RatesStore.CODES.indexOf(code), 0)

    /**
     * Each rate row is a LinearLayout whose second child is the editable rate.
     */
    private fun rateField(code: String) = (activity.findViewById<LinearLayout>(R.id.ratesContainer)
        .getChildAt(RatesStore.CODES.indexOf(code)) as LinearLayout).getChildAt(1) as EditText

    private fun storedRate(code: String) = RatesStore.getRates(activity).getValue(code)

    @Test
    fun convertsTheAmountBetweenThePickedCurrencies() {
        assertEquals("0 AZN", text(R.id.tvResult))
        activity.findViewById<EditText>(R.id.etAmount).setText("100")
        // The defaults convert USD to AZN at 1.7, so 100 × 1.7 gives 170, shown without trailing
        // decimals.
        assertEquals("170 AZN", text(R.id.tvResult))
        assertEquals("1 USD = 1.7 AZN", text(R.id.tvRateInfo))

        pick(R.id.acFrom, "EUR")
        pick(R.id.acTo, "GBP")
        assertEquals("86.0465 GBP", text(R.id.tvResult))
        assertEquals("1 EUR = 0.8605 GBP", text(R.id.tvRateInfo))
    }

    @Test
    fun swapExchangesFromAndTo() {
        activity.findViewById<EditText>(R.id.etAmount).setText("100")
        click(R.id.btnSwap)
        assertEquals("AZN" + RatesStore.NAMES["AZN"], text(R.id.acFrom))
        assertEquals("USD" + RatesStore.NAMES["USD"], text(R.id.acTo))
        // After the swap, 100 AZN to USD is 100 / 1.7 = 58.8235…, shown to four decimals.
        assertEquals("58.8235 USD", text(R.id.tvResult))
    }

    @Test
    fun saveStoresTheEditedRatesOrRefusesAnEmptyOrZeroOne() {
        rateField("USD").setText("2")
        click(R.id.btnSave)
        assertEquals(2.0, storedRate("USD"), 1e-6)
        assertEquals("1 USD = 2 AZN", text(R.id.tvRateInfo))
        assertEquals(activity.getString(R.string.rates_saved), ShadowToast.getTextOfLatestToast())

        rateField("USD").setText("3")
        rateField("EUR").setText("")
        rateField("GBP").setText("0")
        click(R.id.btnSave)
        assertNotNull(rateField("EUR").error)
        assertNotNull(rateField("GBP").error)
        assertEquals(activity.getString(R.string.rates_error), ShadowToast.getTextOfLatestToast())
        // Any invalid field blocks the whole save, so USD keeps 2 rather than the typed 3.
        assertEquals(2.0, storedRate("USD"), 1e-6)
    }

    @Test
    fun resetRestoresTheDefaultRates() {
        assertEquals(10, activity.findViewById<LinearLayout>(R.id.ratesContainer).childCount)
        rateField("USD").setText("2")
        click(R.id.btnSave)
        click(R.id.btnReset)
        assertEquals(1.7, storedRate("USD"), 1e-6)
        // Reset also refills the fields, formatted with four decimals.
        assertEquals("1.7000", rateField("USD").text.toString())
        assertEquals(activity.getString(R.string.rates_reset), ShadowToast.getTextOfLatestToast())
    }
}
