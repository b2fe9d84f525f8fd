/*
 * Immutable stage value for listening before a match; two messages are equal when their status
 * strings are, null included.
 */
package app.selronix;

import java.util.Objects;

/** Listening, nothing recognised yet: status is the line under "Listening" (blank for none). */
public final class ListeningMessage extends StageState {
    public final String status;

    public ListeningMessage(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ListeningMessage && Objects.equals(status, ((ListeningMessage) other).status);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null status, which agrees with equals treating two null
        // statuses as equal.
        return Objects.hashCode(status);
    }

    @Override
    public String toString() {
        return "ListeningMessage(status=" + status + ")";
    }
}
