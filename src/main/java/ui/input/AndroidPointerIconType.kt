/*
 * Wraps an integer pointer icon type so that two instances are equal, hash alike and print alike
 * exactly when their type values match.
 */
package ui.input

internal class AndroidPointerIconType(
    val type: Int,
) : PointerIcon {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AndroidPointerIconType
        return type == other.type
    }

    override fun hashCode(): Int = type

    override fun toString(): String = "AndroidPointerIcon(type=$type)"
}
