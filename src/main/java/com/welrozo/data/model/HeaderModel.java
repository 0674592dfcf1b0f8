package com.welrozo.data.model;

/**
 * A section header row in a list.
 */
public class HeaderModel {

    private String title;

    public String getTitle() {
        return title;
    }
}
