package app.ui4;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose foundation's default item content type under the invented name: defaultContentType is { null }. */
public final class LazyContentTypes {
    public static final Function1<Object, Object> defaultContentType = index -> null;
}
