package font;

/**
 * Plain stand-in for Compose's PlatformFontLoader; only the type, as the unreached runCached/store
 * in app/cache/CollectionRepository.kt name it.
 */
public interface PlatformLoader {
}
