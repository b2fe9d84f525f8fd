/*
 * Freezes a DescriptorBuilder's lists into arrays and answers the Descriptor lookups from them by
 * element index, plus a name-to-index map for getElementIndex. All copying happens once in the
 * constructor; afterwards every getter is a plain array or map read, and later additions to the
 * builder do not show up here. Equality and the lazily computed hash build on the serial name,
 * type parameters and element descriptors, while type-level annotations are always empty and the
 * type never reports itself as inline or nullable.
 */
package app.serial;

import T2.b_2;
import T2.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.serialutil.DescriptorArrays;
import app.serialutil.DescriptorExtension;

import iterables.ArrayIterable;

import app.serialkind.Tag;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;

import app.ui7.l_2;
import app.ui7.n_2;
import app.ui7.x_2;

import E1.w_2;

import suppliers.SerialHashSupplier;

import formatters.ElementStringifier;

import kotlin.jvm.internal.Intrinsics;

public final class SerialDescriptorImpl implements Descriptor, DescriptorExtension {
    /**
     * elementAnnotations, elementDescriptors, elementNames and elementOptional are parallel: slot
     * i of each describes the element registered i-th in the builder.
     */
    public final List[] elementAnnotations;
    public final Descriptor[] elementDescriptors;
    public final HashSet elementNameSet;
    public final String[] elementNames;
    public final boolean[] elementOptional;
    /**
     * Taken from the constructor argument rather than the builder; getElementsCount, toString and
     * equals use it, while the arrays are sized by the builder's lists.
     */
    public final int elementCount;
    public final Map indexByName;
    /**
     * Filled by SerialHashSupplier the first time hashCode reads it, then reused on every later
     * call.
     */
    public final Lazy hash;
    public final Tag kind;
    public final String serialName;
    /**
     * Descriptors of the type parameters; equals compares these with Arrays.equals, element by
     * element.
     */
    public final Descriptor[] typeParameterDescriptors;

    public SerialDescriptorImpl(String serialName, Tag kind, int elementsCount, List typeParameters, DescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementsCount;
        ArrayList names = builder.elementNames;
        Intrinsics.checkNotNullParameter(names, "<this>");
        HashSet nameSet = new HashSet(x_2.q(n_2.r(names, 12)));
        l_2.O(names, nameSet);
        this.elementNameSet = nameSet;
        int position = 0;
        this.elementNames = (String[]) names.toArray(new String[0]);
        this.elementDescriptors = DescriptorArrays.toDescriptorArray(builder.elementDescriptors);
        this.elementAnnotations = (List[]) builder.elementAnnotations.toArray(new List[0]);
        ArrayList flags = builder.elementFlags;
        Intrinsics.checkNotNullParameter(flags, "<this>");
        // Unboxes each Boolean flag into a primitive array of the same length; a null entry would
        // throw NullPointerException while unboxing.
        boolean[] optional = new boolean[flags.size()];
        Iterator flagIterator = flags.iterator();
        while (flagIterator.hasNext()) {
            optional[position] = (Boolean) flagIterator.next();
            position++;
        }
        this.elementOptional = optional;
        String[] elementNames = this.elementNames;
        Intrinsics.checkNotNullParameter(elementNames, "<this>");
        m_2 indexRange = new m_2(1, new ArrayIterable(17, elementNames));
        ArrayList arrayList = new ArrayList(n_2.r(indexRange, 10));
        b_2 indexIterator = (b_2) indexRange.iterator();
        // map each element name to its position
        while (indexIterator.e.hasNext()) {
            IndexedValue indexedValue = (IndexedValue) indexIterator.next();
            arrayList.add(new Pair(indexedValue.getValue(), indexedValue.getIndex()));
        }
        // Example: names ["id", "title"] give {id=0, title=1}, so getElementIndex("title") returns
        // 1.
        this.indexByName = x_2.t(arrayList);
        this.typeParameterDescriptors = DescriptorArrays.toDescriptorArray(typeParameters);
        this.hash = LazyKt.lazy(new SerialHashSupplier(2, this));
    }

    @Override
    public List getAnnotations() {
        // Type-level annotations are not kept; only the per-element lists from the builder are.
        return EmptyList.INSTANCE;
    }

    @Override
    public List getElementAnnotations(int index) {
        // An index outside the builder's element range throws ArrayIndexOutOfBoundsException; the
        // other index-based getters behave the same way.
        return this.elementAnnotations[index];
    }

    @Override
    public Descriptor getElementDescriptor(int index) {
        return this.elementDescriptors[index];
    }

    @Override
    public int getElementIndex(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Integer num = (Integer) this.indexByName.get(name);
        // -3 marks an unknown element name
        return num != null ? num.intValue() : -3;
    }

    @Override
    public String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public Set getElementNameSet() {
        return this.elementNameSet;
    }

    @Override
    public int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public Tag getKind() {
        return this.kind;
    }

    @Override
    public String getSerialName() {
        return this.serialName;
    }

    @Override
    public int hashCode() {
        return ((Number) this.hash.getValue()).intValue();
    }

    @Override
    public boolean isElementOptional(int index) {
        return this.elementOptional[index];
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public String toString() {
        return l_2.G(w_2.R(0, this.elementCount), ", ", this.serialName.concat("("), ")", new ElementStringifier(1, this), 24);
    }

    @Override
    public boolean equals(Object other) {
        // Equal means the same object, or another SerialDescriptorImpl with an equal serial name,
        // equal type-parameter arrays, the same element count, and, at every index, element
        // descriptors with equal serial names and equal kinds. Element names, annotations and
        // optional flags are not compared.
        boolean z;
        if (this != other) {
            if (other instanceof SerialDescriptorImpl) {
                Descriptor descriptor = (Descriptor) other;
                if (this.serialName.equals(descriptor.getSerialName()) && Arrays.equals(this.typeParameterDescriptors, ((SerialDescriptorImpl) other).typeParameterDescriptors) && descriptor.getElementsCount() == this.elementCount) {
                    int count = this.elementCount;
                    for (int index = 0; index < count; index++) {
                        // Example: two descriptors whose element 0 has the same serial name and
                        // kind match at that slot even if one calls the element "a" and the other
                        // "b".
                        if (!Intrinsics.areEqual(this.elementDescriptors[index].getSerialName(), descriptor.getElementDescriptor(index).getSerialName()) || !Intrinsics.areEqual(this.elementDescriptors[index].getKind(), descriptor.getElementDescriptor(index).getKind())) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            z = false;
        } else {
            z = true;
        }
        return z;
    }
}
