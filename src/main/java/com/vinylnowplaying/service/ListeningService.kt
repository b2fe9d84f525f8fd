/*
 * Runs the listening pipeline inside a foreground service. onStartCommand goes foreground, starts
 * the settings watcher once, and starts the start job only when no loop is active. startListening
 * resets the session and runs runListeningLoop, which reads the microphone and passes each read
 * through measure, then follow. follow handles run-out, reopen, pause, recognition and the clock
 * ticks. One async recognition at a time returns the wait before the next, and matched turns a hit
 * into a play through buildPlay. Gating and scheduling use audio time counted from samples read;
 * the session stores wall time.
 */
package com.vinylnowplaying.service

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.os.IBinder
import app.cache.ReleaseData
import app.cache.UserSettings
import app.discogs.CommonHelpers
import app.display.ActivePlay
import app.display.ActivityLog
import app.display.CollectedRelease
import app.display.ListenHud
import app.display.ListeningStats
import app.display.PlayMode
import app.display.PlaybackState
import app.display.Reading
import app.display.ReleaseTrack
import app.display.SessionState
import app.display.SideClock
import app.display.TitleMatcher
import app.recognition.RecognitionResult
import app.recognition.ShazamFailure
import app.recognition.ShazamHit
import app.recognition.ShazamMatch
import app.recognition.ShazamNoHit
import app.recognition.SkippedResult
import app.service.jobs.AudioTrackerState
import app.service.jobs.ElapsedTimeUpdate
import app.service.jobs.FlipSideUpdate
import app.service.jobs.HopSnapshot
import app.service.jobs.ListeningServiceStartJob
import app.service.jobs.NeedleTimeJob
import app.service.jobs.PlayRecordJob
import app.service.jobs.PlaybackStateUpdate
import app.service.jobs.ReleaseResolveJob
import app.service.jobs.SessionCloseJob
import app.service.jobs.SettingsCollectJob
import app.service.jobs.StartupSyncJob
import app.service.jobs.TrackChangeRecordJob
import app.ui.AppContainer
import capture.CaptureSettings
import com.vinylnowplaying.VinylApp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.log10

/**
 * The microphone foreground service. It records 16 kHz mono PCM, measures every read (level,
 * quiet/sound gate, spectrum), sends a clip of music for recognition, turns a hit and its release
 * into the play now showing, keeps its side clock, play session and lyrics, pauses the clock while
 * the groove is quiet and says "Flip me" when the side runs out. Everything the screens show goes
 * through container.playbackState. Started by the app with startForegroundService; the action
 * com.vinylnowplaying.STOP stops it.
 */
class ListeningService : Service() {
    /**
     * Set in onCreate from the application; touching it earlier throws.
     */
    lateinit var container: AppContainer

    /** The latest settings, kept current by the settings collector (B.FlowCollectors kind 4). */
    @JvmField
    @Volatile
    var currentSettings: UserSettings = UserSettings()

    /**
     * SupervisorJob keeps one failed child, such as a lyrics fetch, from cancelling the loop and
     * the others; onDestroy cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * onStartCommand launches a new loop only when this job is not active, so repeated starts
     * never open the microphone twice.
     */
    private var listening: Job? = null
    /**
     * Launched on the first start and never replaced, so settings are collected once per service
     * instance.
     */
    private var settingsWatch: Job? = null
    /**
     * Set by startListening; runListeningLoop does nothing while it is null.
     */
    private var tracker: AudioTrackerState? = null
    /**
     * At most one request is in flight. Its value is how many ms of audio to wait before the next
     * request.
     */
    private var recognition: Deferred<Long>? = null

    /** The most recent CLIP_SAMPLES samples of music, as a ring; state.sampleCount says how full. */
    private val clip = ShortArray(CLIP_SAMPLES)
    /**
     * Next slot to write. Once the ring is full it also points at the oldest sample, which is why
     * the clip copy in follow starts reading there.
     */
    private var clipWrite = 0

    /** Key of the track whose lyrics were last asked for, so a late answer for another is dropped. */
    @Volatile
    private var lyricsKey: String? = null

    /**
     * Each new fetch cancels the previous one, so only the latest track's request keeps running.
     */
    @Volatile
    private var lyricsJob: Job? = null

    /** Audio time (ms) where the current run of sound began, and the quiet before it. */
    private var soundRunStart = 0L
    /**
     * Passed on in the Reading only on the hop where the music counts as back.
     */
    private var quietBeforeRun = 0L

    /** Whether the side clock is within BOUNDARY_SECONDS of a track's end; set every second. */
    @Volatile
    private var nearBoundary = false

