/*
 * Shows a start screen whose continue button opens ConverterActivity and finishes this screen, so
 * Back does not return to it.
 */
package com.oblavia.currency

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        findViewById<MaterialButton>(R.id.btnContinue).setOnClickListener {
            startActivity(Intent(this, ConverterActivity::class.java))
            finish()
        }

        findViewById<TextView>(R.id.tvVisitSite).setOnClickListener {
            try {
                // Opens a web page in whatever app handles it. If no app can, the exception is
                // swallowed and the tap does nothing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example")))
            } catch (_: Exception) {}
        }
    }
}
