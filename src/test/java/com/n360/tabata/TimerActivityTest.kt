/*
 * Robolectric tests of TimerActivity over a whole short session. Setup builds the session through
 * MainActivity's real controls and starts the timer with the intent Start sent. Each test then
 * steps the main looper's clock by set milliseconds and reads labels, colors, round dots and
 * sounds. With the 5 s countdown, work runs from 5 to 10 s, rest from 10 to 15 s and round 2's
 * work from 15 to 20 s, so the chosen times land mid-phase.
 */
package com.n360.tabata

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.media.SoundPool
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.n360.tabata.databinding.ActivityMainBinding
import com.n360.tabata.databinding.ActivityTimerBinding
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToneGenerator

@RunWith(RobolectricTestRunner::class)
class TimerActivityTest {

    private lateinit var controller: ActivityController<TimerActivity>
    private lateinit var b: ActivityTimerBinding

    /** Starts the session that MainActivity's Start builds: 2 rounds of 5 s work and 5 s rest. */
    @Before
    fun start() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val m = ActivityMainBinding.bind(
            main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Six presses take the default 8 rounds down to 2; the countdown stays at its default 5 s.
        repeat(6) { m.btnRoundsDown.performClick() }
        for (field in listOf(m.etWorkValue, m.etRestValue)) {
            field.setText("5")
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        m.btnStart.performClick()
        // Handing over the started intent means the extras come from the real Start path.
        controller = Robolectric.buildActivity(
            TimerActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        b = ActivityTimerBinding.bind(
            controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun shown() = listOf(b.tvPhase, b.tvRound, b.tvTimer).map { it.text.toString() }

    private fun color(res: Int) = ContextCompat.getColor(controller.get(), res)

    private fun dotColors() = (0 until b.progressRoundsLayout.childCount).map {
        (b.progressRoundsLayout.getChildAt(it).background as GradientDrawable).color!!.defaultColor
    }

    private fun background() = (b.rootLayout.background as ColorDrawable).color

    /**
     * The pool is private to SoundManager, so reflection reads it with a null receiver, and the
     * shadow counts plays of one raw resource.
     */
    private fun plays(res: Int) = shadowOf(SoundManager::class.java.getDeclaredField("soundPool")
        .apply { isAccessible = true }.get(null) as SoundPool).getResourcePlaybacks(res).size

    /**
     * Counts every tone the shadow has recorded, whatever its kind.
     */
    private fun tones() = ShadowToneGenerator.getPlayedTones().size

    @Test
    fun sessionRunsCountdownThenWorkAndRestRounds() {
        assertEquals(listOf("¡PREPARATE!", "¡Preparate! · 2 rondas", "00:04"), shown())
        assertEquals(color(R.color.n360_black), background())
        // The current round's dot is orange and upcoming ones grey.
        assertEquals(listOf(color(R.color.n360_orange), color(R.color.n360_grey)), dotColors())

        // At 7.5 s the session is halfway through round 1's work.
        idle(7500)
        assertEquals(listOf("¡EJERCICIO!", "Ronda 1 / 2", "00:02"), shown())
        assertEquals(59, b.progressBar.progress)
        assertEquals(color(R.color.timer_work), background())

        idle(5000)
        assertEquals(listOf("DESCANSO", "Ronda 1 / 2", "00:02"), shown())
        assertEquals(color(R.color.timer_rest), background())

        idle(5000)
        assertEquals(listOf("¡EJERCICIO!", "Ronda 2 / 2", "00:02"), shown())
        // The finished round's dot takes the work color while the current one turns orange.
        assertEquals(listOf(color(R.color.timer_work), color(R.color.n360_orange)), dotColors())
    }

    @Test
    fun soundCuesMarkLastSecondsWorkRestAndEnd() {
        // At 5.5 s: three last-second beeps of the countdown and the whistle that opens work.
        idle(5500)
        assertEquals(3, tones())
        assertEquals(1, plays(R.raw.silbato))
        assertEquals(0, plays(R.raw.campana))
        // At 10.5 s: three more beeps closing work, then the bell for rest.
        idle(5000)
        assertEquals(6, tones())
        assertEquals(1, plays(R.raw.campana))
        // At 20.5 s, past the end: beeps closing rest and round 2, a second whistle and a final
        // bell.
        idle(10000)
        assertEquals(12, tones())
        assertEquals(2, plays(R.raw.silbato))
        assertEquals(2, plays(R.raw.campana))
    }

    @Test
    fun pauseHoldsTheClockAndResumeGoesOn() {
        idle(2500)
        b.btnPause.performClick()
        assertEquals("CONTINUAR", b.btnPause.text.toString())
        // Ten paused seconds must leave the countdown at the 00:02 it showed.
        idle(10000)
        assertEquals(listOf("¡PREPARATE!", "¡Preparate! · 2 rondas", "00:02"), shown())

        b.btnPause.performClick()
        assertEquals("PAUSAR", b.btnPause.text.toString())
        idle(1000)
        assertEquals(listOf("¡PREPARATE!", "¡Preparate! · 2 rondas", "00:01"), shown())
        assertEquals(39, b.progressBar.progress)
        idle(2000)
        assertEquals("¡EJERCICIO!", b.tvPhase.text.toString())

        // A lifecycle pause also holds the timer and flips the button as a press would.
        controller.pause()
        assertEquals("CONTINUAR", b.btnPause.text.toString())
        val held = shown()
        idle(10000)
        assertEquals(held, shown())
    }

    @Test
    fun stopCancelsTheTimerAndFinishes() {
        idle(1500)
        b.btnStop.performClick()
        assertTrue(controller.get().isFinishing)
        // Thirty more seconds change nothing and no whistle plays, so the timer was cancelled, not
        // just the activity finished.
        idle(30000)
        assertEquals(listOf("¡PREPARATE!", "¡Preparate! · 2 rondas", "00:03"), shown())
        assertEquals(0, plays(R.raw.silbato))
    }

    @Test
    fun completionShowsStatsAndGoesBack() {
        idle(20500)
        assertEquals(View.GONE, b.timerLayout.visibility)
        assertEquals(View.VISIBLE, b.completeLayout.visibility)
        // Work is 2×5 s = 00:10 and the single rest is 5 s = 00:05.
        assertEquals("2 rondas completadas\nTrabajo: 00:10  ·  Descanso: 00:05",
            b.tvCompleteStats.text.toString())
        assertEquals(List(2) { color(R.color.timer_work) }, dotColors())

        b.btnGoBack.performClick()
        assertTrue(controller.get().isFinishing)
    }
}
