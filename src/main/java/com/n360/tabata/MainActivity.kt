/*
 * Sets up a Tabata workout by letting the user choose work and rest seconds, a round count and a
 * pre-start countdown, then starts TimerActivity with those four values as intent extras. Seek
 * bars, editable number fields and plus/minus buttons all write the same private fields, and each
 * change echoes into the other control showing that value. After any change to work, rest or
 * rounds, updateSummary recomputes the totals. The `updating` flag stops text the code writes
 * itself from being handled again as user typing.
 */
package com.n360.tabata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.n360.tabata.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    // Valores de configuración Tabata
    private var workTime = 45
    private var restTime = 15
    private var rounds = 8
    private var countdown = 5
    /**
     * True only while setTextSilently is writing, so the TextWatcher in bindNumberInput ignores
     * that write instead of passing it back through onValue.
     */
    private var updating = false

    companion object {
        private const val MIN_TIME = 5
        private const val MAX_TIME = 120
        private const val MIN_ROUNDS = 1
        private const val MAX_ROUNDS = 50
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupSeekBars writes the initial field text before setupTimeInputs attaches the
        // watchers, so those first writes are not handled as input; updateSummary runs last to
        // show totals for the defaults.
        setupSeekBars()
        setupTimeInputs()
        setupRoundsButtons()
        setupRoundsInput()
        setupCountdownButtons()
        setupStartButton()
        updateSummary()
    }

    private fun setupSeekBars() {
        // Work SeekBar: el progreso 0 equivale a MIN_TIME segundos
        binding.seekWork.progress = workTime - MIN_TIME
        binding.etWorkValue.setText(workTime.toString())
        binding.seekWork.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, p: Int, fromUser: Boolean) {
                // Progress set by code (from a field's onValue) is ignored here, so a typed value
                // does not bounce back into the field it came from.
                if (!fromUser) return
                // Progress is offset by MIN_TIME, so progress 40 gives 45 seconds.
                workTime = p + MIN_TIME
                // Written silently so the work field's watcher does not run onValue again.
                setTextSilently(binding.etWorkValue, workTime.toString())
                updateSummary()
            }
            override fun onStartTrackingTouch(sb: SeekBar) {}
            override fun onStopTrackingTouch(sb: SeekBar) {}
        })

        // Rest SeekBar
        binding.seekRest.progress = restTime - MIN_TIME
        binding.etRestValue.setText(restTime.toString())
        binding.seekRest.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, p: Int, fromUser: Boolean) {
                if (!fromUser) return
                restTime = p + MIN_TIME
                setTextSilently(binding.etRestValue, restTime.toString())
                updateSummary()
            }
            override fun onStartTrackingTouch(sb: SeekBar) {}
            override fun onStopTrackingTouch(sb: SeekBar) {}
        })
    }

    private fun setupTimeInputs() {
        bindNumberInput(
            input = binding.etWorkValue,
            min = MIN_TIME,
            max = MAX_TIME,
            currentValue = { workTime },
            onValue = { value ->
                workTime = value
                binding.seekWork.progress = value - MIN_TIME
                updateSummary()
            }
        )

        bindNumberInput(
            input = binding.etRestValue,
            min = MIN_TIME,
            max = MAX_TIME,
            currentValue = { restTime },
            onValue = { value ->
                restTime = value
                binding.seekRest.progress = value - MIN_TIME
                updateSummary()
            }
        )
    }

    private fun setupRoundsInput() {
        bindNumberInput(
            input = binding.etRoundsValue,
            min = MIN_ROUNDS,
            max = MAX_ROUNDS,
            currentValue = { rounds },
            onValue = { value ->
                rounds = value
                updateSummary()
            }
        )
    }

    private fun bindNumberInput(
        input: EditText,
        min: Int,
        max: Int,
        currentValue: () -> Int,
        onValue: (Int) -> Unit
    ) {
        // Applies valid values while the user types; text that is empty, not a number or out of
        // range is left for commitNumberInput to settle.
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (updating) return
                // Typing "20" passes through "2" first, which is below MIN_TIME, so nothing
                // changes until the second digit brings the value into range.
                val value = s?.toString()?.toIntOrNull() ?: return
                if (value in min..max) onValue(value)
            }
        })

        // On the Done key the field is committed, then focus and the keyboard are dropped.
        input.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitNumberInput(input, min, max, currentValue, onValue)
                input.clearFocus()
                hideKeyboard(input)
                true
            } else {
                false
            }
        }

        // Losing focus commits as well, so a value typed without pressing Done is still settled.
        input.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
            if (!hasFocus) commitNumberInput(input, min, max, currentValue, onValue)
        }
    }

    private fun commitNumberInput(
        input: EditText,
        min: Int,
        max: Int,
        currentValue: () -> Int,
        onValue: (Int) -> Unit
    ) {
        // Out-of-range text is clamped: "300" becomes 120 for a time field. Empty or non-numeric
        // text falls back to the current value, which restores the last accepted number.
        val typed = input.text?.toString()?.toIntOrNull()
        val value = typed?.coerceIn(min, max) ?: currentValue()
        onValue(value)
        // Rewrites the field so it shows the clamped or restored value rather than what was typed.
        setTextSilently(input, value.toString())
    }

    private fun setTextSilently(input: EditText, text: String) {
        // An unchanged value is skipped, so the cursor is not moved for nothing.
        if (input.text.toString() == text) return
        updating = true
        input.setText(text)
        if (input.hasFocus()) {
            // Keeps the cursor at the end while the user is still editing the field.
            input.setSelection(text.length)
        }
        updating = false
    }

    private fun hideKeyboard(input: EditText) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }

    private fun setupRoundsButtons() {
        updateRoundsDisplay()
        binding.btnRoundsDown.setOnClickListener {
            // The buttons keep rounds within MIN_ROUNDS..MAX_ROUNDS. The field is updated silently
            // so its watcher does not apply the value a second time.
            if (rounds > MIN_ROUNDS) {
                rounds--
                updateRoundsDisplay()
                updateSummary()
            }
        }
        binding.btnRoundsUp.setOnClickListener {
            if (rounds < MAX_ROUNDS) {
                rounds++
                updateRoundsDisplay()
                updateSummary()
            }
        }
    }

    private fun setupCountdownButtons() {
        updateCountdownDisplay()
        binding.btnCountdownDown.setOnClickListener {
            // The countdown stays between 3 and 15 seconds and does not change the summary totals.
            if (countdown > 3) { countdown--; updateCountdownDisplay() }
        }
        binding.btnCountdownUp.setOnClickListener {
            if (countdown < 15) { countdown++; updateCountdownDisplay() }
        }
    }

    private fun updateRoundsDisplay() {
        setTextSilently(binding.etRoundsValue, rounds.toString())
    }

    private fun updateCountdownDisplay() {
        binding.tvCountdownValue.text = countdown.toString()
    }

    private fun updateSummary() {
        // Rest is counted only between rounds, so there are rounds - 1 rests. With the defaults:
        // work is 8×45=360, rest is 7×15=105, total is 465.
        val totalSecs = (rounds * workTime) + ((rounds - 1) * restTime)
        val totalWork = rounds * workTime
        val totalRest = (rounds - 1) * restTime

        binding.tvTotalTime.text = formatTime(totalSecs)
        binding.tvTotalWork.text = formatTime(totalWork)
        binding.tvTotalRest.text = formatTime(totalRest)
    }

    private fun formatTime(seconds: Int): String {
        // 465 seconds gives m=7 and s=45, shown as "7:45". Seconds are padded to two digits, so 5
        // shows as "0:05".
        val m = seconds / 60
        val s = seconds % 60
        return "%d:%02d".format(m, s)
    }

    private fun setupStartButton() {
        binding.btnStart.setOnClickListener {
            // Clearing focus runs each field's commit, so text that was typed but not committed is
            // clamped before the extras are read.
            binding.etWorkValue.clearFocus()
            binding.etRestValue.clearFocus()
            binding.etRoundsValue.clearFocus()
            val intent = Intent(this, TimerActivity::class.java).apply {
                putExtra(TimerActivity.EXTRA_WORK_TIME, workTime)
                putExtra(TimerActivity.EXTRA_REST_TIME, restTime)
                putExtra(TimerActivity.EXTRA_ROUNDS, rounds)
                putExtra(TimerActivity.EXTRA_COUNTDOWN, countdown)
            }
            startActivity(intent)
        }
    }
}
