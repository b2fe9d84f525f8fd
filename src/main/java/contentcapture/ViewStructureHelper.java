/*
 * Static one-line wrappers that forward each call unchanged to the given ViewStructure, with the
 * same arguments in the same order. Callers fill a structure's class name, description, text, text
 * style and geometry, and read its extras, through this one class.
 */
package contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureHelper {
    /**
     * Returns the structure's own extras Bundle, so entries the caller adds are attached to that
     * structure.
     */
    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

    public static void setClassName(ViewStructure viewStructure, String className) {
        viewStructure.setClassName(className);
    }

    public static void setContentDescription(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setContentDescription(charSequence);
    }

    public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
        viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public static void setText(ViewStructure viewStructure, CharSequence charSequence) {
        viewStructure.setText(charSequence);
    }

    public static void setTextStyle(ViewStructure viewStructure, float size, int fgColor, int bgColor, int style) {
        viewStructure.setTextStyle(size, fgColor, bgColor, style);
    }
}
