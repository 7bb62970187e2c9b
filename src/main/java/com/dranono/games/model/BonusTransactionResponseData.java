package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One bonus history entry parsed by Gson. bonusStatus 1 means active.
 */
public class BonusTransactionResponseData {
    @SerializedName("bonusId")
    private int bonusId;

    @SerializedName("bonusName")
    private String bonusName;

    @SerializedName("currentAmount")
    private float currentAmount;

    /**
     * Public because the adapters read the field as well as the getter.
     */
    @SerializedName("bonusStatus")
    public int bonusStatus;

    @SerializedName("releaseAmount")
    private float releaseAmount;

    public int getBonusId() {
        return bonusId;
    }

    public String getBonusName() {
        return bonusName;
    }

    public float getCurrentAmount() {
        return currentAmount;
    }

    public int getBonusStatus() {
        return bonusStatus;
    }

    public float getReleaseAmount() {
        return releaseAmount;
    }
}
