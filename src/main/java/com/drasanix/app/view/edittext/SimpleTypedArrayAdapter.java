/*
 * Wraps a styled-attribute TypedArray so that callers can read colors, ints, resource ids and
 * strings with a fallback in one call. Once reading is done, the array is released through
 * recycle.
 */
package com.drasanix.app.view.edittext;

import android.content.res.TypedArray;

public class SimpleTypedArrayAdapter {
    private TypedArray typedArray;

    public SimpleTypedArrayAdapter(TypedArray typedArray) {
        this.typedArray = typedArray;
    }

    public int getColor(int index, int defaultColor) {
        return typedArray.getColor(index, defaultColor);
    }

    public int getInt(int index, int defaultValue) {
        return typedArray.getInt(index, defaultValue);
    }

    public int getResourceId(int index, int defaultResourceId) {
        return typedArray.getResourceId(index, defaultResourceId);
    }

    public static SimpleTypedArrayAdapter getInstance(TypedArray typedArray) {
        return new SimpleTypedArrayAdapter(typedArray);
    }

    /**
     * TypedArray.getString takes no default, so a null result for an unset attribute is replaced
     * here; e.g. getString(i, "hint") returns "hint" when attribute i is absent.
     */
    public String getString(int index, String defaultStr) {
        String str = typedArray.getString(index);
        return str == null ? defaultStr : str;
    }

    /**
     * A recycled TypedArray must not be read again, so this has to be the last call on the
     * adapter.
     */
    public void recycle() {
        typedArray.recycle();
    }
}
