/*
 * Declares no fields or methods; its instances carry no data.
 */
package com.dranono.games.model;

public class MyMatchesContestsResponseData {

}
