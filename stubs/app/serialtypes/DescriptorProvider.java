package app.serialtypes;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Invented name for kotlinx.serialization.descriptors.SerialDescriptor as app.serial.DescriptorBuilder
 * collects element descriptors. Nothing outside app.serial builds one.
 */
public interface DescriptorProvider extends SerialDescriptor {
}
