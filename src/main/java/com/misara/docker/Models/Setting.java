/*
 * Plain holder for one settings record: a numeric id and the text size as a string, with getters
 * and setters.
 */
package com.misara.docker.Models;

public class Setting {

    private int id;
    private String textSize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }
}
