/*
 * Holds one page of notes as read from JSON by Gson, mapping the key "content" to the list of
 * notes and the key "totalPages" to the page count.
 */
package com.welrozo.data.model.note;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoteContainerModel {

    @SuppressWarnings({"unused"})
    @Expose
    @SerializedName(value = "totalPages")
    private Integer totalPages;

    @Expose
    @SerializedName(value = "content")
    private List<NoteModel> content;

    public NoteContainerModel() {
        // Starts empty, so getContent returns a list when no content has been set.
        content = new ArrayList<>();
    }

    public List<NoteModel> getContent() {
        return content;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public void setContent(List<NoteModel> content) {
        this.content = content;
    }

    @SuppressWarnings({"unused"})
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }
}
