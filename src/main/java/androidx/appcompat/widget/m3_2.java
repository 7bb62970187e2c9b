/*
 * Expands a menu item's action view inside a Toolbar and collapses it again. On expand it moves
 * toolbar view t and the item's action view into the toolbar. It then removes every other child
 * except those marked b == 2 and toolbar.a, stashing them in toolbar.Q. Collapse removes both
 * views and re-adds the stashed children. expandedItem records the open item: initForMenu
 * collapses it on the old menu, and updateMenuView collapses it once it leaves the current menu.
 * State saving and submenus are not handled.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

import actionview.ActionViewExpander;
import menu.MenuEntry;
import menu.MenuViewPresenter;
import menu.NavigationEvent;
import menu.SubMenuEntry;

/**
 * Shows the action view of an expanded menu item inside the toolbar and restores the toolbar when it collapses.
 */
public final class m3_2  implements MenuViewPresenter {
    /**
     * Set by initForMenu; stays null until that call.
     */
    public NavigationEvent menu;
    /**
     * Non-null only between a successful expand and the matching collapse.
     */
    public MenuEntry expandedItem;
    public final Toolbar toolbar;

    @Override // menu.MenuViewPresenter
    public final void onMenuClosed(NavigationEvent menu, boolean closing) {
    }

    @Override // menu.MenuViewPresenter
    public final void restoreState(Parcelable parcelable) {
    }

    @Override // menu.MenuViewPresenter
    public final void updateMenuView(boolean cleared) {
        // Items are compared by reference. If the expanded item is still present the method
        // returns early; otherwise, or if there is no menu, it collapses the item.
        if (this.expandedItem != null) {
            NavigationEvent menu = this.menu;
            if (menu != null) {
                int size = menu.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }
            collapseItemActionView(this.expandedItem);
        }
    }

    @Override // menu.MenuViewPresenter
    public final boolean expandItemActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent parent = toolbar.t.getParent();
        // A view can have only one parent, so t is detached from any other ViewGroup before being
        // added here.
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.t);
            }
            toolbar.addView(toolbar.t);
        }
        View actionView = item.getActionView();
        toolbar.u = actionView;
        this.expandedItem = item;
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.u);
            }
            Toolbar.LayoutParams layoutParams = Toolbar.h();
            // Combines toolbar.z masked by 112 (Gravity.VERTICAL_GRAVITY_MASK) with 8388611
            // (Gravity.START).
            layoutParams.a = (toolbar.z & 112) | 8388611;
            // The value 2 marks views that must survive the pruning loop below.
            layoutParams.b = 2;
            toolbar.u.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.u);
        }
        // Walks children from last to first so that removeViewAt does not shift the indexes still
        // to be visited.
        int childCount = toolbar.getChildCount();
        while (true) {
            childCount--;
            if (childCount < 0) {
                break;
            }
            View childAt = toolbar.getChildAt(childCount);
            if (((Toolbar.LayoutParams) childAt.getLayoutParams()).b != 2 && childAt != toolbar.a) {
                toolbar.removeViewAt(childCount);
                // Because removal runs from high index to low, Q holds removed children in reverse
                // of their original order.
                toolbar.Q.add(childAt);
            }
        }
        toolbar.requestLayout();
        item.actionViewExpanded = true;
        item.parentMenu.onItemsChanged(false);
        View view = toolbar.u;
        if (view instanceof ActionViewExpander) {
            ((ActionViewExpander) view).onActionViewExpanded();
        }
        toolbar.w();
        return true;
    }

    @Override // menu.MenuViewPresenter
    public final void initForMenu(Context context, NavigationEvent menuBuilder) {
        MenuEntry item;
        NavigationEvent previousMenu = this.menu;
        // Collapses the open item on the previous menu before switching, so no action view stays
        // attached for a menu no longer presented.
        if (!(previousMenu == null || (item = this.expandedItem) == null)) {
            previousMenu.collapseItem(item);
        }
        this.menu = menuBuilder;
    }

    @Override // menu.MenuViewPresenter
    public final boolean handlesActionItems() {
        return false;
    }

    @Override // menu.MenuViewPresenter
    public final Parcelable saveState() {
        // Returning null, with restoreState doing nothing, means an expanded item is not kept
        // across state save and restore.
        return null;
    }

    @Override // menu.MenuViewPresenter
    public final boolean onSubMenuSelected(SubMenuEntry subMenu) {
        return false;
    }

    @Override // menu.MenuViewPresenter
    public final boolean collapseItemActionView(MenuEntry item) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.u;
        if (view instanceof ActionViewExpander) {
            ((ActionViewExpander) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.u);
        toolbar.removeView(toolbar.t);
        toolbar.u = null;
        ArrayList arrayList = toolbar.Q;
        int size = arrayList.size();
        // Q is read from its end, which undoes the reverse order from expand. For example,
        // children at indexes 1 and 3 give Q = [c3, c1]; c1 is re-added, then c3. Both are
        // appended after the remaining children.
        while (true) {
            size--;
            if (size < 0) {
                break;
            }
            toolbar.addView((View) arrayList.get(size));
        }
        // Emptied so the next expand starts with a fresh stash.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        // Clears the item's expanded flag and notifies its parent menu, mirroring the expand path.
        item.actionViewExpanded = false;
        item.parentMenu.onItemsChanged(false);
        toolbar.w();
        return true;
    }

    @Override // menu.MenuViewPresenter
    public final int getId() {
        return 0;
    }

    public m3_2(Toolbar toolbar){
        this.toolbar=toolbar;
    }

}
