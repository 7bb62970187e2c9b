/*
 * Implemented by HomeMenuAdapter's context to receive the chosen navigation item.
 */
package app.ui;

import com.dranono.games.model.NavigationItemModel;

public interface NavigationItemListener {
   void onNavigationItemSelected(NavigationItemModel item);
}
