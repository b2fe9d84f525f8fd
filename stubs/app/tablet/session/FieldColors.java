/*
 * Boxes the 43 constructor values into one array for the superclass, then also keeps each in a
 * public final field. Material3's TextFieldColors instead exposes them as properties read through
 * getters, typing each colour as Color and the selection colours as TextSelectionColors, where
 * this stub takes plain long values and an Object.
 */
package app.tablet.session;

/**
 * Stand-in for material3's TextFieldColors under the invented name app.tablet.session.FieldColors:
 * the same class, constructed with the 43 colours (and the selection colours) of the compiled
 * constructor.
 */
public class FieldColors extends G.G0_2 {
    public FieldColors(long v0, long v1, long v2, long v3, long v4, long v5, long v6, long v7, long v8, long v9, Object v10, long v11, long v12, long v13, long v14, long v15, long v16, long v17, long v18, long v19, long v20, long v21, long v22, long v23, long v24, long v25, long v26, long v27, long v28, long v29, long v30, long v31, long v32, long v33, long v34, long v35, long v36, long v37, long v38, long v39, long v40, long v41, long v42) {
        super(new Object[] {v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19, v20, v21, v22, v23, v24, v25, v26, v27, v28, v29, v30, v31, v32, v33, v34, v35, v36, v37, v38, v39, v40, v41, v42});

        this.focusedTextColor = v0;
        this.unfocusedTextColor = v1;
        this.disabledTextColor = v2;
        this.errorTextColor = v3;
        this.focusedContainerColor = v4;
        this.unfocusedContainerColor = v5;
        this.disabledContainerColor = v6;
        this.errorContainerColor = v7;
        this.cursorColor = v8;
        this.errorCursorColor = v9;
        this.textSelectionColors = v10;
        this.focusedIndicatorColor = v11;
        this.unfocusedIndicatorColor = v12;
        this.disabledIndicatorColor = v13;
        this.errorIndicatorColor = v14;
        this.focusedLeadingIconColor = v15;
        this.unfocusedLeadingIconColor = v16;
        this.disabledLeadingIconColor = v17;
        this.errorLeadingIconColor = v18;
        this.focusedTrailingIconColor = v19;
        this.unfocusedTrailingIconColor = v20;
        this.disabledTrailingIconColor = v21;
        this.errorTrailingIconColor = v22;
        this.focusedLabelColor = v23;
        this.unfocusedLabelColor = v24;
        this.disabledLabelColor = v25;
        this.errorLabelColor = v26;
        this.focusedPlaceholderColor = v27;
        this.unfocusedPlaceholderColor = v28;
        this.disabledPlaceholderColor = v29;
        this.errorPlaceholderColor = v30;
        this.focusedSupportingTextColor = v31;
        this.unfocusedSupportingTextColor = v32;
        this.disabledSupportingTextColor = v33;
        this.errorSupportingTextColor = v34;
        this.focusedPrefixColor = v35;
        this.unfocusedPrefixColor = v36;
        this.disabledPrefixColor = v37;
        this.errorPrefixColor = v38;
        this.focusedSuffixColor = v39;
        this.unfocusedSuffixColor = v40;
        this.disabledSuffixColor = v41;
        this.errorSuffixColor = v42;
    }

    // The colours by their TextFieldColors names, in constructor order (ThemeDefaults.fieldColors reads them).
    public final long focusedTextColor;
    public final long unfocusedTextColor;
    public final long disabledTextColor;
    public final long errorTextColor;
    public final long focusedContainerColor;
    public final long unfocusedContainerColor;
    public final long disabledContainerColor;
    public final long errorContainerColor;
    public final long cursorColor;
    public final long errorCursorColor;
    public final Object textSelectionColors;
    public final long focusedIndicatorColor;
    public final long unfocusedIndicatorColor;
    public final long disabledIndicatorColor;
    public final long errorIndicatorColor;
    public final long focusedLeadingIconColor;
    public final long unfocusedLeadingIconColor;
    public final long disabledLeadingIconColor;
    public final long errorLeadingIconColor;
    public final long focusedTrailingIconColor;
    public final long unfocusedTrailingIconColor;
    public final long disabledTrailingIconColor;
    public final long errorTrailingIconColor;
    public final long focusedLabelColor;
    public final long unfocusedLabelColor;
    public final long disabledLabelColor;
    public final long errorLabelColor;
    public final long focusedPlaceholderColor;
    public final long unfocusedPlaceholderColor;
    public final long disabledPlaceholderColor;
    public final long errorPlaceholderColor;
    public final long focusedSupportingTextColor;
    public final long unfocusedSupportingTextColor;
    public final long disabledSupportingTextColor;
    public final long errorSupportingTextColor;
    public final long focusedPrefixColor;
    public final long unfocusedPrefixColor;
    public final long disabledPrefixColor;
    public final long errorPrefixColor;
    public final long focusedSuffixColor;
    public final long unfocusedSuffixColor;
    public final long disabledSuffixColor;
    public final long errorSuffixColor;
}
