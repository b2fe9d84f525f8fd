package androidx.compose.ui.layout

/** Stand-in for Compose ui's MeasurePolicy; q0.H_2 and layout.MeasurePolicy are this type. Nothing is measured. */
interface MeasurePolicy

/** A measure policy of the stand-in: it names the layout it stands for (Box, Column, Row, ...). */
open class NamedMeasurePolicy(@JvmField val layoutName: String) : app.layout.MeasurePolicy {
    override fun toString(): String = "$layoutName measure policy"
}
