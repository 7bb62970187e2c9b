/*
 * Deferred action on a SearchView chosen by mode: mode 0 calls u() on the view. Any other mode
 * clears the data of the view's d0 component, but only when that component is a d3_2.
 */
package androidx.appcompat.widget;

import search.SearchComponent2;

public final class m2_2 implements  Runnable {

    public final int mode;
    public final SearchView searchView;


    public m2_2(SearchView searchView,int mode){
        this.mode=mode;
        this.searchView=searchView;
    }

    @Override
    public void run() {

        switch (this.mode){
            case 0:
                this.searchView.u();
                return;

            default:
                SearchComponent2 searchComponent = this.searchView.d0;
                if (searchComponent instanceof d3_2) {
                    searchComponent.setData(null);
                }

        }
    }

}
