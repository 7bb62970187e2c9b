/*
 * Immutable request data for a PAN extraction task: task and group ids plus a document wrapper
 * holding a single document string. Unlike the Aadhaar request, this wrapper has no consent field.
 */
package com.dranono.games.model;

public class AIOIDFYExtractPanDetailsRequestData {

    public final String task_id;
    public final String group_id;
    public final DocumentData data;

    public AIOIDFYExtractPanDetailsRequestData(String task_id, String group_id, DocumentData data){
        this.task_id = task_id;
        this.group_id = group_id;
        this.data = data;
    }
    public static class DocumentData {
        public final String document1;
        public DocumentData(String document1){
            this.document1 = document1;
        }
    }
}