    /**
     * Guards refreshNotification, so nothing is posted before startForeground succeeded or after
     * stopping.
     */
    @Volatile
    private var foreground = false
    /**
     * The last phase, track, status and pause key posted; notifyIfChanged reposts only when the
     * new key differs.
     */
    private var notifiedKey: String? = null

    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        container = (application as VinylApp).createContainer()
        // Creating an existing channel again is harmless, so every onCreate can do it; low
        // importance keeps it silent.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Listening", NotificationManager.IMPORTANCE_LOW).apply {
                description = "Shown while the app listens to the turntable"
            },
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The notification's Stop action arrives here, and listening ends before any foreground
        // start is tried.
        if (intent?.action == ACTION_STOP) {
            stopListening()
            return START_NOT_STICKY
        }
        // startForeground must follow startForegroundService promptly, so it comes before any
        // other work.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                startForeground(NOTIFICATION_ID, buildNotification())
            }
            foreground = true
        } catch (e: RuntimeException) {
            // Android 14 refuses a microphone service without the permission or from the
            // background.
            report(PlaybackState.STOPPED, "Microphone couldn't start: ${e.message ?: e.javaClass.simpleName}")
            stopSelf()
            return START_NOT_STICKY
        }
        if (settingsWatch == null) {
            settingsWatch = scope.launch { SettingsCollectJob(container, this@ListeningService).run() }
        }
        if (listening?.isActive != true) {
            listening = scope.launch { ListeningServiceStartJob(this@ListeningService).run() }
        }
        // Not sticky: a service killed by the system is not recreated by the system.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the scope ends the loop, whose finally releases the microphone and closes the
        // play session.
        scope.cancel()
        foreground = false
        container.playbackState.update { s -> stopped(s as SessionState) }
        super.onDestroy()
    }

    /** Ends the listening loop (which closes the play session), then the service. */
    private fun stopListening() {
        // Cancelling the loop runs its finally, which closes the play session; the scope and
        // settings watcher last until onDestroy.
        listening?.cancel()
        listening = null
        container.playbackState.update { s -> stopped(s as SessionState) }
        container.playbackState.lyrics.value = null
        container.listeningLog.log("Listening stopped")
        foreground = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Opens the session as LISTENING, starts the stale-only collection sync, then runs the loop
     * until the service stops. Null arguments take their defaults: a fresh tracker at 16 kHz, the
     * container's log and no reason.
     */
    suspend fun startListening(state: AudioTrackerState? = null, log: ActivityLog? = null, reason: String? = null) {
        // A passed tracker is reused with its counters; the start time and deadline below are
        // reset on it either way.
        val tracker = state ?: AudioTrackerState(CaptureSettings(SAMPLE_RATE))
        val activityLog = log ?: container.listeningLog
        this.tracker = tracker
        tracker.setStartMillis(System.currentTimeMillis())
        // Deadline 0 makes the first recognition due as soon as the clip holds six seconds of
        // music, since audio time never falls below 0.
        tracker.setDeadline(0L)
        activityLog.log("Listening started" + if (reason == null) "" else " ($reason)")
        container.playbackState.update { s ->
            SessionState.copy(
                s as SessionState, PlaybackState.LISTENING, null, 0f, emptyList<Float>(), false, true, LISTENING,
                ListenHud(LISTENING, 0.0, 0.03, 0.0, null, "No attempt yet", emptyList<Float>()), false, null, false, false,
                3072,
            )
        }
        refreshNotification()
        // The sync runs beside the loop, so a slow network never delays listening. Cancellation is
        // rethrown so that stopping is not logged as a failure.
        scope.launch {
            try {
                StartupSyncJob(container).run()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                activityLog.log("Collection sync failed: ${e.message ?: e.javaClass.simpleName}")
            }
        }
        runListeningLoop()
        // The loop ends by itself only when the microphone failed; the service then goes too.
        if (coroutineContext.isActive) {
            foreground = false
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    /**
     * Reads the microphone until cancelled: each read of bufferSize samples (a 32nd of a second) is
     * measured into a HopSnapshot and followed up. On the way out the microphone is released and
     * the open play session is closed.
     */
    suspend fun runListeningLoop() {
        // Without a tracker from startListening there is nothing to read into.
        val state = tracker ?: return
        // AudioRecord.read blocks, so the loop runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // openMicrophone reports its own failure, so returning here ends the loop quietly and
            // startListening then stops the service.
            val record = openMicrophone(state) ?: return@withContext
            try {
                record.startRecording()
                // startRecording can return without recording, so the state is checked rather than
                // an exception caught.
                if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
                    report(PlaybackState.STOPPED, "Microphone couldn't start.")
                    return@withContext
                }
                // Cancellation is seen between reads, so stopping waits at most one read.
                while (isActive) {
                    val read = record.read(state.samples, 0, state.bufferSize)
                    // A negative count is an AudioRecord error code, shown in the status.
                    if (read < 0) {
                        report(PlaybackState.STOPPED, "Mic read failed ($read)")
                        break
                    }
                    // When nothing was read, a 5 ms wait keeps the loop from spinning.
                    if (read == 0) {
                        delay(5)
                        continue
                    }
                    follow(state, measure(state, read))
                }
            } finally {
                try {
                    // stop throws IllegalStateException when recording never started; release must
                    // run regardless.
                    record.stop()
                } catch (_: IllegalStateException) {
                }
                record.release()
                // A request still in flight is cancelled so that its answer cannot show a play
                // after listening ended.
                recognition?.cancel()
                recognition = null
                // The coroutine is already cancelled here, so NonCancellable is what lets the
                // session close suspend and finish.
                withContext(NonCancellable) {
                    try {
                        SessionCloseJob(container).run()
                    } catch (e: Exception) {
                        container.listeningLog.log("Closing the play session failed: ${e.message}")
                    }
                }
            }
        }
    }

    private fun openMicrophone(state: AudioTrackerState): AudioRecord? {
        // Checked here too, since the permission can be revoked while the service is started.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            report(PlaybackState.STOPPED, "Microphone permission is off.")
            return null
        }
        val rate = state.settings.sampleRate
        // The buffer is the largest of three sizes: the platform minimum, rate bytes and four
        // reads. At 16 kHz, rate bytes are 16 000 bytes, which is 8 000 samples or half a second.
        val minBytes = AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // Room for half a second, so a slow hop does not lose samples.
        val bytes = maxOf(minBytes, rate, state.bufferSize * 2 * 4)
        // The raw source is used where the device reports support for it, so level and spectrum
        // see the signal without platform processing. Otherwise the speech-recognition source is
        // used.
        val unprocessed = getSystemService(AudioManager::class.java)
            ?.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED) == "true"
        val source = if (unprocessed) MediaRecorder.AudioSource.UNPROCESSED else MediaRecorder.AudioSource.VOICE_RECOGNITION
        val record = try {
            AudioRecord(source, rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bytes)
        } catch (e: Exception) {
            report(PlaybackState.STOPPED, "Microphone didn't open: ${e.message ?: e.javaClass.simpleName}")
            return null
        }
        // The constructor can return an uninitialised recorder instead of throwing, and releasing
        // it frees the native side.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            report(PlaybackState.STOPPED, "Microphone didn't open.")
            return null
        }
        return record
    }

    /** One read: the level, the gate, the spectrum, the quiet run and the clip for recognition. */
    private fun measure(state: AudioTrackerState, read: Int): HopSnapshot {
        // A short read is copied to its exact length, so the filter and statistics see only fresh
        // samples. A full read is filtered in place in state.samples.
        val pcm = if (read == state.samples.size) state.samples else state.samples.copyOf(read)
        state.filter.apply(pcm, read)
        val rate = state.settings.sampleRate
        // Audio time in ms comes from the count of samples read, e.g. 48 000 samples at 16 kHz are
        // 3 000 ms, so time spent between reads does not count.
        val before = state.getPosition() * 1000 / rate
        state.setPosition(state.getPosition() + read)
        val now = state.getPosition() * 1000 / rate
        val settings = currentSettings
        val rms = ListeningStats.rms(pcm)
        val peak = ListeningStats.peakSample(ListeningStats.INSTANCE, pcm)
        // The meter gets this hop's length in ms and the silence window in ms, e.g. 20 s becomes
        // 20 000.
        val level = state.meter.update(rms, now - before, settings.sensitivity, settings.silenceSeconds * 1000L, 1)
        state.level = level
        state.lastRms = rms
        state.spectrum.smoothing = settings.visualizerContrast
        val bands = state.spectrum.process(pcm, read)

        // lastSoundTime equals before only when the previous hop had sound, so this fires on the
        // first sound hop after quiet. With the last sound at 2 000 and this hop at 5 000, the run
        // starts at 5 000 after 3 000 ms of quiet.
        if (level.sound && state.lastSoundTime != before) {
            // A run of sound begins; the quiet before it is kept for when it proves to be music.
            soundRunStart = before
            quietBeforeRun = before - state.lastSoundTime
        }
        if (level.sound) {
            state.lastSoundTime = now
        }
        // Quiet is measured from the end of the last sound hop and is 0 while sound continues.
        val quietMs = if (level.sound) 0L else now - state.lastSoundTime
        // The music counts as back once it has lasted a second, so a click does not end a pause.
        val returned = level.sound && now - soundRunStart >= RETURN_AFTER_MS && before - soundRunStart < RETURN_AFTER_MS
        // A clip is music without a break of more than a second and a half.
        if (!level.sound && quietMs > CLIP_BREAK_MS) {
            // Only the count resets. The old samples stay in the ring but are overwritten before
            // the count reaches CLIP_SAMPLES again, and quiet up to 1.5 s stays in the clip.
            state.sampleCount = 0
        } else {
            for (i in 0 until read) {
                clip[clipWrite] = pcm[i]
                clipWrite = (clipWrite + 1) % CLIP_SAMPLES
            }
            // Capped at the ring size, so it only tells whether six full seconds are present.
            state.sampleCount = minOf(CLIP_SAMPLES, state.sampleCount + read)
        }
        // Music after a run-out means the record was turned over (or another put on).
        val reopen = returned && state.runOutTime > 0
        return HopSnapshot(
            reopen, rms, peak, level.sound, level,
            Reading(quietMs, returned, if (returned) quietBeforeRun else 0L, false),
            nearBoundary, bands, level.sideEnded,
        )
    }

    /** Acts on one hop: run-out, reopen, pause and resume, recognition, the clock tick, the meter. */
    private suspend fun follow(state: AudioTrackerState, hop: HopSnapshot) {
        val holder = container.playbackState
        // Audio ms again, as at the end of measure.
        val now = state.getPosition() * 1000 / state.settings.sampleRate
        val wallNow = System.currentTimeMillis()
        val level = hop.level
        if (hop.sideEnded) {
            // At least 1 because 0 means no run-out, so a run-out at audio time 0 still counts.
            state.runOutTime = maxOf(1L, now)
            // No deadline means no recognition until a reopen sets one.
            state.setDeadline(null)
            recognition?.cancel()
            recognition = null
            holder.update(FlipSideUpdate(hop.rms, level.soundLine, level.baseline))
            SessionCloseJob(container).run()
            container.listeningLog.log("Side ran out after ${currentSettings.silenceSeconds}s of quiet")
        } else if (hop.reopen) {
            // Clearing the run-out and setting the deadline to now make recognition due as soon as
            // the clip is full; the old lyrics are dropped with their key.
            state.runOutTime = 0L
            state.setDeadline(now)
            lyricsKey = null
            holder.lyrics.value = null
            holder.update { s -> listeningAgain(s as SessionState) }
            container.listeningLog.log("Music again after the run-out")
        }

        // Read after the updates above, so the pause logic sees their result.
        val session = holder.stateFlow.value as SessionState
        if (session.phase == PlaybackState.PLAYING && session.play != null) {
            // A pause needs six seconds of quiet away from a track boundary. With 6 000 ms of
            // quiet at wall time 100 000, the pause begins at 94 000.
            if (!session.paused && !hop.sound && hop.reading.quietMs >= PAUSE_AFTER_MS && !hop.nearBoundary) {
                // The clock and the needle time stop where the quiet began.
                val began = wallNow - hop.reading.quietMs
                holder.update { s -> SessionState.copy(s as SessionState, null, null, 0f, null, false, false, null, null, true, began, false, false, 3327) }
                NeedleTimeJob(container, began, holder).run()
            } else if (session.paused && hop.reading.returnedFromQuiet) {
                // The pause ended where the music came back.
                val resumed = wallNow - (now - soundRunStart)
                // returned fires one second into the run, so resumed is the wall time the run
                // began. With a pause begun at 94 000 and the run begun at 129 000, 35 000 ms
                // count as paused.
                val began = session.pauseBeganAtMs ?: resumed
                holder.update(ElapsedTimeUpdate(maxOf(0L, resumed - began)))
                NeedleTimeJob(container, resumed, holder).run()
            }
        }

        val pending = recognition
        // Checked on every hop; await on a completed Deferred returns at once.
        if (pending != null && pending.isCompleted) {
            recognition = null
            val next = try {
                pending.await()
            } catch (e: Exception) {
                // Cancellation is rethrown only when this loop itself is cancelled; a cancelled or
                // failed request just retries after 30 s.
                if (e is CancellationException && !coroutineContext.isActive) throw e
                container.listeningLog.log("Recognition failed: ${e.message ?: e.javaClass.simpleName}")
                FAILURE_RETRY_MS
            }
            // A side that ran out meanwhile waits for the music to come back.
            if (state.runOutTime == 0L) {
                state.setDeadline(now + next)
            }
        }
        val deadline = state.deadline
        // A null deadline, after a run-out or while a request is pending, blocks a new request.
        if (recognition == null && deadline != null && now >= deadline && state.sampleCount >= CLIP_SAMPLES) {
            state.setDeadline(null)
            state.lastRecognitionTime = wallNow
            // Copying from clipWrite onward puts the ring's samples in time order, oldest first.
            val sample = ShortArray(CLIP_SAMPLES) { clip[(clipWrite + it) % CLIP_SAMPLES] }
            // The request runs on the service scope, not in the IO loop, so reads continue while
            // it waits.
            recognition = scope.async { recognise(state, sample, wallNow) }
        }

        // lastClockTick and lastAccrualTick are audio ms. The clock is followed every 1 000 ms,
        // and needle time accrues every 15 000 ms while playing and not paused.
        if (now - state.lastClockTick >= CLOCK_TICK_MS) {
            state.lastClockTick = now
            followClock(wallNow)
        }
        if (now - state.lastAccrualTick >= ACCRUAL_TICK_MS) {
            state.lastAccrualTick = now
            if (session.phase == PlaybackState.PLAYING && !session.paused) {
                NeedleTimeJob(container, wallNow, holder).run()
            }
        }

        // Without spectrum bands this hop neither updates the meter nor checks the notification.
        val bands = hop.bands ?: return
        val baseline = level.baseline
        // Level above the baseline in dB, scaled over 40 dB to the range 0–1. An rms ten times the
        // baseline is 20 dB, giving 0.5; a hundred times gives 1; anything below the baseline
        // gives 0. The 1e-5 terms keep the log away from 0.
        val gain = (20 * log10((hop.rms + 1e-5) / (baseline + 1e-5)) / 40).coerceIn(0.0, 1.0).toFloat()
        val spectrum = bands.toList()
        val update = PlaybackStateUpdate(hop.rms, level.soundLine, baseline, null, null, null, null, null, gain)
        // The HUD copy replaces only the spectrum and keeps the other HUD values that
        // PlaybackStateUpdate just set.
        holder.update { s ->
            val next = update.invoke(s) as SessionState
            val hud = next.hud
            SessionState.copy(
                next, null, null, 0f, null, false, false, null,
                ListenHud(hud.stageLabel, hud.rms, hud.gate, hud.baseline, hud.lastAttemptEpochMs, hud.lastResult, spectrum),
                false, null, false, false, 3967,
            )
        }
        // Meter changes alone never repost the notification, because notifyIfChanged compares only
        // phase, track, status and pause.
        notifyIfChanged()
    }

    /**
     * When the side clock moves on to another track, the session records it and that track's
     * lyrics are fetched.
     */
    private suspend fun followClock(wallNow: Long) {
        val session = container.playbackState.stateFlow.value as SessionState
        val play = session.play
        // Outside a play there is no track end to be near.
        if (play == null || session.phase != PlaybackState.PLAYING) {
            nearBoundary = false
            return
        }
        // While paused the clock is read at the pause's start, so it stands still.
        val clock = CommonHelpers.computeSideClock(play, session.pauseBeganAtMs ?: wallNow)
        // Close to a track's end a quiet groove is the gap between tracks, not a pause.
        nearBoundary = clock.remainingInTrack?.let { it <= BOUNDARY_SECONDS } ?: false
        // Nothing more happens until the clock reaches another track. loadLyrics sets lyricsKey,
        // so the next tick returns here.
        if (clock.trackKey == lyricsKey) return
        loadLyrics(play, clock)
        // Lyrics are fetched even when the clock has no title; only the recorded track change is
        // skipped.
        val title = clock.title ?: return
        // The play keeps its match; only the title that the session appends changes.
        val moved = ActivePlay.copyWith(
            play, title, null, null, null, null, null, null, 0L, 0.0, null, null, null, null, null, null, null,
            null, null, 0L, 0.0, 0x1FFFFFE,
        )
        TrackChangeRecordJob(container, moved, wallNow).run()
    }

    /**
     * One recognition: waits its turn, sends the clip, resolves a hit's release and shows the play.
     * Returns how long (in ms of audio) until the next check.
     */
    private suspend fun recognise(state: AudioTrackerState, sample: ShortArray, clipEndMs: Long): Long {
        state.recognitionTimer.awaitDelay()
        val holder = container.playbackState
        // One session flag is set for the request's duration. The finally sets it back, also when
        // the request fails or is cancelled.
        holder.update { s -> SessionState.copy(s as SessionState, null, null, 0f, null, true, false, null, null, false, null, false, false, 4079) }
        try {
            // The result travels in a Ref so that ReleaseResolveJob receives the same holder.
            val result = Ref.ObjectRef<Any?>()
            result.element = container.shazamClient.recognize(sample)
            val attempt = System.currentTimeMillis()
            // Each outcome picks the wait before the next try, in audio ms: 20 s after no match,
            // 30 s after an error and 10 s after a skip. After a hit, the wait is whatever matched
            // returns.
            return when (val outcome = result.element as RecognitionResult) {
                is ShazamHit -> {
                    // Resolution may find no release, and matched handles null.
                    val release = ReleaseResolveJob(container, result, this).run() as ReleaseData?
                    matched(outcome.match, release, clipEndMs, attempt)
                }
                is ShazamNoHit -> {
                    holder.update(PlaybackStateUpdate(null, null, null, "No match", attempt, "No match yet", null, null, null))
                    NO_HIT_RETRY_MS
                }
                is ShazamFailure -> {
                    holder.update(PlaybackStateUpdate(null, null, null, outcome.message, attempt, "Error: ${outcome.message}", null, null, null))
                    FAILURE_RETRY_MS
                }
                is SkippedResult -> {
                    holder.update(PlaybackStateUpdate(null, null, null, "Skipped: ${outcome.reason}", attempt, null, null, null, null))
                    SKIPPED_RETRY_MS
                }
            }
        } finally {
            holder.update { s -> SessionState.copy(s as SessionState, null, null, 0f, null, false, false, null, null, false, null, false, false, 4079) }
        }
    }

    /** Shows the play of a hit, opens its play session and fetches the lyrics of its track. */
    private suspend fun matched(match: ShazamMatch, release: ReleaseData?, clipEndMs: Long, attempt: Long): Long {
        // Only ids of the form discogs:<number> yield a number, e.g. discogs:123 gives 123. Any
        // other id gives null, and then no collection lookup is made.
        val discogsId = release?.id?.removePrefix("discogs:")?.toLongOrNull()
        // A failed collection read counts as not in the collection rather than failing the match.
        val fromCollection = discogsId != null && try {
            @Suppress("UNCHECKED_CAST")
            (container.collectionSync.getCollectionItems() as List<CollectedRelease>).any { it.discogsId == discogsId }
        } catch (e: Exception) {
            false
        }
        val play = buildPlay(match, release, clipEndMs, fromCollection)
        val result = "Matched: ${match.title} — ${match.artist}" + if (release == null) " (no release found)" else ""
        var shown = false
        container.playbackState.update { s ->
            val current = s as SessionState
            // A side that ran out, or listening that stopped, while the lookup ran keeps its state.
            shown = current.phase == PlaybackState.LISTENING || current.phase == PlaybackState.PLAYING
            if (!shown) {
                current
            } else {
                SessionState.copy(
                    current, PlaybackState.PLAYING, play, 0f, null, false, false, NOW_PLAYING,
                    ListenHud.copy(current.hud, NOW_PLAYING, 0.0, 0.0, 0.0, attempt, result, 14),
                    false, null, false, false, 3132,
                )
            }
        }
        // A hit that could not be shown retries after 30 s, and no play is recorded.
        if (!shown) {
            return FAILURE_RETRY_MS
        }
        container.listeningLog.log("Now playing ${play.title} — side ${play.side ?: "?"} of ${play.album ?: "?"}")
        PlayRecordJob(container, play, System.currentTimeMillis()).run()
        loadLyrics(play, CommonHelpers.computeSideClock(play, System.currentTimeMillis()))
        refreshNotification()
        return nextCheckMs(play)
    }

    /** Fetches the lyrics of the clock's track and keeps them while that track is current. */
    private fun loadLyrics(play: ActivePlay, clock: SideClock) {
        val key = clock.trackKey
        // The key is claimed before launching, so an earlier fetch that finishes later fails the
        // check at the end and is dropped.
        lyricsKey = key
        // Old lyrics disappear at once rather than staying on screen under the new track.
        container.playbackState.lyrics.value = null
        @Suppress("UNCHECKED_CAST")
        val tracks = play.releaseTracks as List<ReleaseTrack>
        // The track is found by its index on the play's side. With no tracks, or an index past the
        // side's end, the play's own title, length and artist are used.
        val track = if (tracks.isEmpty()) null else CommonHelpers.tracksOnSide(tracks, play.side).getOrNull(clock.indexOnSide)
        val title = track?.title ?: play.title
        val duration = if (track == null) play.currentDurationSeconds else track.durationSeconds
        val artist = track?.artist ?: play.artist
        lyricsJob?.cancel()
        lyricsJob = scope.launch {
            val lyrics = try {
                container.lyricsRepository.loadLyrics(artist, title, play.album, duration)
            } catch (e: Exception) {
                // Cancellation from a newer fetch propagates; other failures are logged and leave
                // the lyrics empty.
                if (e is CancellationException) throw e
                container.listeningLog.log("Lyrics failed: ${e.message ?: e.javaClass.simpleName}")
                null
            }
            if (lyricsKey == key) {
                container.playbackState.lyrics.value = lyrics
            }
        }
    }

    /** Publishes a status (and phase) without touching the meter. */
    private fun report(phase: PlaybackState?, message: String) {
        container.listeningLog.log(message)
        // Only the status line and phase are set here; the meter fields are passed as null.
        container.playbackState.update(PlaybackStateUpdate(null, null, null, null, null, message, phase, null, null))
        if (phase == PlaybackState.STOPPED) {
            container.playbackState.update { s ->
                SessionState.copy(s as SessionState, null, null, 0f, null, false, false, null, null, false, null, false, false, 4063)
            }
        }
    }

    private fun notifyIfChanged() {
        val s = container.playbackState.stateFlow.value as SessionState
        // These are what the notification shows, so a change in any of them reposts it, e.g. going
        // from paused back to playing.
        val key = "${s.phase}|${s.play?.trackKey}|${s.statusLine}|${s.paused}"
        if (key != notifiedKey) {
            notifiedKey = key
            refreshNotification()
        }
    }

    /** Posts the notification again with the current session and settings. */
    fun refreshNotification() {
        if (!foreground) return
        getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, buildNotification())
    }

    private fun buildNotification(): Notification {
        val s = container.playbackState.stateFlow.value as SessionState
        val play = s.play
        // FLIP is checked first, so a side that ran out shows the flip prompt even if a play is
        // still set.
        val title = when {
            s.phase == PlaybackState.FLIP -> "Flip me"
            play != null -> "${play.title} — ${play.artist}"
            else -> "Listening for a record"
        }
        // The Stop action sends ACTION_STOP back to this service, where onStartCommand stops
        // listening. Recent Android requires FLAG_IMMUTABLE or FLAG_MUTABLE on pending intents.
        val stop = PendingIntent.getService(
            this, 0, Intent(this, ListeningService::class.java).setAction(ACTION_STOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val builder = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_btn_speak_now)
            .setContentTitle(title)
            .setContentText(if (s.paused) "Paused" else s.statusLine)
            .setSubText("Flip prompt after ${currentSettings.silenceSeconds} s of quiet")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setCategory(Notification.CATEGORY_SERVICE)
            .addAction(Notification.Action.Builder(null, "Stop", stop).build())
        // Tapping the notification opens the app only when the app has a launcher activity.
        packageManager.getLaunchIntentForPackage(packageName)?.let {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE))
        }
        return builder.build()
    }

    companion object {
        const val ACTION_STOP = "com.vinylnowplaying.STOP"
        const val CHANNEL_ID = "listening"
        const val NOTIFICATION_ID = 41
        const val SAMPLE_RATE = 16000

        /** Six seconds of music go to recognition. */
        const val CLIP_SAMPLES = 6 * SAMPLE_RATE
        private const val CLIP_BREAK_MS = 1500L
        /**
         * Retry waits in audio ms after no match, an error or a skipped request.
         */
        private const val NO_HIT_RETRY_MS = 20_000L
        private const val FAILURE_RETRY_MS = 30_000L
        private const val SKIPPED_RETRY_MS = 10_000L

        /** Quiet this long in a track pauses the clock and the needle time (a gap between tracks is shorter). */
        private const val PAUSE_AFTER_MS = 6_000L
        private const val BOUNDARY_SECONDS = 5.0
        private const val RETURN_AFTER_MS = 1_000L
        private const val CLOCK_TICK_MS = 1_000L
        private const val ACCRUAL_TICK_MS = 15_000L

        private const val LISTENING = "Listening…"
        private const val NOW_PLAYING = "Now playing"

        /** The state after listening stops: the ready screen, the log and the display flag kept. */
        private fun stopped(s: SessionState): SessionState = SessionState.copy(
            s, PlaybackState.STOPPED, null, 0f, emptyList<Float>(), false, false, "Ready", ListenHud(), false, null,
            false, false, 3072,
        )

        /** Music after the run-out: listening again, with no play until the next match. */
        private fun listeningAgain(s: SessionState): SessionState = SessionState.copy(
            s, PlaybackState.LISTENING, null, 0f, null, false, false, LISTENING,
            ListenHud.copy(s.hud, LISTENING, 0.0, 0.0, 0.0, null, null, 62), false, null, false, false, 3132,
        )

        /**
         * The next check after a hit: 20 s into the track after this one, so a changed record is
         * noticed and the clock is set again; between one and six minutes, three when the track's
         * length is unknown.
         */
        internal fun nextCheckMs(play: ActivePlay): Long {
            val clock = CommonHelpers.computeSideClock(play, play.matchedAtEpochMs)
            // The clock is read at the match time, so left is what remained of the track when the
            // clip ended. For example, 100 s left gives 120 000 ms; 10 s gives 30 000, raised to
            // 60 000; 400 s gives 420 000, cut to 360 000.
            val left = clock.remainingInTrack ?: return 180_000L
            return ((left + 20.0) * 1000).toLong().coerceIn(60_000L, 360_000L)
        }

        /**
         * The play of a recognised track. offsetSeconds of the match is where the clip began, so
         * the position at the clip's end (matchedAtMs) adds the clip's length. With the release,
         * the track is found on its side and the clock there (elapsed and left on the side, next
         * track) comes from the durations of the side's tracks; without it, the match alone.
         */
        fun buildPlay(match: ShazamMatch, release: ReleaseData?, matchedAtMs: Long, fromCollection: Boolean): ActivePlay {
            // A match offset of 30.0 s with a 96 000-sample clip gives 36.0 s.
            val offset = match.offsetSeconds + match.clipSamples.toDouble() / SAMPLE_RATE
            val tracks = release?.tracks.orEmpty()
            val wanted = TitleMatcher.normalizeTitle(match.title)
            // The exact normalized title is tried first, then a similarity of at least 0.84.
            // Tracks that do not count for timing are never picked.
            var index = tracks.indexOfFirst { it.countsForTiming && TitleMatcher.titlesMatch(wanted, it.title) }
            if (index < 0) {
                index = tracks.indexOfFirst { it.countsForTiming && TitleMatcher.similarity(it.title, match.title) >= 0.84 }
            }
            // Here the play carries only the match's own data, with PlayMode.UNKNOWN and a track
            // key built from artist and title. A release's id, tracks, back cover and credits
            // still pass through when a release was found.
            if (release == null || index < 0) {
                return ActivePlay(
                    match.title, match.artist, release?.title ?: match.album, release?.coverUrl ?: match.coverUrl,
                    null, null, null, null, matchedAtMs, offset, null, null, null, null, null, PlayMode.UNKNOWN,
                    emptyList<Double>(), null, null, TitleMatcher.trackKey(match.artist, match.title), fromCollection,
                    release?.id?.removePrefix("discogs:")?.toLongOrNull(), tracks, release?.backCoverUrl,
                    release?.credits.orEmpty(), 0,
                )
            }
            val side = CommonHelpers.tracksOnSide(tracks, tracks[index].side)
            // From here the walked index and offset, not the matched ones, choose the current
            // track and its position.
            val walked = CommonHelpers.walkOffset(side, side.indexOf(tracks[index]), offset)
            val clock = CommonHelpers.buildSideClock(side, walked.index, walked.offset, release.artist)
            val current = side[walked.index]
            val timed = side.filter { it.countsForTiming }
            val next = side.drop(walked.index + 1).firstOrNull { it.countsForTiming }
            // Where each track of the side starts, as far as the durations are known.
            val starts = ArrayList<Double>()
            var at = 0.0
            // The loop stops at the first track whose length is unknown or zero: durations 200,
            // 180, none and 240 give starts 0, 200 and 380.
            for (track in timed) {
                starts.add(at)
                at += track.durationSeconds?.takeIf { it > 0 }?.toDouble() ?: break
            }
            // The mode is COUNTDOWN when the time left on the side is known, otherwise track of
            // total. The track number counts only timed tracks, from 1.
            return ActivePlay(
                current.title, release.artist, release.title, release.coverUrl ?: match.coverUrl,
                current.side, clock.position, timed.indexOf(current) + 1, timed.size,
                matchedAtMs, walked.offset, clock.remainingOnSide, clock.sideDuration, clock.elapsedOnSide,
                next?.title, next?.position?.takeUnless { it.isBlank() },
                if (clock.remainingOnSide != null) PlayMode.COUNTDOWN else PlayMode.TRACK_OF_TOTAL,
                starts, current.durationSeconds, null, clock.trackKey, fromCollection,
                release.id.removePrefix("discogs:").toLongOrNull(), tracks, release.backCoverUrl, release.credits, 0,
            )
        }
    }
}
