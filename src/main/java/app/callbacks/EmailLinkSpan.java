/*
 * Makes a stretch of text a clickable link, drawn pink and underlined, that opens a chooser for
 * sending an email to a fixed support address. The index decides which subclass the stored
 * MainActivity is cast to before startActivity is called. Drawing is the same for every index.
 */
package app.callbacks;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dranono.games.ContactWDActivity;
import com.dranono.games.MainActivity;
import com.dranono.games.UsesAndTerms;

public final class EmailLinkSpan extends ClickableSpan
{
    public final int index;
    public final MainActivity activity;

    public EmailLinkSpan(MainActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent;
        // Index 0 needs the activity to be a ContactWDActivity, and any other index needs a
        // UsesAndTerms, or the cast throws ClassCastException. Both branches build the same SEND
        // intent.
        switch (index) {
            case 0:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@games.example"});
                ((ContactWDActivity) activity).startActivity(Intent.createChooser(intent, ""));
                break;
            default:
                intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@games.example"});
                ((UsesAndTerms) activity).startActivity(Intent.createChooser(intent, ""));
                break;
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        switch (index) {
            case 0:
                // super runs first and applies the paint's default link color and underline.
                // Setting the color afterwards is what replaces that default, so the order of
                // these calls matters.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#EA2087"));
                ds.setUnderlineText(true);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#EA2087"));
                ds.setUnderlineText(true);
        }
    }
}
