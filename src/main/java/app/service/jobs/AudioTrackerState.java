/*
 * Mutable per-session state for audio listening. It holds timing marks, the last level and
 * position readings, a level meter, a recognition timer, spectrum bands, a sample filter and a
 * read buffer sized from the capture sample rate. It is built from the capture settings and then
 * read and written through public fields and a few accessors. pendingEnd is a one-shot flag that
 * consumePendingEnd reads and clears.
 */
package app.service.jobs;

import app.cache.DeadlineTimer;

import app.display.BoundaryTracker;
import app.display.LevelSnapshot;
import app.display.SpectrumBands;

import capture.CaptureSettings;

import motion.SampleFilter;

public final class AudioTrackerState {
   public long lastClockTick;
   public double lastRms;
   public int sampleCount;
   public long lastSoundTime;
   public String title;
   public Long lastPosition;
   public long lastPeakTime;
   public long lastRecognitionTime;
   public long runOutTime;
   public long lastAccrualTick;
   public boolean pendingEnd;
   public long elapsedOffset;
   public long position;
   public Long deadline;
   public CaptureSettings settings;
   public final BoundaryTracker meter;
   public LevelSnapshot level;
   public final DeadlineTimer recognitionTimer;
   public final SpectrumBands spectrum;
   public final SampleFilter filter;
   public int bufferSize;
   public short[] samples;
   public long startMillis;
   public String status;

   public AudioTrackerState(CaptureSettings settings) {
      this.settings = settings;
      this.meter = new BoundaryTracker();
      // Seeds level from the meter so it holds a snapshot from construction onward.
      this.level = this.meter.update(0.0008, 500L, 0.5F, 20000L, 1);
      // spaces the recognition requests at least 10 s apart
      this.recognitionTimer = new DeadlineTimer(10000L);
      this.spectrum = new SpectrumBands();
      this.filter = new SampleFilter(1);
      // a 32nd of the rate per read, never fewer than 256 samples
      int size = settings.sampleRate / 32;
      // For example, 8000 Hz gives 8000 / 32 = 250, which rises to 256. 44100 Hz gives 1378
      // through integer division.
      if(size < 256) {
         size = 256;
      }
      this.bufferSize = size;
      // The sample array length always equals bufferSize when it is created here.
      this.samples = new short[size];
      // Wall-clock start of the session; setStartMillis can replace it.
      this.startMillis = System.currentTimeMillis();
      this.status = "";
   }

   public final long getLastPeakTime() {
      return this.lastPeakTime;
   }

   public final Long getLastPosition() {
      return this.lastPosition;
   }

   public final long getPosition() {
      return this.position;
   }

   public final void setElapsedOffset(long elapsedOffset) {
      this.elapsedOffset = elapsedOffset;
   }

   public final void setStartMillis(long startMillis) {
      this.startMillis = startMillis;
   }

   public final void setDeadline(Long deadline) {
      this.deadline = deadline;
   }

   public final void setPosition(long position) {
      this.position = position;
   }

   // Returns the pending flag and clears it.
   public final boolean consumePendingEnd() {
      boolean pending = this.pendingEnd;
      this.pendingEnd = false;
      return pending;
   }
}
