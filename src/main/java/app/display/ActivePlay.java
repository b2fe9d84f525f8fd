/*
 * Holds a snapshot of the record that is playing in public final fields: text metadata, side and
 * track position, match timing, a mode, boundaries, a tracklist and credits. The full constructor
 * stores every argument as given. The masked constructor fills chosen trailing arguments with
 * defaults and zeroes the pause and drift values. copyWith builds a new instance from an existing
 * one, taking for each masked slot either the source's value or the supplied one. In both masks,
 * bit n stands for the full constructor's parameter at zero-based index n.
 */
package app.display;

import java.util.List;
import java.util.Objects;

/**
 * Everything the display needs to render the record that is playing.
 *
 * <p>[matchedAtEpochMs] is the moment of the match and [offsetSeconds] the playback offset at that
 * moment; together they let the screen derive the current playback position at display time.</p>
 */
public final class ActivePlay {
    /**
     * equals and hashCode call methods on title and artist directly, so both must be non-null; no
     * constructor checks this.
     */
    public final String title;
    public final String artist;
    public final String album;
    public final String coverUrl;

    public final String side;
    public final String position;
    /**
     * Boxed fields here and below may be null, and equals and hashCode handle that with null
     * checks.
     */
    public final Integer trackIndexOnSide;
    public final Integer tracksOnSide;

    public final long matchedAtEpochMs;
    public final double offsetSeconds;

    public final Double timeLeftAtMatchSeconds;
    public final Double sideDurationSeconds;
    public final Double elapsedOnSideAtMatchSeconds;
    public final String nextTrackTitle;
    public final String nextTrackPosition;

    /**
     * equals compares mode by reference, and hashCode calls mode.hashCode(), so mode must be
     * non-null.
     */
    public final PlayMode mode;

    /**
     * equals compares boundaries with Objects.equals, but hashCode calls boundaries.hashCode()
     * directly, so hashing needs a non-null list.
     */
    public final List boundaries;

    public final Integer currentDurationSeconds;
    public final String note;
    /**
     * equals accepts a null trackKey, but hashCode dereferences it, so a null trackKey only fails
     * once the instance is hashed.
     */
    public final String trackKey;

    /**
     * In the masked constructor, bit 0x100000 (index 20) forces this to false; copyWith always
     * keeps the source's value.
     */
    public final boolean fromCollection;

    /** Discogs release id, if known. */
    public final Long discogsId;

    /** The release's tracklist. */
    public final List releaseTracks;

    /** Accumulated paused time in milliseconds. */
    public final long pausedAccumulatedMs;


    /** Drift of the estimated timing, in seconds. */
    public final double timingDriftSeconds;

    /** Back cover image URL, if known. */
    public final String backCoverUrl;

    /**
     * Stored as passed, so the instance shares this list with the caller; the masked constructor
     * substitutes app.ui7.EmptyListHolder.INSTANCE when bit 0x4000000 is set, and hashCode needs
     * it non-null.
     */
    public final List releaseCredits;

    /**
     * Assigns each argument as it is, with no checks or copies, so list arguments stay shared with
     * the caller; the masked constructor and copyWith both end up here.
     */
    public ActivePlay(
            String title,
            String artist,
            String album,
            String coverUrl,
            String side,
            String position,
            Integer trackIndexOnSide,
            Integer tracksOnSide,
            long matchedAtEpochMs,
            double offsetSeconds,
            Double timeLeftAtMatchSeconds,
            Double sideDurationSeconds,
            Double elapsedOnSideAtMatchSeconds,
            String nextTrackTitle,
            String nextTrackPosition,
            PlayMode mode,
            List boundaries,
            Integer currentDurationSeconds,
            String note,
            String trackKey,
            boolean fromCollection,
            Long discogsId,
            List releaseTracks,
            long pausedAccumulatedMs,

            double timingDriftSeconds,
            String backCoverUrl,
            List releaseCredits
    ) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.coverUrl = coverUrl;
        this.side = side;
        this.position = position;
        this.trackIndexOnSide = trackIndexOnSide;
        this.tracksOnSide = tracksOnSide;
        this.matchedAtEpochMs = matchedAtEpochMs;
        this.offsetSeconds = offsetSeconds;
        this.timeLeftAtMatchSeconds = timeLeftAtMatchSeconds;
        this.sideDurationSeconds = sideDurationSeconds;
        this.elapsedOnSideAtMatchSeconds = elapsedOnSideAtMatchSeconds;
        this.nextTrackTitle = nextTrackTitle;
        this.nextTrackPosition = nextTrackPosition;
        this.mode = mode;
        this.boundaries = boundaries;
        this.currentDurationSeconds = currentDurationSeconds;
        this.note = note;
        this.trackKey = trackKey;
        this.fromCollection = fromCollection;
        this.discogsId = discogsId;
        this.releaseTracks = releaseTracks;
        this.pausedAccumulatedMs = pausedAccumulatedMs;

