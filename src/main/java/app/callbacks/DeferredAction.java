/*
 * Defers one of three jobs until run(), chosen by type. Type 0 fetches a request id for an
 * AIOActivity, passing text, the shared config JSON and data as a Context. Type 1 hands data to
 * StringUtils.process, and every other type updates an Easypay browser fragment from text and a
 * list in data.
 */
package app.callbacks;

import android.content.Context;

import com.dranono.games.AIOActivity;
import com.dranono.games.util.AIOApplication;

import app.helpers.ApiErrorParser;
import app.payments.EasypayBrowserHolder;
import app.payments.EasypayHolder;
import app.util.StringUtils;
import easypay.actions.EasypayBrowserFragment;

import java.util.ArrayList;

/** Runnable whose work is selected by {@code type}. */
public final class DeferredAction implements Runnable {

    public final int type;
    public final Object target;
    public final String text;
    public final Object data;

    public DeferredAction(Object target, String text, Object data, int type) {
        this.type = type;
        this.target = target;
        this.text = text;
        this.data = data;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                AIOActivity.fetchRequestId((AIOActivity) target, text, AIOApplication.configJson, (Context) data);
                break;

            case 1:
                StringUtils.process(data);
                break;

            default: {
                // Here target must be an EasypayHolder, and data an ArrayList of Strings whenever
                // itemCount is above 1.
                EasypayHolder t = (EasypayHolder) target;
                EasypayBrowserFragment easypayBrowserFragment = t.browserHolder.fragment;
                easypayBrowserFragment.D(false);
                easypayBrowserFragment.T = text;
                EasypayBrowserHolder easypayBrowserHolder = t.browserHolder;
                int i = easypayBrowserHolder.itemCount;
                // Only with more than one item is the list copied into d0, which must have at
                // least as many entries as the list.
                if (i > 1) {
                    easypayBrowserHolder.fragment.E(i, true);
                    easypayBrowserHolder.fragment.J = true;
                    ArrayList arrayList = (ArrayList) data;
                    int size = arrayList.size();
                    // The copy runs in reverse. For three entries, index 2 goes to d0[0], index 1
                    // to d0[1] and index 0 to d0[2].
                    for (int i2 = size - 1; i2 >= 0; i2--) {
                        easypayBrowserHolder.fragment.d0[size - i2 - 1].setText((CharSequence) arrayList.get(i2));
                        ApiErrorParser.logMessage(easypayBrowserHolder.fragment, ((String) arrayList.get(i2)) + " USER ID");
                    }
                } else {
                    easypayBrowserHolder.fragment.E(i, false);
                    easypayBrowserHolder.fragment.J = false;
                }
                break;
            }
        }
    }

    /**
     * Builds a type 1 action with null data, so run passes null to StringUtils.process and ignores
     * holder and the package name.
     */
    public DeferredAction(EasypayBrowserHolder holder, String ppcPkgName) {
        this(holder, ppcPkgName, (Object) null, 1);
    }
}
