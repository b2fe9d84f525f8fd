package androidx.compose.runtime

/** Plain stand-in for Compose runtime's SideEffect (EffectsKt): runs the effect at once. */
@Composable
fun SideEffect(effect: () -> Unit) {
    effect()
}
