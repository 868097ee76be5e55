package com.misara.docker.Models;

/**
 * One subtopic row: its id, an index into the page pictures (-1 for none), its name, its body and
 * the id of the topic it belongs to.
 */
public class SubTopic {

    private int id;
    private int image;
    private String name;
    private String body;
    private int topicId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
