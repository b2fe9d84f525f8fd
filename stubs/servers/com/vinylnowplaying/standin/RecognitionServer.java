// Stand-in for the Shazam recognition service (amp.shazam.com), for the tests and the start only:
// POST /discovery/v5/{lang}/{country}/{device}/-/tag/{UUID}/{uuid} with the app's JSON body. It
// decodes the signature in the body (data:audio/vnd.shazam.sig;base64: header, CRC32, per-band peak
// blocks), fingerprints its reference recordings (data/recognition.json and the WAVs beside it)
// with its own peak extraction at start, matches the posted peaks against them by voting on time
// offsets, and answers with the track and the clip's offset into the recording, or with the
// no-match answer; more than 30 requests a minute (or the limit set) get 429 with Retry-After.
package com.vinylnowplaying.standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class RecognitionServer extends StandInServer {
    /** The only sample rate the stand-in takes (signature rate code 3). */
    public static final int SAMPLE_RATE = 16000;
    private static final String URI_PREFIX = "data:audio/vnd.shazam.sig;base64,";
    private static final int FFT_SIZE = 1024;
    private static final int HOP = 128;
    private static final int BINS = FFT_SIZE / 2 + 1;
    private static final double[][] BANDS_HZ = {{250, 520}, {520, 1450}, {1450, 3500}, {3500, 5500}};
    /** Votes a match needs, at least, and as a share of the posted peaks. */
    private static final int MIN_VOTES = 20;
    private static final double MIN_SHARE = 0.2;

    private final List<Recording> recordings = new ArrayList<>();
    private volatile Match lastMatch;

    /** One spectral peak: band 0..3, FFT pass (128 samples each) and bin in 1/64 bins. */
    record Peak(int band, int pass, int bin) {
    }

    /** A posted signature, decoded. */
    record Signature(int sampleRate, int samples, List<Peak> peaks) {
    }

    /** The best recording for a signature: its votes and the clip's start in the recording. */
    public record Match(String title, int votes, int peaks, double offsetSeconds) {
    }

    private static final class Recording {
        final Map<String, Object> data;
        final int passes;
        /** Per band, per whole bin: the passes that have a peak there. */
        final List<Map<Integer, List<Integer>>> index = new ArrayList<>();

        Recording(Map<String, Object> data, short[] samples) {
            this.data = data;
            List<Peak> peaks = peaks(samples);
            passes = Math.max(0, (samples.length - FFT_SIZE) / HOP + 1);
            for (int band = 0; band < BANDS_HZ.length; band++) {
                index.add(new HashMap<>());
            }
            for (Peak peak : peaks) {
                index.get(peak.band()).computeIfAbsent(Math.round(peak.bin() / 64f), b -> new ArrayList<>()).add(peak.pass());
            }
        }
    }

    private RecognitionServer(Map<String, Object> data) {
        for (Map<String, Object> recording : Json.maps(data.get("recordings"))) {
            recordings.add(new Recording(recording, samples(Json.str(recording, "file"))));
        }
        // Like the real service, it turns away a client that asks too often: 30 requests a minute.
        setRateLimit(30, 60_000L);
    }

    /** Starts the server on a free 127.0.0.1 port with data/recognition.json and its recordings. */
    public static RecognitionServer start() {
        RecognitionServer server = new RecognitionServer(Json.load("recognition.json"));
        server.startServer();
        return server;
    }

    /** The best candidate for the last signature (a hit or not, with its votes), or null: for diagnostics. */
    public Match lastMatch() {
        return lastMatch;
    }

    /**
     * The 16-bit mono PCM of a WAV file under the class path folder /standin (stubs/servers/data),
     * e.g. "recognition/orchard-at-midnight.wav"; the file must be 16 kHz mono 16-bit.
     */
    public static short[] samples(String file) {
        try (InputStream in = RecognitionServer.class.getResourceAsStream("/standin/" + file)) {
            if (in == null) {
                throw new IllegalStateException("stand-in recording /standin/" + file + " is not on the class path");
            }
            return wavSamples(in.readAllBytes(), file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The samples of a 16 kHz mono 16-bit WAV file's bytes. */
    public static short[] wavSamples(byte[] bytes, String file) {
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157) {
            throw new IllegalArgumentException(file + " is not a RIFF WAVE file");
        }
        int pos = 12;
        boolean format = false;
        while (pos + 8 <= wav.limit()) {
            int id = wav.getInt(pos);
            int size = wav.getInt(pos + 4);
            if (id == 0x20746d66) {
                format = wav.getShort(pos + 8) == 1 && wav.getShort(pos + 10) == 1 && wav.getInt(pos + 12) == SAMPLE_RATE
                        && wav.getShort(pos + 22) == 16;
            } else if (id == 0x61746164) {
                if (!format) {
                    throw new IllegalArgumentException(file + " is not 16 kHz mono 16-bit PCM");
                }
                short[] samples = new short[Math.min(size, wav.limit() - pos - 8) / 2];
                wav.position(pos + 8);
                wav.asShortBuffer().get(samples);
                return samples;
            }
            pos += 8 + size + (size & 1);
        }
        throw new IllegalArgumentException(file + " has no data chunk");
    }

    @Override
    protected boolean accepts(String method) {
        return "POST".equals(method);
    }

    @Override
    protected MockResponse answer(RecordedRequest request, HttpUrl url) {
        List<String> segments = url.pathSegments();
        if (segments.size() != 9 || !segments.get(0).equals("discovery") || !segments.get(1).equals("v5")
                || !segments.get(5).equals("-") || !segments.get(6).equals("tag")) {
            return json(404, Json.obj("error", Json.obj("code", "NotFound", "message", "No such resource")));
        }
        Map<String, Object> body;
        Signature signature;
        try {
            body = Json.map(Json.parse(request.getBody().readString(StandardCharsets.UTF_8)));
            String uri = Json.str(Json.map(body.get("signature")), "uri");
            if (!uri.startsWith(URI_PREFIX)) {
                throw new IllegalArgumentException("signature.uri is not a " + URI_PREFIX + " address");
            }
            signature = decode(Base64.getDecoder().decode(uri.substring(URI_PREFIX.length())));
        } catch (RuntimeException e) {
            return json(400, Json.obj("error", Json.obj("code", "BadRequest", "message", String.valueOf(e.getMessage()))));
        }
        Match best = null;
        Recording bestRecording = null;
        // Only the recordings loaded at start are candidates, unlike the real service with its
        // full catalog, so any other song either matches one of these or gets the no-match answer.
        for (Recording recording : recordings) {
            Match match = match(recording, signature);
            if (best == null || match.votes() > best.votes()) {
                best = match;
                bestRecording = recording;
            }
        }
        lastMatch = best;
        Map<String, Object> answer = Json.obj();
        boolean hit = best != null && best.votes() >= Math.max(MIN_VOTES, MIN_SHARE * signature.peaks().size());
        answer.put("matches", hit
                ? Json.array(Json.obj("id", key(bestRecording.data), "offset", Math.round(best.offsetSeconds() * 1000.0) / 1000.0,
                        "timeskew", 0.0, "frequencyskew", 0.0))
                : Json.array());
        answer.put("location", Json.obj("accuracy", 0.01));
        answer.put("timestamp", body.get("timestamp"));
        answer.put("timezone", body.get("timezone"));
        answer.put("tagid", segments.get(7));
        if (hit) {
            answer.put("track", track(bestRecording.data));
        } else {
            answer.put("retryms", 4000L);
        }
        return json(200, answer);
    }

    /** Decodes the binary signature as the app writes it, checking its magic numbers, sizes and CRC32. */
    static Signature decode(byte[] bytes) {
        ByteBuffer in = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 56 || in.getInt(0) != 0xCAFE2580 || in.getInt(12) != 0x94119C00) {
            throw new IllegalArgumentException("not a signature (magic numbers)");
        }
        if (in.getInt(8) != bytes.length - 48 || in.getInt(48) != 0x40000000 || in.getInt(52) != bytes.length - 48) {
            throw new IllegalArgumentException("signature sizes do not match its length " + bytes.length);
        }
        CRC32 crc = new CRC32();
        crc.update(bytes, 8, bytes.length - 8);
        if ((int) crc.getValue() != in.getInt(4)) {
            throw new IllegalArgumentException("signature CRC32 mismatch");
        }
        int[] rates = {0, 8000, 11025, 16000, 32000, 44100, 48000};
        int rateCode = in.getInt(28) >>> 27;
        int sampleRate = rateCode < rates.length ? rates[rateCode] : 0;
        if (sampleRate != SAMPLE_RATE) {
            throw new IllegalArgumentException("sample rate code " + rateCode + " is not 16 kHz");
        }
        int samples = in.getInt(40) - (int) (0.24 * sampleRate);
        List<Peak> peaks = new ArrayList<>();
        int pos = 56;
        while (pos < bytes.length) {
            if (pos + 8 > bytes.length) {
                throw new IllegalArgumentException("truncated band header at " + pos);
            }
            int band = in.getInt(pos) - 0x60030040;
            int size = in.getInt(pos + 4);
            int end = pos + 8 + size;
            if (band < 0 || band >= BANDS_HZ.length || size < 0 || end > bytes.length) {
                throw new IllegalArgumentException("bad band block at " + pos);
            }
            int p = pos + 8;
            int pass = 0;
            while (p < end) {
                int delta = bytes[p++] & 0xff;
                if (delta == 0xff) {
                    pass = in.getInt(p);
                    p += 4;
                    continue;
                }
                pass += delta;
                int bin = in.getShort(p + 2) & 0xffff;
                p += 4;
                peaks.add(new Peak(band, pass, bin));
            }
            pos = end + (4 - size % 4) % 4;
        }
        return new Signature(sampleRate, samples, peaks);
    }

    /**
     * Every posted peak votes for the offsets (recording pass minus posted pass) at which the
     * recording has a peak in the same band within one bin; the best offset takes the votes of its
     * neighbours too, as the clip's passes need not fall on the recording's.
     */
    private static Match match(Recording recording, Signature signature) {
        int maxPass = 0;
        for (Peak peak : signature.peaks()) {
            maxPass = Math.max(maxPass, peak.pass());
        }
        int[] votes = new int[recording.passes + maxPass + 1];
        for (Peak peak : signature.peaks()) {
            int bin = Math.round(peak.bin() / 64f);
            Map<Integer, List<Integer>> band = recording.index.get(peak.band());
            for (int b = bin - 1; b <= bin + 1; b++) {
                for (int pass : band.getOrDefault(b, List.of())) {
                    votes[pass - peak.pass() + maxPass]++;
                }
            }
        }
        int bestVotes = 0;
        int bestOffset = 0;
        for (int i = 0; i < votes.length; i++) {
            int sum = votes[i] + (i > 0 ? votes[i - 1] : 0) + (i + 1 < votes.length ? votes[i + 1] : 0);
            if (sum > bestVotes) {
                bestVotes = sum;
                bestOffset = i - maxPass;
            }
        }
        return new Match(Json.str(recording.data, "title"), bestVotes, signature.peaks().size(),
                Math.max(0, bestOffset) * (double) HOP / SAMPLE_RATE);
    }

    /** The track key the server makes for a recording. */
    private static String key(Map<String, Object> data) {
        return String.valueOf(Text.stableId(900_000_000L, "shazam", Json.str(data, "title"), Json.str(data, "artist")));
    }

    private static Map<String, Object> track(Map<String, Object> data) {
        String key = key(data);
        String title = Json.str(data, "title");
        String artist = Json.str(data, "artist");
        String cover = Json.str(data, "cover");
        String page = "https://www.shazam.com/track/" + key + "/" + Text.slug(title).toLowerCase();
        return Json.obj(
                "layout", "5",
                "type", "MUSIC",
                "key", key,
                "title", title,
                "subtitle", artist,
                "images", Json.obj("background", cover, "coverart", cover, "coverarthq", cover.replace("400x400", "800x800")),
                "share", Json.obj("subject", title + " - " + artist, "text", title + " by " + artist, "href", page, "image", cover),
                "genres", Json.obj("primary", Json.str(data, "genre")),
                "url", page,
                "sections", Json.array(Json.obj("type", "SONG", "tabname", "Song", "metadata", Json.array(
                        Json.obj("title", "Album", "text", Json.str(data, "album")),
                        Json.obj("title", "Label", "text", Json.str(data, "label")),
                        Json.obj("title", "Released", "text", Json.str(data, "released"))))));
    }

    /**
     * The stand-in's own peak extraction for its recordings: Hann-windowed 1024-point spectra every
     * 128 samples; in each band a peak is a bin above a floor that is the largest within ±4 passes
     * and ±3 bins, its bin refined to 1/64 by a parabola through the log magnitudes.
     */
    static List<Peak> peaks(short[] samples) {
        int passes = Math.max(0, (samples.length - FFT_SIZE) / HOP + 1);
        float[][] spectra = new float[passes][];
        double[] window = new double[FFT_SIZE];
        for (int i = 0; i < FFT_SIZE; i++) {
            window[i] = 0.5 - 0.5 * Math.cos(2 * Math.PI * i / FFT_SIZE);
        }
        for (int pass = 0; pass < passes; pass++) {
            double[] re = new double[FFT_SIZE];
            double[] im = new double[FFT_SIZE];
            for (int i = 0; i < FFT_SIZE; i++) {
                re[i] = samples[pass * HOP + i] / 32768.0 * window[i];
            }
            fft(re, im);
            spectra[pass] = new float[BINS];
            for (int k = 0; k < BINS; k++) {
                spectra[pass][k] = (float) Math.hypot(re[k], im[k]);
            }
        }
        List<Peak> peaks = new ArrayList<>();
        double hzPerBin = (double) SAMPLE_RATE / FFT_SIZE;
        for (int band = 0; band < BANDS_HZ.length; band++) {
            int low = (int) Math.ceil(BANDS_HZ[band][0] / hzPerBin);
            int high = (int) Math.ceil(BANDS_HZ[band][1] / hzPerBin) - 1;
            for (int pass = 0; pass < passes; pass++) {
                for (int k = low; k <= high; k++) {
                    float value = spectra[pass][k];
                    if (value >= 1.0f && largestAround(spectra, pass, k)) {
                        double before = Math.log(Math.max(spectra[pass][k - 1], 1e-9f));
                        double peak = Math.log(value);
                        double after = Math.log(Math.max(spectra[pass][k + 1], 1e-9f));
                        double curve = before - 2 * peak + after;
                        double shift = curve < 0 ? Math.max(-0.5, Math.min(0.5, 0.5 * (before - after) / curve)) : 0;
                        peaks.add(new Peak(band, pass, (int) Math.round((k + shift) * 64)));
                    }
                }
            }
        }
        return peaks;
    }

    private static boolean largestAround(float[][] spectra, int pass, int k) {
        float value = spectra[pass][k];
        for (int p = Math.max(0, pass - 4); p <= Math.min(spectra.length - 1, pass + 4); p++) {
            for (int b = Math.max(1, k - 3); b <= Math.min(BINS - 2, k + 3); b++) {
                float other = spectra[p][b];
                if ((p != pass || b != k) && (other > value || other == value && (p < pass || p == pass && b < k))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Recursive radix-2 FFT in place. */
    private static void fft(double[] re, double[] im) {
        int n = re.length;
        if (n == 1) {
            return;
        }
        double[] evenRe = new double[n / 2];
        double[] evenIm = new double[n / 2];
        double[] oddRe = new double[n / 2];
        double[] oddIm = new double[n / 2];
        for (int i = 0; i < n / 2; i++) {
            evenRe[i] = re[2 * i];
            evenIm[i] = im[2 * i];
            oddRe[i] = re[2 * i + 1];
            oddIm[i] = im[2 * i + 1];
        }
        fft(evenRe, evenIm);
        fft(oddRe, oddIm);
        for (int k = 0; k < n / 2; k++) {
            double angle = -2 * Math.PI * k / n;
            double tr = Math.cos(angle) * oddRe[k] - Math.sin(angle) * oddIm[k];
            double ti = Math.cos(angle) * oddIm[k] + Math.sin(angle) * oddRe[k];
            re[k] = evenRe[k] + tr;
            im[k] = evenIm[k] + ti;
            re[k + n / 2] = evenRe[k] - tr;
            im[k + n / 2] = evenIm[k] - ti;
        }
    }
}
