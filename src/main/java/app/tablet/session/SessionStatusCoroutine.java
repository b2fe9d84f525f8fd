/*
 * Runs three small suspend bodies, selected by kind, and none of them ever suspends. Kind 0 turns
 * a packed position into a value for a SessionState's progress. Kind 1 builds a screen model
 * (home, idle, status, playing or flip) and an optional notice from an app.display.SessionState
 * and the current time. Any other kind picks one ShelfRecord from a list for the current calendar
 * day. invoke() builds a fresh instance, stores the arguments in subject and argument, and calls
 * invokeSuspend on it, which reads them back by kind; kinds 1 and 2 return that result, while kind
 * 0 always returns Unit.
 */
package app.tablet.session;

import app.display.ActivePlay;
import app.discogs.CommonHelpers;
import app.display.LiveTiming;
import app.display.PlaybackState;
import app.display.ListenHud;
import app.display.PlayMode;
import app.display.ShelfRecord;
import app.display.SideClock;
import app.screen.FlipScreen;
import app.screen.HomeScreen;
import app.screen.IdleScreen;
import app.screen.PlayingScreen;
import app.screen.StatusScreen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class SessionStatusCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Packed drag position for kind 0, a timestamp in millis otherwise.
    public long argument;
    // Selects which of the three lambda bodies this instance runs.
    public final int kind;
    /**
     * Holds the SessionState for kind 0, the app.display.SessionState for kind 1 and the shelf
     * list for kind 2, and invoke() sets it before invokeSuspend reads it.
     */
    public Object subject;

    /**
     * invoke() uses this constructor for kinds 1 and 2 and fills subject and argument after
     * construction.
     */
    public SessionStatusCoroutine(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    /**
     * Kind 0 takes its subject here, and invoke() sets argument afterwards.
     */
    public SessionStatusCoroutine(SessionState state, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.subject = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0:
                {
                    // The packed position is read from the a_3 field of the b0.c_2 argument.
                    long position = ((b0.c_2) p2).a_3;
                    Continuation continuation = (Continuation) p3;
                    SessionStatusCoroutine coroutine = new SessionStatusCoroutine((SessionState) subject, continuation);
                    coroutine.argument = position;
                    Unit unit = Unit.INSTANCE;
                    // The result of invokeSuspend is dropped, so kind 0 always answers Unit.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    app.display.SessionState session = (app.display.SessionState) p1;
                    long now = ((Number) p2).longValue();
                    Continuation continuation = (Continuation) p3;
                    SessionStatusCoroutine coroutine = new SessionStatusCoroutine(3, continuation, 1);
                    coroutine.subject = session;
                    coroutine.argument = now;
                    return coroutine.invokeSuspend(Unit.INSTANCE);
                }
            default:
                {
                    List shelf = (List) p1;
                    long now = ((Number) p2).longValue();
                    Continuation continuation = (Continuation) p3;
                    SessionStatusCoroutine coroutine = new SessionStatusCoroutine(3, continuation, 2);
                    coroutine.subject = shelf;
                    coroutine.argument = now;
                    return coroutine.invokeSuspend(Unit.INSTANCE);
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                {
                    ResultKt.throwOnFailure(result);
                    long elapsed = this.argument;
                    SessionState state = (SessionState) this.subject;
                    // When running is set, the converted position is subtracted from state.clock's
                    // value; otherwise it is used directly. In both cases the baseline value is
                    // then subtracted.
                    float live = state.running ? state.clock.g() - b0.c_2.d(elapsed) : b0.c_2.d(elapsed);
                    float shown = live - state.baseline.g();
                    state.progress.i(shown);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ResultKt.throwOnFailure(result);
                    app.display.SessionState session = (app.display.SessionState) this.subject;
                    long now = this.argument;
                    ListenHud status = session.hud;
                    String message = status.stageLabel;
                    // The substring checks run on a lowercase copy made with the root locale, so
                    // they ignore case, while the Error: and No match prefix checks run on the
                    // original message.
                    String lower = message.toLowerCase(Locale.ROOT);
                    boolean busy = false;
                    boolean permissionDenied = StringsKt.contains(lower, "permission", false);
                    PlaybackState listening = PlaybackState.LISTENING;
                    PlaybackState flip = PlaybackState.FLIP;
                    PlaybackState playing = PlaybackState.PLAYING;
                    Float progress = null;
                    PlaybackState state = session.phase;
                    String notice;
                    // Notices are chosen in order: the permission text first, then the three
                    // microphone failure phrases, and only after those the error and no-match
                    // cases, which apply only outside PLAYING and FLIP.
                    if (permissionDenied) {
                        notice = "Microphone permission is off.";
                    } else if (!StringsKt.contains(lower, "didn't open", false) && !StringsKt.contains(lower, "mic read failed", false)
                            && !StringsKt.contains(lower, "couldn't start", false)) {
                        if (state != playing && state != flip) {
                            if (StringsKt.startsWith(message, "Error:", false) && !StringsKt.contains(lower, "retry", false)) {
                                // The detail is taken from message through U2.o_2 calls that
                                // receive the Error: prefix and the em and en dash characters; a
                                // blank result falls back to the generic text.
                                String detail = U2.o_2.M0(U2.o_2.J0(U2.o_2.J0(U2.o_2.z0(message, "Error:"), "\u2014"), "\u2013"))
                                        .toString();
                                if (StringsKt.isBlank(detail)) {
                                    notice = "Something went wrong.";
                                } else {
                                    notice = "Error: ".concat(detail);
                                }
                            } else {
                                Long updatedAt = status.lastAttemptEpochMs;
                                if (updatedAt != null) {
                                    // The status has not changed for at least 90 seconds.
                                    boolean stale = now - updatedAt.longValue() >= 90000L;
                                    // Nothing matched appears only while LISTENING with checking
                                    // set, the service not running and a stale status, and then
                                    // only when the message starts with No match or lastResult
                                    // contains it. For example, updatedAt 100000 and now 190000
                                    // differ by exactly 90000, which counts as stale.
                                    if (state == listening && session.checking && !session.serviceRunning && stale) {
                                        if (!StringsKt.startsWith(message, "No match", false)) {
                                            String detail = status.lastResult;
                                            if (!StringsKt.contains(detail, "no match", true) && !StringsKt.contains(detail, "No match", false)) {
                                                notice = null;
                                            } else {
                                                notice = "Nothing matched.";
                                            }
                                        } else {
                                            notice = "Nothing matched.";
                                        }
                                    } else {
                                        notice = null;
                                    }
                                } else {
                                    notice = null;
                                }
                            }
                        } else {
                            notice = null;
                        }
                    } else {
                        notice = "This tablet didn't open the microphone.";
                    }
                    // busy is set for LISTENING, PLAYING and FLIP, and it later keeps the idle
                    // screen from being shown.
                    if (state == listening || state == playing || state == flip) {
                        busy = true;
                    }
                    // Ordinal 0 gives the home or idle screen, 1 the status screen, 2 the playing
                    // screen (or the status screen when play is null) and 3 the flip screen; any
                    // other ordinal throws.
                    int ordinal = state.ordinal();
                    String title = session.statusLine;
                    ListenHud hud = session.hud;
                    Object screen;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            ActivePlay play = session.play;
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                String artist = play != null ? play.artist : null;
                                String album = play != null ? play.album : null;
                                String side = play != null ? play.side : null;
                                // A blank status line is replaced by the fixed turn-over prompt.
                                String prompt = StringsKt.isBlank(title) ? "Turn the record over." : title;
                                List levels = session.levels;
                                screen = new FlipScreen(levels, artist, album, side, prompt, hud, notice);
                            } else if (play == null) {
                                List levels = session.levels;
                                float level = session.level;
                                screen = new StatusScreen(levels, level, title, hud, notice);
                            } else {
                                // While a pause is recorded, timing is computed at pauseBeganAtMs,
                                // so the remaining time and progress stop advancing; otherwise now
                                // is used.
                                Long frozenAt = session.pauseBeganAtMs;
                                long clockTime;
                                if (frozenAt != null) {
                                    clockTime = frozenAt;
                                } else {
                                    clockTime = now;
                                }
                                // Timing comes from three sources in order: remainingOnSide from
                                // computeSideClock, then the countdown recorded at match time,
                                // then the track position on the side.
                                SideClock timing = CommonHelpers.computeSideClock(play, clockTime);
                                PlayMode countdown = PlayMode.COUNTDOWN;
                                Double remaining = timing.remainingOnSide;
                                LiveTiming clock;
                                if (remaining != null) {
                                    Double length = timing.sideDuration;
                                    if (length != null && length > 0.0) {
                                        Double position = timing.elapsedOnSide;
                                        if (position != null) {
                                            // For example, elapsedOnSide 300 with sideDuration
                                            // 1200 gives 0.25; positions past the end are clamped
                                            // to 1.
                                            progress = (float) RangesKt.coerceIn(position / length, 0.0, 1.0);
                                        }
                                    }
                                    clock = new LiveTiming(remaining, progress, countdown);
                                } else {
                                    PlayMode mode = play.mode;
                                    Double countdownSeconds;
                                    if (mode == countdown && (countdownSeconds = play.timeLeftAtMatchSeconds) != null) {
                                        // Elapsed time since the match excludes paused time and is
                                        // floored at zero. For example, countdown 600, matched
                                        // 120000 ms before clockTime with 20000 ms paused, gives
                                        // elapsed 100 and left 500.
                                        double elapsed = RangesKt.coerceAtLeast(clockTime - play.matchedAtEpochMs - play.pausedAccumulatedMs, 0L) / 1000.0;
                                        double left = RangesKt.coerceAtLeast(countdownSeconds - elapsed, 0.0);
                                        Double totalSeconds = play.sideDurationSeconds;
                                        if (totalSeconds != null && totalSeconds > 0.0) {
                                            Double offsetSeconds = play.elapsedOnSideAtMatchSeconds;
                                            if (offsetSeconds != null) {
                                                // Progress adds the elapsed seconds to the offset
                                                // recorded at match time; when the side length or
                                                // offset is missing, progress stays null.
                                                progress = (float) RangesKt.coerceIn((offsetSeconds + elapsed) / totalSeconds, 0.0, 1.0);
                                            }
                                        }
                                        clock = new LiveTiming(left, progress, countdown);
                                    } else {
                                        Integer trackNumber = play.trackIndexOnSide;
                                        Integer trackCount;
                                        Float trackProgress;
                                        if (trackNumber != null && (trackCount = play.tracksOnSide) != null && trackCount.intValue() > 0) {
                                            // Progress is taken at the middle of the current
                                            // track: track 2 of 4 gives (2 - 0.5) / 4 = 0.375.
                                            trackProgress = RangesKt.coerceIn((float) ((trackNumber.intValue() - 0.5) / trackCount.intValue()), 0.0F, 1.0F);
                                        } else {
                                            trackProgress = null;
                                        }
                                        // No remaining time is known in this case, so only the
                                        // track-based progress and the play's own mode are passed.
                                        clock = new LiveTiming(null, trackProgress, mode);
                                    }
                                }
                                Double clockRemaining = clock.timeLeftSeconds;
                                Float clockProgress = clock.progress;
                                List levels = session.levels;
                                boolean paused = session.paused;
                                Long pausedAt = session.pauseBeganAtMs;
                                // Both now and the pause start are passed on, along with the
                                // paused flag.
                                screen = new PlayingScreen(levels, play, clockRemaining, clockProgress, hud, paused, pausedAt, now, notice);
                            }
                        } else {
                            // A blank status line falls back to the HUD's stage label.
                            String shownTitle = StringsKt.isBlank(title) ? hud.stageLabel : title;
                            List levels = session.levels;
                            float level = session.level;
                            screen = new StatusScreen(levels, level, shownTitle, hud, notice);
                        }
                    } else {
                        boolean idleEnabled = session.awayFromVinyl;
                        List levels = session.levels;
                        // The idle screen needs awayFromVinyl set, the display not revealed by the
                        // user and busy false; otherwise the home screen is shown with the notice.
                        screen = idleEnabled && !session.userRevealedDisplay && !busy ? new IdleScreen(levels, hud) : new HomeScreen(title, levels, hud, notice);
                    }
                    return screen;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    List shelf = (List) this.subject;
                    long now = this.argument;
                    TimeZone zone = TimeZone.getDefault();
                    ShelfRecord pick;
                    // An empty shelf gives a null pick.
                    if (shelf.isEmpty()) {
                        pick = null;
                    } else {
                        // Prefer records not played in the last 30 days, then pick one per calendar day.
                        long cutoff = now - 2592000000L;
                        ArrayList fresh = new ArrayList<>();
                        Iterator iterator = shelf.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            Long lastPlayedAt = ((ShelfRecord) item).lastPlayedEpochMs;
                            if (lastPlayedAt != null && lastPlayedAt >= cutoff) {
                                continue;
                            }
                            fresh.add(item);
                        }
                        // When every record was played within the window, the whole shelf is used
                        // instead, so a non-empty shelf always yields a pick.
                        if (!fresh.isEmpty()) {
                            shelf = fresh;
                        }
                        Calendar calendar = Calendar.getInstance(zone);
                        calendar.setTimeInMillis(now);
                        // The index advances by one each calendar day in the default time zone and
                        // wraps at the shelf size. floorMod keeps it non-negative. With 3 records,
                        // days D, D+1 and D+2 pick three different records.
                        // yearSeed counts the days before 1 January (leap days included), so the
                        // index also steps by one from 31 December to 1 January.
                        int pastYears = calendar.get(Calendar.YEAR) - 1;
                        // For example, year 401 gives pastYears 400 and 400 × 365 + 100 − 4 + 1 =
                        // 146097.
                        int yearSeed = pastYears * 365 + pastYears / 4 - pastYears / 100 + pastYears / 400;
                        // For example, yearSeed 146097, day of year 10 and 7 records give
                        // floorMod(146107, 7) = 3, so the fourth record is picked.
                        pick = (ShelfRecord) shelf.get(Math.floorMod(calendar.get(Calendar.DAY_OF_YEAR) + yearSeed, shelf.size()));
                    }
                    return pick;
                }
        }
    }
}
