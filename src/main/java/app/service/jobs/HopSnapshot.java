/*
 * An immutable value that describes one processing hop of the audio. It holds the RMS and peak
 * levels, the meter snapshot, the recognition reading, the spectrum bands and flags for sound, a
 * nearby boundary, a side end and a reopen. equals compares all nine fields in the same order that
 * hashCode combines them and that toString prints them.
 */
package app.service.jobs;

import java.util.Arrays;
import java.util.Objects;

import app.display.LevelSnapshot;
import app.display.Reading;

public final class HopSnapshot {
   public final double rms;
   public final int peak;
   public final boolean sound;
   public final LevelSnapshot level;
   public final Reading reading;
   public final boolean nearBoundary;
   public final float[] bands;
   public final boolean sideEnded;
   public final boolean reopen;

   /**
    * reopen comes first in the constructor even though it is declared last among the fields.
    */
   public HopSnapshot(boolean reopen, double rms, int peak, boolean sound, LevelSnapshot level,
                      Reading reading, boolean nearBoundary, float[] bands, boolean sideEnded) {
      this.reopen = reopen;
      this.rms = rms;
      this.peak = peak;
      this.sound = sound;
      this.level = level;
      this.reading = reading;
      this.nearBoundary = nearBoundary;
      this.bands = bands;
      this.sideEnded = sideEnded;
   }

   public final boolean getNearBoundary() {
      return this.nearBoundary;
   }

   public final boolean getReopen() {
      return this.reopen;
   }

   public final double getRms() {
      return this.rms;
   }

   public final boolean getSideEnded() {
      return this.sideEnded;
   }

   @Override
   public final boolean equals(Object other) {
      // A snapshot is always equal to itself, which skips the field checks.
      if(this == other) {
         return true;
      } else if(!(other instanceof HopSnapshot)) {
         return false;
      } else {
         HopSnapshot that = (HopSnapshot)other;
         if(this.reopen != that.reopen) {
            return false;
         } else if(Double.compare(this.rms, that.rms) != 0) {
            return false;
         } else if(this.peak != that.peak) {
            return false;
         } else if(this.sound != that.sound) {
            return false;
         } else if(!Objects.equals(this.level, that.level)) {
            return false;
         } else if(!Objects.equals(this.reading, that.reading)) {
            return false;
         } else if(this.nearBoundary != that.nearBoundary) {
            return false;
         } else if(!Objects.equals(this.bands, that.bands)) {
            return false;
         } else {
            return this.sideEnded == that.sideEnded;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the field hashes with multiplier 31 in constructor order, starting from reopen,
      // so reordering the terms changes the value.
      return ((((((((Boolean.hashCode(this.reopen) * 31 + Double.hashCode(this.rms)) * 31)
         + Integer.hashCode(this.peak)) * 31 + Boolean.hashCode(this.sound)) * 31
         + this.level.hashCode()) * 31 + this.reading.hashCode()) * 31
         + Boolean.hashCode(this.nearBoundary)) * 31 + Arrays.hashCode(this.bands)) * 31
         + Boolean.hashCode(this.sideEnded);
   }

   @Override
   public final String toString() {
      // Produces text such as Hop(reopen=false, rms=0.12, peak=900, ..., bands=[0.1, 0.4],
      // sideEnded=false), with the bands printed element by element.
      StringBuilder builder = new StringBuilder();
      builder.append("Hop(reopen=");
      builder.append(this.reopen);
      builder.append(", rms=");
      builder.append(this.rms);
      builder.append(", peak=");
      builder.append(this.peak);
      builder.append(", sound=");
      builder.append(this.sound);
      builder.append(", level=");
      builder.append(this.level);
      builder.append(", reading=");
      builder.append(this.reading);
      builder.append(", nearBoundary=");
      builder.append(this.nearBoundary);
      builder.append(", bands=");
      String bandsText = Arrays.toString(this.bands);
      builder.append(bandsText);
      builder.append(", sideEnded=");
      builder.append(this.sideEnded);
      builder.append(')');
      return builder.toString();
   }
}
