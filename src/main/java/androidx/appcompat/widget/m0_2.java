/*
 * Gets the TextClassificationManager system service from the text view's context and returns its
 * classifier. When the service is unavailable, it returns TextClassifier.NO_OP instead, so the
 * result is never null.
 */
package androidx.appcompat.widget;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Helper class for accessing APIs related to {@link TextClassifier}.
 */
public abstract class m0_2 {
    @NonNull
    public static TextClassifier getTextClassifier(@NonNull TextView textView) {
        final TextClassificationManager textClassificationManager = textView.getContext().getSystemService(TextClassificationManager.class);
        if (textClassificationManager != null) {
            return textClassificationManager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
