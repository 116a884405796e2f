/*
 * Shows the ActivityPlayBinding layout drawn edge to edge, and pads its root view so content
 * clears the system bars.
 */
package com.galriza.jawlineexcercise.ui.play

import android.os.Bundle
import android.widget.MediaController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.galriza.jawlineexcercise.R
import com.galriza.jawlineexcercise.databinding.ActivityPlayBinding

class PlayActivity : AppCompatActivity() {
    private var startTime: Long = 0
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityPlayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.root)

        // After enableEdgeToEdge, content would sit under the status and navigation bars. Padding
        // the main view by their insets prevents that, and returning the insets unconsumed lets
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        val mc = MediaController(this)

    }
}
