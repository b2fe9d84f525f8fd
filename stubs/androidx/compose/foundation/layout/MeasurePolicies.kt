package androidx.compose.foundation.layout

import androidx.compose.ui.layout.NamedMeasurePolicy

/** Stand-in for Compose foundation's box measure policy: a Box node; nothing is measured. */
open class BoxMeasurePolicy(@JvmField val alignment: Any?, @JvmField val propagateMinConstraints: Boolean) :
    NamedMeasurePolicy("Box")

/** Stand-in for Compose foundation's ColumnMeasurePolicy: a Column node; it is also t.v_2. */
open class ColumnMeasurePolicy(@JvmField val verticalArrangement: Any?, @JvmField val horizontalAlignment: Any?) :
    NamedMeasurePolicy("Column")

/** Stand-in for Compose foundation's RowMeasurePolicy: a Row node; it is also t.N_2. */
open class RowMeasurePolicy(@JvmField val horizontalArrangement: Any?, @JvmField val verticalAlignment: Any?) :
    NamedMeasurePolicy("Row")
