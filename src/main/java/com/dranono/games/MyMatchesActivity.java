/*
 * Shows the matches layout and adds no logic beyond the AIOActivity base.
 */
package com.dranono.games;

import android.os.Bundle;

public class MyMatchesActivity extends AIOActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_macthes);
    }
}
