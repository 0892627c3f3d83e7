package com.briterel.ncheche.util;

import android.widget.EditText;

/**
 * Keeps a number being typed well-formed: at most `point` decimals, a leading "." becomes "0.",
 * and a leading "0" cannot be followed by another digit.
 */

public class MTextWatcher {

    public static void onTextChanged(EditText editText, int point, CharSequence s) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > point) {
            fixed = point > 0 ? fixed.substring(0, dot + point + 1) : fixed.substring(0, dot);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        if (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(0, 1);
        }
        if (!fixed.equals(text)) {
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
