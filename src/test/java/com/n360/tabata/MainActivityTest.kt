/*
 * Robolectric tests that drive MainActivity's setup screen through its binding and check the
 * clamped values, the totals and the extras that Start sends. The controls are the seek bars,
 * typed fields confirmed with Done, and the up and down buttons. JUnit builds a new instance per
 * test, so the field initializers give every test a freshly set-up activity.
 */
package com.n360.tabata

import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.n360.tabata.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The layout root is the content frame's first child.
     */
    private val b = ActivityMainBinding.bind(
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))

    private fun confirm(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun totals() =
        listOf(b.tvTotalTime, b.tvTotalWork, b.tvTotalRest).map { it.text.toString() }

    @Test
    fun workAndRestTimeFollowSeekBarsAndClampedInput() {
        b.seekWork.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Work starts at 45 s, so one step right gives 46.
        assertEquals("46", b.etWorkValue.text.toString())

        confirm(b.etRestValue, "60")
        // Bar progress is the value minus the 5 s minimum: 60 gives 55.
        assertEquals(55, b.seekRest.progress)
        // 200 is clamped to the 120 maximum in both the text and the bar (115).
        confirm(b.etRestValue, "200")
        assertEquals("120", b.etRestValue.text.toString())
        assertEquals(115, b.seekRest.progress)
        confirm(b.etWorkValue, "2")
        assertEquals("5", b.etWorkValue.text.toString())
        assertEquals(0, b.seekWork.progress)
        confirm(b.etWorkValue, "")
        assertEquals("5", b.etWorkValue.text.toString())
    }

    @Test
    fun roundsStayWithinOneToFifty() {
        // From the default 8, ten presses would pass below 1, and sixty presses from 1 would pass
        // 50.
        repeat(10) { b.btnRoundsDown.performClick() }
        assertEquals("1", b.etRoundsValue.text.toString())
        repeat(60) { b.btnRoundsUp.performClick() }
        assertEquals("50", b.etRoundsValue.text.toString())
        confirm(b.etRoundsValue, "0")
        assertEquals("1", b.etRoundsValue.text.toString())
    }

    @Test
    fun countdownStaysWithinThreeToFifteen() {
        // From the default 5, five presses would reach 0 and twenty would pass 15.
        repeat(5) { b.btnCountdownDown.performClick() }
        assertEquals("3", b.tvCountdownValue.text.toString())
        repeat(20) { b.btnCountdownUp.performClick() }
        assertEquals("15", b.tvCountdownValue.text.toString())
    }

    @Test
    fun totalsFollowEachChange() {
        // Defaults are 8 rounds of 45 s work and 15 s rest, with rest only between rounds. Work is
        // 8×45 = 360 s = 6:00, rest is 7×15 = 105 s = 1:45, and the total is 7:45.
        assertEquals(listOf("7:45", "6:00", "1:45"), totals())
        b.btnRoundsDown.performClick()
        // Seven rounds: work 315 s = 5:15, rest 6×15 = 90 s = 1:30.
        assertEquals(listOf("6:45", "5:15", "1:30"), totals())
        confirm(b.etRestValue, "20")
        assertEquals(listOf("7:15", "5:15", "2:00"), totals())
        confirm(b.etRoundsValue, "1")
        // A single round has no rest, so rest reads 0:00.
        assertEquals(listOf("0:45", "0:45", "0:00"), totals())
    }

    @Test
    fun startCommitsTypedValueAndOpensTimer() {
        b.etWorkValue.requestFocus()
        // There is no Done here: Start itself must commit the text, with the same clamp to 120,
        // before building the intent.
        b.etWorkValue.setText("200")
        b.btnStart.performClick()

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TimerActivity::class.java.name, intent.component!!.className)
        assertEquals(120, intent.getIntExtra("work_time", 0))
        assertEquals(15, intent.getIntExtra("rest_time", 0))
        assertEquals(8, intent.getIntExtra("rounds", 0))
        assertEquals(5, intent.getIntExtra("countdown", 0))
    }

    @Test
    fun committedIdsNameTheirResources() {
        // Each id's resource type must match its R class name, and its entry name must match the
        // field name once dots become underscores, as they do in R field names.
        for (type in R::class.java.classes) for (field in type.fields) {
            val id = field.getInt(null)
            assertEquals(type.simpleName, activity.resources.getResourceTypeName(id))
            assertEquals(field.name, activity.resources.getResourceEntryName(id).replace('.', '_'))
        }
    }

    @Test
    fun bindingNamesTheFirstMissingView() {
        val error = assertThrows(NullPointerException::class.java) {
            // An empty FrameLayout holds none of the views, so bind fails at the first required id
            // it looks up.
            ActivityMainBinding.bind(FrameLayout(activity))
        }
        assertEquals("Missing required view with ID: com.n360.tabata:id/btnCountdownDown",
            error.message)
    }
}
