package com.misara.docker.Models;

/**
 * One page content row: a topic id with the name and body of one of its subtopics.
 */
public class Content {

    private int topicId;
    private String topicName;
    private String topicBody;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTopicBody() {
        return topicBody;
    }

    public void setTopicBody(String topicBody) {
        this.topicBody = topicBody;
    }
}
