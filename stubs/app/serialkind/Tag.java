package app.serialkind;

/**
 * Invented name for kotlinx.serialization.descriptors.SerialKind, the parent of app.serial's kind
 * tags (the code is R8's merged-class id). A plain stand-in: the real class is sealed, and nothing
 * outside app.serial reads these tags.
 */
public abstract class Tag {
    protected Tag(int code) {
    }
}
