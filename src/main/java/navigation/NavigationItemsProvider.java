package navigation;

import android.content.Context;

import app.callbacks.StringResources;

/**
 * Titles of the drawer rows that the menus match by text. termsLabel is also the row that opens
 * the nested policy list.
 */
public final class NavigationItemsProvider {

    public final Context context;

    public final int kind;

    public NavigationItemsProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public final String loyaltyLabel() {
        return context.getString(StringResources.loyalty_program);
    }

    public final String whatsappLabel() {
        return context.getString(StringResources.your_vip_manager);
    }

    public final String termsLabel() {
        return context.getString(StringResources.sidebar_terms_service);
    }
}
