/*
 * Immutable value that pairs a credited name with its roles text and compares and hashes by both
 * fields. The constructor rejects a null name through the Kotlin runtime check but stores roles
 * exactly as given.
 */
package app.display;

import kotlin.jvm.internal.Intrinsics;

public final class CreditLine {
    public final String name;
    public final String roles;

    public CreditLine(String name, String roles) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.roles = roles;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditLine)) {
            return false;
        }
        CreditLine creditLine = (CreditLine) other;
        // Intrinsics.areEqual is a null-aware equals, so two null roles count as equal rather than
        // throwing.
        if (!Intrinsics.areEqual(this.name, creditLine.name) || !Intrinsics.areEqual(this.roles, creditLine.roles)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.roles.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Line(name=" + this.name + ", roles=" + this.roles + ")";
    }
}
