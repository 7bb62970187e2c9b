/*
 * Holds raw resource ids from R.raw, not string ids, as mutable static ints copied once at class
 * initialisation.
 */
package app.callbacks;

import com.dranono.games.R;

public abstract class StringIds {
    public static int about_us = R.raw.about_us, aio = R.raw.aio, aio_terms_conditions = R.raw.aio_terms_conditions,
            amp_policy = R.raw.amp_policy,
            legal = R.raw.legal, privacy_policy = R.raw.privacy_policy, reponsiblegaming = R.raw.reponsiblegaming,
            sportsbookrules = R.raw.sportsbookrules;

}
