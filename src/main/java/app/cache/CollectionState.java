/*
 * Immutable value pairing the sync flag with its status text, where equality, hashing and the text
 * form all use both fields, so two states with the same flag and text compare equal and hash
 * alike.
 */
package app.cache;

import java.util.Objects;

/**
 * The collection sync as the settings screen shows it: whether a sync is running (its button is
 * disabled then) and the status line under the button.
 */
public final class CollectionState {
    public final boolean syncing;
    public final String status;

    public CollectionState(boolean syncing, String status) {
        this.syncing = syncing;
        this.status = status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionState)) {
            return false;
        }
        CollectionState that = (CollectionState) other;
        // Objects.equals lets a null status match only another null status.
        return syncing == that.syncing && Objects.equals(status, that.status);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null status, so a state that is not syncing and has a
        // null status hashes to 1237 * 31 = 38347.
        return Boolean.hashCode(syncing) * 31 + Objects.hashCode(status);
    }

    @Override
    public String toString() {
        return "CollectionState(syncing=" + syncing + ", status=" + status + ")";
    }
}
