package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

/**
 * One FAQ entry parsed by Gson. The answer is HTML.
 */
public class FaqResponse {
    @SerializedName("question")
    private String question;

    @SerializedName("answer")
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