        this.timingDriftSeconds = timingDriftSeconds;
        this.backCoverUrl = backCoverUrl;
        this.releaseCredits = releaseCredits;
    }

    /**
     * Constructor with defaults: each argument whose bit is set in [mask] is replaced by its default
     * (`false`, `null` or an empty list); [pausedAccumulatedMs] and [timingDriftSeconds] start at zero.
     */
    public ActivePlay(
            String title,
            String artist,
            String album,
            String coverUrl,
            String side,
            String position,
            Integer trackIndexOnSide,
            Integer tracksOnSide,
            long matchedAtEpochMs,
            double offsetSeconds,
            Double timeLeftAtMatchSeconds,
            Double sideDurationSeconds,
            Double elapsedOnSideAtMatchSeconds,
            String nextTrackTitle,
            String nextTrackPosition,
            PlayMode mode,
            List boundaries,
            Integer currentDurationSeconds,
            String note,
            String trackKey,
            boolean fromCollection,
            Long discogsId,
            List releaseTracks,
            String backCoverUrl,
            List releaseCredits,
            int mask
    ) {
        // Each default bit is 1 shifted by the parameter's index: fromCollection sits at index 20,
        // giving 0x100000. For example, mask 0x500000 sets bits 20 and 22, so fromCollection
        // becomes false and releaseTracks becomes the empty list, while discogsId, backCoverUrl
        // and releaseCredits pass through unchanged. Bits below 20, and bits 23 and 24, are never
        // read here.
        this(title, artist, album, coverUrl, side, position, trackIndexOnSide, tracksOnSide,
                matchedAtEpochMs, offsetSeconds, timeLeftAtMatchSeconds, sideDurationSeconds,
                elapsedOnSideAtMatchSeconds, nextTrackTitle, nextTrackPosition, mode, boundaries,
                currentDurationSeconds, note, trackKey,
                (mask & 0x100000) != 0 ? false : fromCollection,
                (mask & 0x200000) != 0 ? null : discogsId,
                (mask & 0x400000) != 0 ? app.ui7.EmptyListHolder.INSTANCE : releaseTracks,
                0L,
                0.0,
                (mask & 0x2000000) != 0 ? null : backCoverUrl,
                (mask & 0x4000000) != 0 ? app.ui7.EmptyListHolder.INSTANCE : releaseCredits);
    }

    /**
     * Copy of [source]: each argument whose bit is set in [mask] is taken from [source] instead.
     * [artist], [note], [fromCollection], [discogsId], [releaseTracks], [backCoverUrl] and
     * [releaseCredits] always come from [source].
     */
    public static ActivePlay copyWith(ActivePlay source,
                                       String title, String album, String coverUrl,
                                       String side, String position, Integer trackIndexOnSide, Integer tracksOnSide,
                                       long matchedAtEpochMs, double offsetSeconds,
                                       Double timeLeftAtMatchSeconds, Double sideDurationSeconds, Double elapsedOnSideAtMatchSeconds,
                                       String nextTrackTitle, String nextTrackPosition, PlayMode mode, List boundaries,
                                       Integer currentDurationSeconds, String trackKey,
                                       long pausedAccumulatedMs,

                                       double timingDriftSeconds, int mask) {
        // Same bit-per-index scheme as the masked constructor, but a set bit means "take source's
        // value". For example, mask 0x301 sets bits 0, 8 and 9, so the result keeps the source's
        // title, matchedAtEpochMs and offsetSeconds and takes every other masked slot from the
        // arguments. Bits 0x2 and 0x40000 have no effect, and source must be non-null.
        return new ActivePlay(
                (mask & 1) != 0 ? source.title : title,
                source.artist,
                (mask & 4) != 0 ? source.album : album,
                (mask & 8) != 0 ? source.coverUrl : coverUrl,
                (mask & 0x10) != 0 ? source.side : side,
                (mask & 0x20) != 0 ? source.position : position,
                (mask & 0x40) != 0 ? source.trackIndexOnSide : trackIndexOnSide,
                (mask & 0x80) != 0 ? source.tracksOnSide : tracksOnSide,
                (mask & 0x100) != 0 ? source.matchedAtEpochMs : matchedAtEpochMs,
                (mask & 0x200) != 0 ? source.offsetSeconds : offsetSeconds,
                (mask & 0x400) != 0 ? source.timeLeftAtMatchSeconds : timeLeftAtMatchSeconds,
                (mask & 0x800) != 0 ? source.sideDurationSeconds : sideDurationSeconds,
                (mask & 0x1000) != 0 ? source.elapsedOnSideAtMatchSeconds : elapsedOnSideAtMatchSeconds,
                (mask & 0x2000) != 0 ? source.nextTrackTitle : nextTrackTitle,
                (mask & 0x4000) != 0 ? source.nextTrackPosition : nextTrackPosition,
                (mask & 0x8000) != 0 ? source.mode : mode,
                (mask & 0x10000) != 0 ? source.boundaries : boundaries,
                (mask & 0x20000) != 0 ? source.currentDurationSeconds : currentDurationSeconds,
                source.note,
                (mask & 0x80000) != 0 ? source.trackKey : trackKey,
                source.fromCollection, source.discogsId, source.releaseTracks,
                (mask & 0x800000) != 0 ? source.pausedAccumulatedMs : pausedAccumulatedMs,
                (mask & 0x1000000) != 0 ? source.timingDriftSeconds : timingDriftSeconds,
                source.backCoverUrl,
                source.releaseCredits);
    }

    /**
     * Accessors here and below return the public fields unchanged.
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getCurrentDurationSeconds() {
        return currentDurationSeconds;
    }

    public boolean isFromCollection() {
        return fromCollection;
    }

    public long getMatchedAtEpochMs() {
        return matchedAtEpochMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The pattern match returns false for null and for any non-ActivePlay, before any field is
        // read.
        if (!(other instanceof ActivePlay p)) return false;
        // The primitive doubles use Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This matches Double.hashCode in hashCode, and the boxed Double fields behave the same
        // through Objects.equals.
        return title.equals(p.title)
                && artist.equals(p.artist)
                && Objects.equals(album, p.album)
                && Objects.equals(coverUrl, p.coverUrl)
                && Objects.equals(side, p.side)
                && Objects.equals(position, p.position)
                && Objects.equals(trackIndexOnSide, p.trackIndexOnSide)
                && Objects.equals(tracksOnSide, p.tracksOnSide)
                && matchedAtEpochMs == p.matchedAtEpochMs
                && Double.compare(offsetSeconds, p.offsetSeconds) == 0
                && Objects.equals(timeLeftAtMatchSeconds, p.timeLeftAtMatchSeconds)
                && Objects.equals(sideDurationSeconds, p.sideDurationSeconds)
                && Objects.equals(elapsedOnSideAtMatchSeconds, p.elapsedOnSideAtMatchSeconds)
                && Objects.equals(nextTrackTitle, p.nextTrackTitle)
                && Objects.equals(nextTrackPosition, p.nextTrackPosition)
                && mode == p.mode
                && Objects.equals(boundaries, p.boundaries)
                && Objects.equals(currentDurationSeconds, p.currentDurationSeconds)
                && Objects.equals(note, p.note)
                && Objects.equals(trackKey, p.trackKey)
                && fromCollection == p.fromCollection
                && Objects.equals(discogsId, p.discogsId)
                && Objects.equals(releaseTracks, p.releaseTracks)
                && pausedAccumulatedMs == p.pausedAccumulatedMs
                && Double.compare(timingDriftSeconds, p.timingDriftSeconds) == 0
                && Objects.equals(backCoverUrl, p.backCoverUrl)
                && Objects.equals(releaseCredits, p.releaseCredits);
    }

    public Double getTimeLeftAtMatchSeconds() {
        return timeLeftAtMatchSeconds;
    }

    @Override
    public int hashCode() {
        // Folds every field with the usual multiplier of 31, in equals order. Title, artist, mode,
        // boundaries, trackKey, releaseTracks and releaseCredits are hashed without null checks,
        // so any of them being null throws NullPointerException here.
        int result = title.hashCode();
        result = 31 * result + artist.hashCode();
        result = 31 * result + (album == null ? 0 : album.hashCode());
        result = 31 * result + (coverUrl == null ? 0 : coverUrl.hashCode());
        result = 31 * result + (side == null ? 0 : side.hashCode());
        result = 31 * result + (position == null ? 0 : position.hashCode());
        result = 31 * result + (trackIndexOnSide == null ? 0 : trackIndexOnSide.hashCode());
        result = 31 * result + (tracksOnSide == null ? 0 : tracksOnSide.hashCode());
        result = 31 * result + Long.hashCode(matchedAtEpochMs);
        result = 31 * result + Double.hashCode(offsetSeconds);
        result = 31 * result + (timeLeftAtMatchSeconds == null ? 0 : timeLeftAtMatchSeconds.hashCode());
        result = 31 * result + (sideDurationSeconds == null ? 0 : sideDurationSeconds.hashCode());
        result = 31 * result + (elapsedOnSideAtMatchSeconds == null ? 0 : elapsedOnSideAtMatchSeconds.hashCode());
        result = 31 * result + (nextTrackTitle == null ? 0 : nextTrackTitle.hashCode());
        result = 31 * result + (nextTrackPosition == null ? 0 : nextTrackPosition.hashCode());
        result = 31 * result + mode.hashCode();
        result = 31 * result + boundaries.hashCode();
        result = 31 * result + (currentDurationSeconds == null ? 0 : currentDurationSeconds.hashCode());
        result = 31 * result + (note == null ? 0 : note.hashCode());
        result = 31 * result + trackKey.hashCode();
        result = 31 * result + Boolean.hashCode(fromCollection);
        result = 31 * result + (discogsId == null ? 0 : discogsId.hashCode());
        result = 31 * result + releaseTracks.hashCode();
        result = 31 * result + Long.hashCode(pausedAccumulatedMs);
        result = 31 * result + Double.hashCode(timingDriftSeconds);
        result = 31 * result + (backCoverUrl == null ? 0 : backCoverUrl.hashCode());
        result = 31 * result + releaseCredits.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; keep it in step with equals and hashCode when a
        // field is added.
        return "ActivePlay(title=" + title + ", artist=" + artist + ", album=" + album + ", coverUrl=" + coverUrl + ", side=" + side + ", position=" + position + ", trackIndexOnSide=" + trackIndexOnSide + ", tracksOnSide=" + tracksOnSide + ", matchedAtEpochMs=" + matchedAtEpochMs + ", offsetSeconds=" + offsetSeconds + ", timeLeftAtMatchSeconds=" + timeLeftAtMatchSeconds + ", sideDurationSeconds=" + sideDurationSeconds + ", elapsedOnSideAtMatchSeconds=" + elapsedOnSideAtMatchSeconds + ", nextTrackTitle=" + nextTrackTitle + ", nextTrackPosition=" + nextTrackPosition + ", mode=" + mode + ", boundaries=" + boundaries + ", currentDurationSeconds=" + currentDurationSeconds + ", note=" + note + ", trackKey=" + trackKey + ", fromCollection=" + fromCollection + ", discogsId=" + discogsId + ", releaseTracks=" + releaseTracks + ", pausedAccumulatedMs=" + pausedAccumulatedMs + ", timingDriftSeconds=" + timingDriftSeconds + ", backCoverUrl=" + backCoverUrl + ", releaseCredits=" + releaseCredits + ")";
    }
}
