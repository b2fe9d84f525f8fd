/*
 * Immutable pair of a name and a role, with value equality, hash and text form over both fields.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class Credit {
    public final String name;
    public final String role;

    /**
     * A null for either argument is rejected by the checks before any field is set.
     */
    public Credit(String name, String role) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(role, "role");
        this.name = name;
        this.role = role;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Credit)) {
            return false;
        }
        Credit other = (Credit) obj;
        if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.role, other.role)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Name hash times 31 plus role hash, built from the same two fields that equals compares.
        return this.role.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Credit(name=" + this.name + ", role=" + this.role + ")";
    }
}
