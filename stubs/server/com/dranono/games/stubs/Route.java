package com.dranono.games.stubs;

/**
 * Stand-in for the app's REST backend, for local runs and tests: one endpoint's handler in the
 * routing table of ApiStandIn.
 */
interface Route {

    Reply handle(Request request);
}
