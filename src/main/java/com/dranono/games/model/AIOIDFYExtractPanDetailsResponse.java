package com.dranono.games.model;

/**
 * Reply of the PAN, voter id and driving licence extraction calls. No caller reads its fields.
 */
public class AIOIDFYExtractPanDetailsResponse {

}
