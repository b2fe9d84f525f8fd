/*
 * Immutable value holding what a getPlayerStatus reply said: mode, playback state, volume, vendor,
 * source and the raw body text. getModeLabel and getDetail turn these into display text. equals,
 * hashCode and toString cover all six fields.
 */
package app.discovery;

import java.util.Objects;

public final class PlayerStatus {
    /**
     * When PlayerStatusFetcher builds a status, mode, playback and raw are never null, while
     * volume, vendor and source may be null.
     */
    public final String mode;
    public final String playback;
    public final String volume;
    public final String vendor;
    public final String source;
    public final String raw;

    public PlayerStatus(String mode, String playback, String volume, String vendor, String source, String raw) {
        this.mode = mode;
        this.playback = playback;
        this.volume = volume;
        this.vendor = vendor;
        this.source = source;
        this.raw = raw;
    }

    /**
     * Delegates to PlayModes, which handles quoted and unknown codes. For example, "41" gives
     * Bluetooth.
     */
    public final String getModeLabel() {
        return PlayModes.modeName(this.mode);
    }

    /**
     * What else the player said, for the connection test: playback, volume, source and vendor as
     * far as known, joined by " · " ("play · vol 35 · Spotify"); empty when it said none of them.
     */
    public final String getDetail() {
        StringBuilder detail = new StringBuilder();
        // The order is playback, volume, source, vendor. Volume gets its "vol " prefix only when
        // present, so a missing volume is skipped like the other parts.
        for (String part : new String[]{playback, volume == null || volume.isBlank() ? null : "vol " + volume, source, vendor}) {
            if (part != null && !part.isBlank()) {
                // The separator goes only between parts, so a single part has none.
                detail.append(detail.length() == 0 ? "" : " \u00b7 ").append(part);
            }
        }
        return detail.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayerStatus)) {
            return false;
        }
        PlayerStatus other = (PlayerStatus) o;
        if (!Objects.equals(mode, other.mode)) {
            return false;
        }
        if (!Objects.equals(playback, other.playback)) {
            return false;
        }
        if (!Objects.equals(volume, other.volume)) {
            return false;
        }
        if (!Objects.equals(vendor, other.vendor)) {
            return false;
        }
        if (!Objects.equals(source, other.source)) {
            return false;
        }
        if (!Objects.equals(raw, other.raw)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // mode, playback and raw must be non-null here, as PlayerStatusFetcher always supplies
        // them. volume, vendor and source hash as 0 when null.
        int result = (mode.hashCode() * 31 + playback.hashCode()) * 31;
        result = (result + (volume == null ? 0 : volume.hashCode())) * 31;
        result = (result + (vendor == null ? 0 : vendor.hashCode())) * 31;
        result = (result + (source == null ? 0 : source.hashCode())) * 31;
        return raw.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The text starts with WiimPlayerStatus, which differs from the class name.
        return new StringBuilder("WiimPlayerStatus(mode=").append(mode).append(", playback=").append(playback)
                .append(", volume=").append(volume).append(", vendor=").append(vendor).append(", source=").append(source)
                .append(", raw=").append(raw).append(")").toString();
    }
}
