package app.recognition.shazam;

/**
 * What sample preparation gives: Ready (a request body to send) or Skipped (a clip that is not
 * sent, with its result). An abstract class rather than a sealed one, as both subclasses are Java.
 */
public abstract class RecognitionOutcome {
}
