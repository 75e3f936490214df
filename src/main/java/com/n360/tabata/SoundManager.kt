/*
 * Keeps one shared set of sound players for the whole process: init builds them, the play methods
 * fire cues through them, and release frees them. Every play call does nothing while its player is
 * null, which is the case before init and after release.
 */
package com.n360.tabata

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.media.ToneGenerator

// Sonidos del temporizador: silbato y campana desde res/raw, pitido con un tono del sistema.
object SoundManager {

    private var soundPool: SoundPool? = null
    private var toneGenerator: ToneGenerator? = null
    private var whistleId = 0
    private var bellId = 0

    fun init(context: Context) {
        // Freeing first lets init be called again without leaving the earlier players open.
        release()
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        // SoundPool loads asynchronously, so a play issued right after init may find its sample
        // not yet ready.
        soundPool = SoundPool.Builder().setMaxStreams(2).setAudioAttributes(attributes).build().also {
            whistleId = it.load(context, R.raw.silbato, 1)
            bellId = it.load(context, R.raw.campana, 1)
        }
        toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
    }

    fun playBeep() {
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, 150)
    }

    fun playWhistle() {
        soundPool?.play(whistleId, 1f, 1f, 1, 0, 1f)
    }

    fun playBuzzer() {
        soundPool?.play(bellId, 1f, 1f, 1, 0, 1f)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        toneGenerator?.release()
        toneGenerator = null
    }
}
