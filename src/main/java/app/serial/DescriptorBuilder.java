/*
 * Collects a type's elements in registration order as four parallel lists, with a name set
 * rejecting duplicates; SerialDescriptorImpl later copies these lists into arrays.
 */
package app.serial;

import java.util.ArrayList;
import java.util.HashSet;

import app.serialtypes.DescriptorProvider;

import kotlin.collections.EmptyList;

public final class DescriptorBuilder {

    public final ArrayList elementNames;
    public final HashSet elementNameSet;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementFlags;
    public final String serialName;

    public DescriptorBuilder(String serialName) {
        this.serialName = serialName;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementFlags = new ArrayList();
    }

    public static void register(DescriptorBuilder builder, String elementName, DescriptorProvider descriptor) {
        EmptyList emptyList = EmptyList.INSTANCE;
        // The duplicate check runs before any append, so a rejected name leaves every list
        // unchanged; registering "id" twice throws "Element with name 'id' is already registered
        // in " followed by serialName.
        if (!builder.elementNameSet.add(elementName)) {
            throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + builder.serialName).toString());
        }
        // Each element's index is its position in these lists, and it gets no annotations and a
        // false flag, which SerialDescriptorImpl reads as not optional.
        builder.elementNames.add(elementName);
        builder.elementDescriptors.add(descriptor);
        builder.elementAnnotations.add(emptyList);
        builder.elementFlags.add(false);
    }
}
