/*
 * Gson model for the reply to a document validation task. The top-level fields echo the task,
 * group and request ids with a status, error and message, and a nested result says whether the
 * document was readable and which document type was detected. It has getters only, so instances
 * come from deserialisation.
 */
package com.dranono.games.model;

import com.google.gson.annotations.SerializedName;

public class AIOIDFYDocValidationResponse {
    @SerializedName("type")
    private String type;

    @SerializedName("action")
    private String action;

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("status")
    private String status;

    /**
     * Null when the JSON has no result key, so check it before calling its getters.
     */
    @SerializedName("result")
    private Result result;

    @SerializedName("error")
    private String error;

    @SerializedName("message")
    private String message;

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public Result getResult() {
        return result;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public class Result {
        /**
         * A JSON boolean; when the key is absent, the field keeps its default of false.
         */
        @SerializedName("is_readable")
        private boolean isReadable;

        @SerializedName("detected_doc_type")
        private String detectedDocType;

        public boolean isReadable() {
            return isReadable;
        }

        public String getDetectedDocType() {
            return detectedDocType;
        }
    }
}
