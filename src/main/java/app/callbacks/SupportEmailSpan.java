/*
 * Clickable span that opens an email chooser addressed to the support mailbox and draws itself
 * underlined in a fixed colour. Mode 0 starts the chooser from the activity cast to
 * ContactWDActivity, and any other mode from it cast to UsesAndTerms. Both modes build the same
 * intent.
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

public final class SupportEmailSpan extends ClickableSpan {
    public final int mode;
    public final MainActivity activity;

    public SupportEmailSpan(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // ACTION_SEND with the recipient in EXTRA_EMAIL; no subject or body is set.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("plain/text");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@games.example"});
                ((ContactWDActivity) this.activity).startActivity(Intent.createChooser(intent, ""));
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("plain/text");
                intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@games.example"});
                ((UsesAndTerms) this.activity).startActivity(Intent.createChooser(intent2, ""));
                return;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint ds) {
        switch (this.mode) {
            case 0:
                // Both modes draw the same style; super runs first, so the colour and underline
                // override ClickableSpan's defaults.
                super.updateDrawState(ds);
                // parseColor takes a #RRGGBB string.
                ds.setColor(Color.parseColor("#EA2087"));
                ds.setUnderlineText(true);
                return;
            default:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#EA2087"));
                ds.setUnderlineText(true);
                return;
        }
    }
}
