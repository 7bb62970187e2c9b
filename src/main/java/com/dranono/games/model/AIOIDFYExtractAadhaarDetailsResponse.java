/*
 * Gson model for the reply to an Aadhaar extraction task. The top-level fields hold ids, status,
 * error and message; result wraps extraction_output, whose string fields hold the details read
 * from the card, such as name, birth date, address parts and id number. All fields have getters
 * only, and ExtractionOutput prints itself as JSON.
 */
package com.dranono.games.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class AIOIDFYExtractAadhaarDetailsResponse {
    @SerializedName("type")
    private String type;

    @SerializedName("task_id")
    private String taskId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("request_id")
    private String requestId;

    @SerializedName("status")
    private String status;

    /**
     * Reaching the details takes getResult().getExtractionOutput(), and either step returns null
     * when the JSON lacks that object.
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

    /**
     * Holds only the extraction_output object; any other keys inside result are ignored by Gson.
     */
    public class Result {
        @SerializedName("extraction_output")
        private ExtractionOutput extractionOutput;

        public ExtractionOutput getExtractionOutput() {
            return extractionOutput;
        }
    }

    public class ExtractionOutput {
        @SerializedName("address")
        private String address;

        @SerializedName("date_of_birth")
        private String date_of_birth;

        @SerializedName("fathers_name")
        private String fathers_name;

        @SerializedName("gender")
        private String gender;

        @SerializedName("house_number")
        private String house_number;

        @SerializedName("id_number")
        private String id_number;

        /**
         * Held as a String rather than a boolean, so a JSON true or false is read as the text
         * "true" or "false".
         */
        @SerializedName("is_scanned")
        private String is_scanned;

        @SerializedName("name_on_card")
        private String name_on_card;

        @SerializedName("pincode")
        private String pincode;

        @SerializedName("state")
        private String state;

        @SerializedName("street_address")
        private String street_address;

        /**
         * Kept apart from date_of_birth; either one is null if the reply omits it.
         */
        @SerializedName("year_of_birth")
        private String year_of_birth;

        public String getAddress() {
            return address;
        }

        public String getDate_of_birth() {
            return date_of_birth;
        }

        public String getFathers_name() {
            return fathers_name;
        }

        public String getGender() {
            return gender;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getId_number() {
            return id_number;
        }

        public String getIs_scanned() {
            return is_scanned;
        }

        public String getName_on_card() {
            return name_on_card;
        }

        public String getPincode() {
            return pincode;
        }

        public String getState() {
            return state;
        }

        public String getStreet_address() {
            return street_address;
        }

        public String getYear_of_birth() {
            return year_of_birth;
        }

        @Override
        public String toString() {
            // serializeNulls writes missing details as null entries, so all twelve keys always
            // appear in the output; a new Gson instance is built on each call.
            Gson gson = new GsonBuilder().serializeNulls().create();
            String response = gson.toJson(this);
            return response;
        }
    }
}
