package androidx.compose.runtime

/**
 * Plain stand-in for Compose's @Composable. There is no Compose compiler plugin here, so it only
 * marks functions and function types.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.TYPE,
    AnnotationTarget.TYPE_PARAMETER,
    AnnotationTarget.PROPERTY_GETTER,
)
annotation class Composable
