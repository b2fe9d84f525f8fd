package androidx.compose.ui.text.input

/** Stand-in for Compose ui-text's TextFieldValue: the text (selection and composition are not kept). */
data class TextFieldValue(val text: String = "")
