// Stand-in for AndroidUtilCode's SpannableStringUtils (served 1.30.7 needs Android-X): a styled-text builder.
package com.blankj.utilcode.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

public class SpannableStringUtils {

    public static Builder getBuilder(CharSequence text) { return new Builder(text); }

    /**
     * Supports only bold over the whole text, while the library's builder offers many span styles
     * and appended parts.
     */
    public static class Builder {
        private final CharSequence text;
        private boolean bold;

        Builder(CharSequence text) { this.text = text == null ? "" : text; }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public SpannableStringBuilder create() {
            SpannableStringBuilder sb = new SpannableStringBuilder(text);
            if (bold) sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sb;
        }
    }
}
