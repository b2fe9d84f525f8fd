/*
 * Models one recognition outcome as a sealed hierarchy, so an exhaustive when over
 * RecognitionResult covers these four classes. candidate lets callers take a match without
 * checking the subtype.
 */
package app.recognition

/**
 * What one recognition gives: a hit, no hit, a failure, or a clip skipped without a request.
 * candidate is the match of a hit and null otherwise.
 */
sealed class RecognitionResult {
    open val candidate: ShazamMatch?
        get() = null
}

/** The service recognised the clip. */
data class ShazamHit(val match: ShazamMatch) : RecognitionResult() {
    /**
     * The override narrows candidate to a non-null type, so code holding a ShazamHit needs no null
     * check.
     */
    override val candidate: ShazamMatch
        get() = match
}

/** The service answered but recognised nothing. */
data class ShazamNoHit(val message: String) : RecognitionResult()

/** The request or its preparation failed (network, HTTP status, unreadable answer, signature). */
data class ShazamFailure(val message: String) : RecognitionResult()

/** The clip was not sent (too short, too few peaks). */
data class SkippedResult(val reason: String) : RecognitionResult()
