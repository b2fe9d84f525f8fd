package font;

/**
 * Plain stand-in for Compose's TypefaceRequest; only the type, as the unreached runCached/store in
 * app/cache/CollectionDao.kt name it.
 */
public class TypefaceRequest {
}
