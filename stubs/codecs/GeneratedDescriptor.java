package codecs;

/**
 * Invented name for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor; the same class
 * as its obfuscated name k3.O_2 (addElement is the real member).
 */
public final class GeneratedDescriptor extends k3.O_2 {
    public GeneratedDescriptor(String serialName, ClassSerializer generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
