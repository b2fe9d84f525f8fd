package checks;

/** Another invented name for kotlin.jvm.internal.Intrinsics; hands on to app.lang.Checks. */
public final class Checks extends app.lang.Checks {
}
