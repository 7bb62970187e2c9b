/*
 * Callback that receives the navigation item the user clicked.
 */
package app.ui2;

import com.dranono.games.model.NavigationItemModel;

public interface NavigationItemListener {
    void onNavigationItemClick(NavigationItemModel item);
}
