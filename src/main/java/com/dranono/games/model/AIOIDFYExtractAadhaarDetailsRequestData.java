/*
 * Immutable request data for an Aadhaar extraction task: task and group ids plus a document
 * wrapper, with snake_case field names like the keys of the matching response.
 */
package com.dranono.games.model;

public class AIOIDFYExtractAadhaarDetailsRequestData {
    public final String task_id;
    public final String group_id;
    public final DocumentData data;

    public AIOIDFYExtractAadhaarDetailsRequestData(String task_id, String group_id, DocumentData data){
        this.task_id = task_id;
        this.group_id = group_id;
        this.data = data;
    }

    public static class DocumentData {
        public final String document1;
        public final String consent;
        public DocumentData(String document1){
            this.document1 = document1;
            // Consent is not a constructor parameter; every instance carries "yes".
            consent = "yes";
        }
    }
}
