/*
 * Read-only view of a serializable type's shape: its serial name, kind and flags, plus per-element
 * names, descriptors, annotations and optionality, all looked up by index.
 */
package app.serial;

import java.util.List;

import app.serialkind.Tag;

public interface Descriptor {

    List getAnnotations();

    List getElementAnnotations(int index);

    Descriptor getElementDescriptor(int index);

    int getElementIndex(String name);

    String getElementName(int index);

    int getElementsCount();

    Tag getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
