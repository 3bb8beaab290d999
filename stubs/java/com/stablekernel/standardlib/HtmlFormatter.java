// Stands in for the stablekernel standardlib HtmlFormatter: HTML to styled text through android.text.Html.
package com.stablekernel.standardlib;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    /**
     * trimTrailingWhitespace drops the blank lines that Html appends after the last block.
     */
    @SuppressWarnings("deprecation")
    public static Spanned format(String html, boolean trimTrailingWhitespace) {
        Spanned spanned = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        if (!trimTrailingWhitespace) {
            return spanned;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        int end = builder.length();
        while (end > 0 && Character.isWhitespace(builder.charAt(end - 1))) {
            end--;
        }
        return builder.delete(end, builder.length());
    }
}
