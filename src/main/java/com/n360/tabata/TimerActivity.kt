/*
 * Runs an interval workout: it reads work, rest, round and countdown seconds from the intent, then
 * chains a countdown, then work and rest phases, until the last work phase ends and a summary
 * appears. One CountDownTimer drives each phase, and onPhaseFinished picks the next one. Each
 * start method sets currentPhase before applyPhaseUI and startTimer, so the colors, labels and
 * sounds match the phase. remainingMs and currentTotalMs let pause and resume restart the timer
 * from the time left while progress stays measured against the whole phase. SoundManager is set up
 * in onCreate and released in onDestroy.
 */
package com.n360.tabata

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.n360.tabata.databinding.ActivityTimerBinding

class TimerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTimerBinding

    /**
     * Phase lengths are in seconds. onCreate replaces these values with the intent extras and
     * falls back to these same numbers.
     */
    private var workTime      = 45
    private var restTime      = 15
    private var totalRounds   = 8
    private var countdownTime = 5

    /**
     * The round number starts at 1. showComplete sets it to totalRounds + 1 so that refreshDots
     * treats every dot as a finished round.
     */
    private var currentRound  = 1
    private var currentPhase  = Phase.COUNTDOWN
    private var isPaused      = false
    private var isRunning     = false
    /**
     * Every tick updates this value, and resumeTimer restarts from it. runTimer compares a
     * duration against currentTotalMs to tell a resume from a fresh phase.
     */
    private var remainingMs   = 0L
    private var currentTotalMs = 0L   // total ms de la fase actual para el progress bar
    private var timer: CountDownTimer? = null

    // Backgrounds actual (para animar)
    private var bgColor = 0

    private enum class Phase { COUNTDOWN, WORK, REST, COMPLETE }

    /**
     * These are intent keys read with getIntExtra. The values are whole seconds, except rounds,
     * which is a count.
     */
    companion object {
        const val EXTRA_WORK_TIME  = "work_time"
        const val EXTRA_REST_TIME  = "rest_time"
        const val EXTRA_ROUNDS     = "rounds"
        const val EXTRA_COUNTDOWN  = "countdown"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This keeps the display from sleeping while the workout runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SoundManager.init(applicationContext)

        workTime      = intent.getIntExtra(EXTRA_WORK_TIME, 45)
        restTime      = intent.getIntExtra(EXTRA_REST_TIME, 15)
        totalRounds   = intent.getIntExtra(EXTRA_ROUNDS, 8)
        countdownTime = intent.getIntExtra(EXTRA_COUNTDOWN, 5)

        // The countdown background is also black, so the first applyPhaseUI call has from == to
        // and sets the color directly without animating.
        bgColor = ContextCompat.getColor(this, R.color.n360_black)

        binding.tvWorkTime.text = formatTime(workTime)
        binding.tvRestTime.text = formatTime(restTime)

        // The dots must exist before the first refreshDots call. startCountdown then applies the
        // first phase's UI and starts the timer.
        buildRoundDots()
        setupButtons()
        startCountdown()
    }

    // ───────────────────────────────────────── Round dots
    private fun buildRoundDots() {
        binding.progressRoundsLayout.removeAllViews()
        val d = resources.displayMetrics.density
        // Up to 12 rounds get 14dp dots with 5dp margins, and more rounds get 9dp dots with 3dp
        // margins. For example, 8 rounds at density 2.0 give 28 px dots with 10 px margins.
        val dotSize   = ((if (totalRounds <= 12) 14 else 9) * d).toInt()
        val dotMargin = ((if (totalRounds <= 12) 5  else 3) * d).toInt()

        for (i in 1..totalRounds) {
            val v = View(this)
            val lp = LinearLayout.LayoutParams(dotSize, dotSize)
            lp.setMargins(dotMargin, 0, dotMargin, 0)
            v.layoutParams = lp
            val gd = GradientDrawable()
            gd.shape = GradientDrawable.OVAL
            gd.setColor(ContextCompat.getColor(this, R.color.n360_grey))
            v.background = gd
            // The tag stores the dot's 1-based round number, which refreshDots reads back to
            // compare with currentRound.
            v.tag = i
            v.alpha = 0.25f
            binding.progressRoundsLayout.addView(v)
        }
        refreshDots()
    }

    private fun refreshDots() {
        for (i in 0 until binding.progressRoundsLayout.childCount) {
            val v   = binding.progressRoundsLayout.getChildAt(i)
            val num = v.tag as Int
            // With currentRound 3, dots 1 and 2 show as done in the work color at full alpha. Dot
            // 3 is orange at 0.9, and the rest are grey at 0.25.
            v.alpha = when {
                num < currentRound  -> 1.0f
                num == currentRound -> 0.9f
                else                -> 0.25f
            }
            val colorRes = when {
                num < currentRound  -> R.color.timer_work
                num == currentRound -> R.color.n360_orange
                else                -> R.color.n360_grey
            }
            (v.background as? GradientDrawable)
                ?.setColor(ContextCompat.getColor(this, colorRes))
        }
    }

    // ───────────────────────────────────────── Controls
    private fun setupButtons() {
        // Stop cancels the timer before closing. Go back only closes, and onDestroy then stops the
        // timer.
        binding.btnStop.setOnClickListener {
            stopTimer()
            finish()
        }
        binding.btnPause.setOnClickListener {
            if (isPaused) resumeTimer() else pauseTimer()
        }
        binding.btnGoBack.setOnClickListener { finish() }
    }

    // ───────────────────────────────────────── Phase flow
    private fun startCountdown() {
        currentPhase = Phase.COUNTDOWN
        applyPhaseUI()
        // Seconds are turned into milliseconds as a Long, and startTimer treats that as the full
        // length of the phase.
        startTimer(countdownTime * 1000L)
    }

    private fun startWork() {
        currentPhase = Phase.WORK
        applyPhaseUI()
        // The dots are refreshed here because finishing a rest phase has just incremented
        // currentRound.
        refreshDots()
        SoundManager.playWhistle()
        startTimer(workTime * 1000L)
    }

    private fun startRest() {
        currentPhase = Phase.REST
        applyPhaseUI()
        SoundManager.playBuzzer()
        startTimer(restTime * 1000L)
    }

    private fun showComplete() {
        stopTimer()
        currentPhase = Phase.COMPLETE
        SoundManager.playBuzzer()
        // This value is one past the last round, so every dot takes the finished style.
        currentRound = totalRounds + 1
        refreshDots()
        animateBg(bgColor, ContextCompat.getColor(this, R.color.n360_black))
        // Rest happens only between rounds, so there is one fewer rest than rounds. With 8 rounds
        // of 45 s work and 15 s rest, this gives 360 s (06:00) of work and 105 s (01:45) of rest.
        val totalWorkSecs = workTime * totalRounds
        val totalRestSecs = restTime * (totalRounds - 1)
        binding.tvCompleteStats.text =
            "$totalRounds rondas completadas\n" +
            "Trabajo: ${formatTime(totalWorkSecs)}  ·  Descanso: ${formatTime(totalRestSecs)}"
        binding.timerLayout.visibility = View.GONE
        binding.completeLayout.visibility = View.VISIBLE
    }

    // ───────────────────────────────────────── Timer core
    private fun startTimer(durationMs: Long) {
        // A fresh phase resets the pause state and the button label, fills the progress bar and
        // shows the full time before the first tick.
        isRunning        = true
        isPaused         = false
        remainingMs      = durationMs
        currentTotalMs   = durationMs
        binding.btnPause.text = "PAUSAR"
        binding.progressBar.progress = 100
        binding.tvTimer.text = formatTime((durationMs / 1000).toInt())
        runTimer(durationMs)
    }

    private fun runTimer(durationMs: Long) {
        timer?.cancel()
        // A new phase starts one above the first whole second so the first tick always differs and
        // redraws; 45000 ms gives 46, and the first tick near 44999 ms shows 44. A resume starts at
        // the second already shown, so its beep doesn't play again.
        var lastSecond = (durationMs / 1000).toInt() + if (durationMs < currentTotalMs) 0 else 1

        // The 50 ms tick interval lets the display and beeps change soon after each whole-second
        // boundary.
        timer = object : CountDownTimer(durationMs, 50L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMs = millisUntilFinished
                val secsLeft = (millisUntilFinished / 1000).toInt()
                if (secsLeft != lastSecond) {
                    lastSecond = secsLeft
                    binding.tvTimer.text = formatTime(secsLeft)
                    // The percentage is measured against the whole phase, not the resumed part.
                    // For example, 20000 ms left of a 45000 ms phase gives 44.
                    val pct = ((millisUntilFinished.toFloat() / currentTotalMs) * 100).toInt()
                    binding.progressBar.progress = pct
                    // Pitidos en los últimos 3 segundos
                    if (secsLeft in 1..3) SoundManager.playBeep()
                }
            }
            override fun onFinish() {
                // The display and bar are set to zero before the next phase starts, because the
                // last tick may not land at zero.
                binding.tvTimer.text = "00:00"
                binding.progressBar.progress = 0
                onPhaseFinished()
            }
        }.also { it.start() }
    }

    private fun onPhaseFinished() {
        when (currentPhase) {
            Phase.COUNTDOWN -> startWork()
            Phase.WORK      -> {
                // The final round ends straight into the summary with no rest after it.
                if (currentRound >= totalRounds) showComplete()
                else startRest()
            }
            Phase.REST      -> {
                // The round advances only after a rest, so the next work phase belongs to the new
                // round.
                currentRound++
                startWork()
            }
            else -> {}
        }
    }

    private fun pauseTimer() {
        // Pausing is ignored when no timer is running or the timer is already paused. This covers
        // the later phase and the onPause calls.
        if (!isRunning || isPaused) return
        isPaused = true
        // remainingMs keeps the value from the last tick, which resumeTimer uses.
        timer?.cancel()
        binding.btnPause.text = "CONTINUAR"
    }

    private fun resumeTimer() {
        if (!isPaused) return
        isPaused = false
        binding.btnPause.text = "PAUSAR"
        // This calls runTimer, not startTimer, so currentTotalMs and the progress scale stay at
        // the full phase.
        runTimer(remainingMs)
    }

    private fun stopTimer() {
        // Once isRunning is false, pauseTimer and the onPause auto-pause do nothing.
        timer?.cancel()
        isRunning = false
    }

    // ───────────────────────────────────────── UI helpers
    private fun applyPhaseUI() {
        val newBg = when (currentPhase) {
            Phase.COUNTDOWN -> ContextCompat.getColor(this, R.color.n360_black)
            Phase.WORK      -> ContextCompat.getColor(this, R.color.timer_work)
            Phase.REST      -> ContextCompat.getColor(this, R.color.timer_rest)
            Phase.COMPLETE  -> ContextCompat.getColor(this, R.color.n360_black)
        }
        // The animation starts from the previous phase's color, and then the new color is stored
        // for the next transition.
        animateBg(bgColor, newBg)
        bgColor = newBg

        binding.tvPhase.text = when (currentPhase) {
            Phase.COUNTDOWN -> "¡PREPARATE!"
            Phase.WORK      -> "¡EJERCICIO!"
            Phase.REST      -> "DESCANSO"
            Phase.COMPLETE  -> "¡COMPLETADO!"
        }

        val timerColor = when (currentPhase) {
            Phase.COUNTDOWN -> ContextCompat.getColor(this, R.color.n360_orange)
            else            -> ContextCompat.getColor(this, R.color.n360_white)
        }
        binding.tvTimer.setTextColor(timerColor)

        binding.tvRound.text = when (currentPhase) {
            Phase.COUNTDOWN -> "¡Preparate! · $totalRounds rondas"
            Phase.COMPLETE  -> "¡Sesión completada!"
            else            -> "Ronda $currentRound / $totalRounds"
        }
    }

    private fun animateBg(from: Int, to: Int) {
        // When the colors are equal, the color is set directly and no animator is created.
        if (from == to) {
            binding.rootLayout.setBackgroundColor(to)
            return
        }
        ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
            // ArgbEvaluator blends each color channel over a 350 ms fade.
            duration = 350
            addUpdateListener { binding.rootLayout.setBackgroundColor(it.animatedValue as Int) }
        }.start()
    }

    fun formatTime(seconds: Int): String {
        // Minutes are not wrapped into hours. For example, 125 gives "02:05" and 3600 gives
        // "60:00".
        val m = seconds / 60
        val s = seconds % 60
        return "%02d:%02d".format(m, s)
    }

    override fun onPause() {
        super.onPause()
        // Auto-pausa si la app pasa a segundo plano
        if (isRunning && !isPaused) pauseTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before the sound resources are released.
        stopTimer()
        SoundManager.release()
    }
}
