package com.dranono.games.model;

/**
 * Reply of getWithdrawalsPending. The callbacks only cast the body, so no fields are declared.
 */
public class JoshPendingTransactionCount {

}
