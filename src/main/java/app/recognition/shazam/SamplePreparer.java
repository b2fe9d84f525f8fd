/*
 * Prepares one recognition request from a 16-bit clip as a two-argument coroutine body. invoke
 * makes a fresh copy through create and runs invokeSuspend, which does all the work in one pass
 * with no suspension point. Samples are trimmed of quiet lead-in, checked for length and given
 * gain if quiet, using the client's shared gainBuffer. They then go through the client's
 * fingerprinter and a peak-count check into a binary signature whose size fields and CRC are
 * patched last. The signature becomes a base64 data URI inside a JSON body returned as Ready,
 * while the two expected rejections and a fingerprint error return Skipped.
 */
package app.recognition.shazam;

import app.display.ListeningStats;
import app.recognition.ShazamFailure;
import app.recognition.SkippedResult;

import java.io.ByteArrayOutputStream;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.CRC32;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * Turns a 16-bit clip into a request body. It trims quiet lead-in, checks the length, applies
 * gain, fingerprints the clip and encodes the peaks as a base64 signature. Expected failures
 * return Skipped, and anything else is rethrown as is.
 */
public final class SamplePreparer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the fingerprinter and a reusable gain buffer; quiet clips write into
     * client.gainBuffer and may replace it with a larger array.
     */
    public final ShazamClient client;
    /**
     * The input clip. This code never writes into it: trimming makes a copy and gain goes to the
     * client's buffer.
     */
    public final short[] samples;

    public SamplePreparer(short[] samples, ShazamClient client, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.samples = samples;
        this.client = client;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is ignored; create builds a new instance from the same samples and
        // client, and its body runs with Unit as the resumed result.
        return ((SamplePreparer) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new SamplePreparer(this.samples, this.client, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows at once if the resumed result is a failure; otherwise the body runs from
            // its start.
            ResultKt.throwOnFailure(result);
            short[] clip = this.samples;
            // Trimming may only take samples beyond both 48000 and the last 32000. For 100000
            // samples, max is 68000, so at most 32000 can go. For 60000 samples, max is 48000, so
            // at most 12000 can go.
            int max = Math.max(48000, clip.length - 32000);
            ListeningStats stats = ListeningStats.INSTANCE;
            if (clip.length > max) {
                // Drop leading 800-sample windows that stay below 6% of the clip's peak
                int threshold = (int) (ListeningStats.peakSample(stats, clip) * 0.06d);
                // Without this floor, a silent clip gives a threshold of 0, which the first window
                // always meets.
                if (threshold < 40) {
                    threshold = 40;
                }
                // Length of the leading span open to trimming. For 100000 samples it is 32000,
                // which holds exactly 40 whole windows.
                int length = clip.length - max;
                int start = 0;
                while (true) {
                    int end = start + 800;
                    // Only whole 800-sample windows inside the trimmable span are checked. A
                    // partial tail window is never dropped.
                    if (end > length) {
                        break;
                    }
                    int windowPeak = 0;
                    for (int index = start; index < end; index++) {
                        // The short is widened to int before Math.abs, so -32768 gives 32768
                        // instead of staying negative.
                        int abs = Math.abs((int) clip[index]);
                        if (abs > windowPeak) {
                            windowPeak = abs;
                        }
                    }
                    // The first window at or above the threshold ends the scan, so only a quiet
                    // prefix is dropped, never a quiet stretch later on.
                    if (windowPeak >= threshold) {
                        break;
                    }
                    start = end;
                }
                // start is the number of dropped samples, always a multiple of 800. For example,
                // three quiet windows give start 2400, and a 100000-sample clip keeps 97600.
                if (start != 0) {
                    int clipLength = clip.length;
                    ArraysKt.copyOfRangeToIndexCheck(clipLength, clip.length);
                    clip = Arrays.copyOfRange(clip, start, clipLength);
                    Intrinsics.checkNotNullExpressionValue(clip, "copyOfRange(...)");
                }
            }
            // 48000 samples is 3 s at the 16 kHz rate used below.
            if (clip.length < 48000) {
                String reason = "Sample shorter than 3s (" + clip.length + " samples)";
                // The message carries a prefix for display, while SkippedResult gets the bare
                // reason.
                return new Skipped("Shazam skipped: " + reason, new SkippedResult(reason));
            }
            // Measured again on the possibly trimmed clip, since the earlier peak was taken only
            // when trimming could run.
            int clipPeak = ListeningStats.peakSample(stats, clip);
            // The floor of 1 keeps the gain division below from dividing by zero on a silent clip.
            if (clipPeak < 1) {
                clipPeak = 1;
            }
            Triple<short[], Double, Integer> gained;
            // Loud clips are used as is, with gain 1.0 and no copy.
            if (clipPeak >= 12000) {
                gained = new Triple<>(clip, 1.0, clip.length);
            } else {
                // Boost quiet clips towards a peak of 26000, at most 40x
                double gain = 26000.0 / clipPeak;
                if (gain > 40.0) {
                    gain = 40.0;
                }
                // The client's gainBuffer is reused and only ever grown, so it may be longer than
                // the clip. sampleCount, not the buffer length, limits what is read.
                if (client.gainBuffer.length < clip.length) {
                    client.gainBuffer = new short[clip.length];
                }
                for (int index = 0; index < clip.length; index++) {
                    // Scaled samples are clamped to the 16-bit range so they do not wrap.
                    client.gainBuffer[index] = (short) RangesKt.coerceIn((int) (clip[index] * gain), -32768, 32767);
                }
                // The Triple carries the samples to fingerprint, the gain used and how many
                // leading samples are valid.
                gained = new Triple<>(client.gainBuffer, gain, clip.length);
            }
            short[] scaled = gained.getFirst();
            double gain = gained.getSecond();
            int sampleCount = gained.getThird();
            PeakCursor signature;
            try {
                // Only exceptions from compute become a ShazamFailure Skipped; the reason falls
                // back to the exception's simple class name when it has no message.
                signature = client.fingerprinter.compute(scaled, sampleCount);
            } catch (Exception e) {
                String message = e.getMessage();
                String reason = "Signature failed: ".concat(message == null ? e.getClass().getSimpleName() : message);
                return new Skipped(reason, new ShazamFailure(reason));
            }
            ArrayList bands = signature.peaks;
            int peakCount = 0;
            // peaks holds one list per band. peakCount is the total across all of them.
            for (List band : (ArrayList<List>) bands) {
                peakCount += band.size();
            }
            // String.format without a locale uses the default one, so the decimal mark may be a
            // comma. A gain of 13.0 gives "13.0" under a point locale.
            String gainLabel = String.format("%.1f", Arrays.copyOf(new Object[]{new Double(gain)}, 1));
            // A clip with fewer than 200 peaks in total is not sent.
            if (peakCount < 200) {
                String reason = "Only " + peakCount + " peaks after " + gainLabel + "x gain";
                return new Skipped("Shazam skipped: " + reason, new SkippedResult(reason));
            }
            // Signature header
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            k0.c_2.g(stream, 3405653376L);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, 2484182016L);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, (long) 3 << 27);
            k0.c_2.g(stream, 0L);
            k0.c_2.g(stream, 0L);
            float sampleRate = Fingerprinter.SAMPLE_RATE;
            // The cursor index is reused for the header, the duration in milliseconds and the
            // Ready result.
            int clipSamples = signature.index;
            // 0.24 × 16000 = 3840 is added to the cursor index. For example, 3840 + 80000 = 83840.
            k0.c_2.g(stream, (int) (0.24F * sampleRate) + clipSamples);
            k0.c_2.g(stream, 8126464L);
            k0.c_2.g(stream, 1073741824L);
            k0.c_2.g(stream, 0L);
            int bandIndex = 0;
            // Bands are taken in list order, and bandIndex counts every band, empty or not.
            for (Object bandObject : bands) {
                List band = (List) bandObject;
                if (!band.isEmpty()) {
                    // Peaks are delta-encoded by FFT pass; 255 escapes to an absolute pass number
                    ByteArrayOutputStream bandStream = new ByteArrayOutputStream();
                    // lastPass resets for each band, so a band's first delta counts from pass 0.
                    int lastPass = 0;
                    for (FrequencyPeak peak : (List<FrequencyPeak>) band) {
                        int pass = peak.fftPass;
                        // Passes within a band must not decrease, because a delta cannot be
                        // negative.
                        if (pass < lastPass) {
                            // This throw is outside the fingerprint try, so it leaves the method
                            // as an exception, not as Skipped.
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // A gap of 255 or more writes the escape byte 255, then the absolute pass,
                        // then a delta of 0. For example, from pass 10 to pass 300 this writes
                        // 255, then 300, then 0.
                        if (pass - lastPass >= 255) {
                            bandStream.write(255);
                            k0.c_2.g(bandStream, pass);
                            lastPass = pass;
                        }
                        // After an escape this delta is 0; otherwise it is the gap, from 0 to 254,
                        // so it always fits one byte.
                        bandStream.write(pass - lastPass);
                        int magnitude = peak.magnitude;
                        // Magnitude and bin are written as 16 bits each, low byte first.
                        bandStream.write(magnitude & 0xff);
                        bandStream.write(magnitude >>> 8 & 0xff);
                        int correctedBin = peak.correctedBin;
                        bandStream.write(correctedBin & 0xff);
                        bandStream.write(correctedBin >>> 8 & 0xff);
                        lastPass = pass;
                    }
                    byte[] bandBytes = bandStream.toByteArray();
                    // Empty bands write nothing but still advance bandIndex, so each tag stays
                    // tied to its band position.
                    k0.c_2.g(stream, bandIndex + 1610809408L);
                    k0.c_2.g(stream, bandBytes.length);
                    stream.write(bandBytes);
                    // Pads each band to a 4-byte boundary. For example, 13 bytes get 3 zeros and
                    // 16 bytes get none.
                    int padding = (4 - bandBytes.length % 4) % 4;
                    for (int index = 0; index < padding; index++) {
                        stream.write(0);
                    }
                }
                bandIndex++;
            }
            byte[] bytes = stream.toByteArray();
            // The size fields are patched only after all bands are written. The size counts every
            // byte past the first 48.
            long payloadSize = bytes.length - 48;
            // For example, a 1048-byte signature gives a payload size of 1000, written at offsets
            // 8 and 52.
            k0.c_2.f(bytes, 8, payloadSize);
            k0.c_2.f(bytes, 52, payloadSize);
            // The CRC is taken last, over byte 8 onward, so it covers the patched sizes. Storing
            // it at byte 4 keeps it out of its own input.
            CRC32 crc = new CRC32();
            crc.update(bytes, 8, bytes.length - 8);
            k0.c_2.f(bytes, 4, crc.getValue());
            String uri = "data:audio/vnd.shazam.sig;base64," + Base64.getEncoder().encodeToString(bytes);
            // The same time goes into the signature fields and the timestamp, so the two always
            // agree.
            long currentTimeMillis = System.currentTimeMillis();
            // For example, 80000 samples / 16000 × 1000 = 5000 ms.
            int sampleMs = (int) (clipSamples / sampleRate * 1000.0F);
            JsonObjectBuilder body = new JsonObjectBuilder();
            JsonElementBuildersKt.putJsonObject(body, "geolocation", (Function1) new S1.JsonLambdas(19));
            JsonElementBuildersKt.putJsonObject(body, "signature", new SignatureFields(sampleMs, currentTimeMillis, uri));
            JsonElementBuildersKt.put(body, "timestamp", new Long(currentTimeMillis));
            String zoneId = ZoneId.systemDefault().getId();
            // Uses a fixed zone when the system zone id is blank.
            String timezone = StringsKt.isBlank(zoneId) ? "America/New_York" : zoneId;
            body.put("timezone", JsonElementKt.JsonPrimitive(timezone));
            String payload = body.build().toString();
            // Ready carries the JSON text plus the peak count, cursor index, duration in
            // milliseconds and gain label.
            return new Ready(payload, peakCount, clipSamples, sampleMs, gainLabel);
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The generic cast lets a checked throwable pass without being declared; it never returns, and
     * the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
